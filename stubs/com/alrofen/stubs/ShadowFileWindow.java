// Stand-in for the native engine libturboviewer, used under Robolectric:
// FileWindow's native methods, on the engine state of Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.TurboViewer.FileWindow", isInAndroidSdk = false)
public class ShadowFileWindow
{
	@Implementation
	protected void createViewer(String dirName)
	{
		Engine.createViewer(dirName);
	}

	@Implementation
	protected void destroyViewer()
	{
		Engine.get().resetLoadedScene();
	}

	@Implementation
	protected byte[] getPreviewArray(String cachedFilepath)
	{
		return Engine.getPreviewArray(cachedFilepath);
	}
}
