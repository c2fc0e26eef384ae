// Stand-in for the native engine libturboviewer, used under Robolectric:
// ViewerView's native touch method, recorded in Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(className = "com.alrofen.ViewerView.ViewerView", isInAndroidSdk = false)
public class ShadowViewerView extends ShadowGLSurfaceView
{
	@Implementation
	protected void touch(int action, float x, float y)
	{
		Engine.get().lastTouchAction = action;
		Engine.get().touchCount++;
	}
}
