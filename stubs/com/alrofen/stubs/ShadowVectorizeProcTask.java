// Stand-in for the native engine libturboviewer, used under Robolectric:
// VectorizeProcTask's native methods, on the engine state of Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.TurboViewer.VectorizeProcTask", isInAndroidSdk = false)
public class ShadowVectorizeProcTask
{
	@Implementation
	protected void abortProcess()
	{
		Engine.get().abortProcess();
	}

	@Implementation
	protected void vectorize(boolean hiddenLines, int precision)
	{
		Engine.get().vectorize(hiddenLines, precision);
	}
}
