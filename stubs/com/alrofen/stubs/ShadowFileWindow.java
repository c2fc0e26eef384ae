// Stand-in for the native engine libturboviewer, used under Robolectric:
// shadow of FileWindow's native methods, delegating to Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.TurboViewer.FileWindow", isInAndroidSdk = false)
public class ShadowFileWindow
{
	@Implementation
	protected void createViewer(String dirName)
	{
		Engine.get().createViewer(dirName);
	}

	@Implementation
	protected void destroyViewer()
	{
		Engine.get().destroyViewer();
	}

	@Implementation
	protected byte[] getPreviewArray(String cachedFilepath)
	{
		return Engine.get().getPreviewArray(cachedFilepath);
	}
}
