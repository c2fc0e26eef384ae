// Stand-in for the native engine libturboviewer, used under Robolectric:
// LoadProcTask's native methods, on the engine state of Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.TurboViewer.LoadProcTask", isInAndroidSdk = false)
public class ShadowLoadProcTask
{
	@Implementation
	protected void abortProcess()
	{
		Engine.get().abortProcess();
	}

	@Implementation
	protected void load(String path)
	{
		Engine.get().load(path);
	}
}
