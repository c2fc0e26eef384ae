// Stand-in for the native engine libturboviewer, used under Robolectric:
// ViewRenderer's native drawing methods, recorded in Engine; nothing is drawn.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.ViewerView.ViewRenderer", isInAndroidSdk = false)
public class ShadowViewRenderer
{
	@Implementation
	protected void init(int version)
	{
		Engine.get().version = version;
	}

	@Implementation
	protected void resize(int width, int height, int top, int bottom)
	{
		Engine.get().viewport = new int[] { width, height - top - bottom };
	}

	@Implementation
	protected void clear()
	{
		Engine.get().clearCount++;
	}

	@Implementation
	protected void draw()
	{
		Engine.get().drawCount++;
	}
}
