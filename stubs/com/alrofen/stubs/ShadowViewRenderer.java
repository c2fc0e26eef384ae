// Stand-in for the native engine libturboviewer, used under Robolectric:
// shadow of ViewRenderer's native methods, delegating to Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.ViewerView.ViewRenderer", isInAndroidSdk = false)
public class ShadowViewRenderer
{
	@Implementation
	protected void init(int version)
	{
		Engine.get().init(version);
	}

	@Implementation
	protected void resize(int width, int height, int top, int bottom)
	{
		Engine.get().resize(width, height, top, bottom);
	}

	@Implementation
	protected void clear()
	{
		Engine.get().clear();
	}

	@Implementation
	protected void draw()
	{
		Engine.get().draw();
	}
}
