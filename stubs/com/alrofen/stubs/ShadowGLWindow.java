// Stand-in for the native engine libturboviewer, used under Robolectric:
// GLWindow's native methods, on the engine state of Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.TurboViewer.GLWindow", isInAndroidSdk = false)
public class ShadowGLWindow
{
	private static Engine engine()
	{
		return Engine.get();
	}

	@Implementation
	protected static boolean getLowMemoryWarningsEnable()
	{
		return engine().lmWarnings;
	}

	@Implementation
	protected String[] getLayoutNames()
	{
		return engine().drawing().layoutNames.toArray(new String[0]);
	}

	@Implementation
	protected int getLayoutsCount()
	{
		return engine().drawing().layoutNames.size();
	}

	@Implementation
	protected String[] getViewNames()
	{
		return engine().drawing().viewNames.toArray(new String[0]);
	}

	@Implementation
	protected int getViewsCount()
	{
		return engine().drawing().viewNames.size();
	}

	@Implementation
	protected String getLayerName(int layerIndex)
	{
		return engine().drawing().layerNames.get(layerIndex);
	}

	@Implementation
	protected byte[] getLayerColor(int layerIndex)
	{
		return Engine.aciToRgb(engine().drawing().layerColors.get(layerIndex));
	}

	@Implementation
	protected int getLayerCount()
	{
		return engine().drawing().layerNames.size();
	}

	@Implementation
	protected boolean getLayerState(int layerIndex)
	{
		return engine().drawing().layerStates.get(layerIndex);
	}

	@Implementation
	protected void setAllLayersNative(boolean enabled)
	{
		for (int i = 0; i < getLayerCount(); i++)
			engine().drawing().layerStates.set(i, enabled);
	}

	@Implementation
	protected void invertAllLayersNative()
	{
		for (int i = 0; i < getLayerCount(); i++)
			changeNativeLayer(i);
	}

	@Implementation
	protected void changeNativeLayer(int layer)
	{
		engine().drawing().layerStates.set(layer, !getLayerState(layer));
	}

	@Implementation
	protected boolean is3Ddrawing()
	{
		return engine().drawing().is3D;
	}

	@Implementation
	protected boolean isVectorized()
	{
		return engine().vectorized;
	}

	@Implementation
	protected void resetLoadedSceneNative()
	{
		engine().resetLoadedScene();
	}

	@Implementation
	protected void resetVectorizedSceneNative()
	{
		engine().vectorized = false;
	}

	@Implementation
	protected byte[] getPreviewArray(String fileName)
	{
		return Engine.getPreviewArray(fileName);
	}

	@Implementation
	protected void setBackground(int value)
	{
		engine().setBackground(value);
	}

	@Implementation
	protected void setBackground(byte[] array)
	{
		engine().setBackground(array);
	}

	@Implementation
	protected byte[] getBackground()
	{
		return engine().getBackground();
	}

	@Implementation
	protected void selectLayout(int layout)
	{
		engine().currentLayout = layout;
	}

	@Implementation
	protected void selectView(int view)
	{
		engine().currentView = view;
	}

	@Implementation
	protected void selectStandardView(int view)
	{
		engine().currentStandardView = view;
	}

	@Implementation
	protected void zoomExtents()
	{
		engine().zoomCount++;
	}

	// The settings: each getter returns what its setter was given.

	@Implementation
	protected void setLMWarningsEnable(boolean value)
	{
		engine().lmWarnings = value;
	}

	@Implementation
	protected boolean getNavigationMode()
	{
		return engine().navigationMode;
	}

	@Implementation
	protected void setNavigationMode(boolean value)
	{
		engine().navigationMode = value;
	}

	@Implementation
	protected boolean getFreeTransform()
	{
		return engine().freeTransform;
	}

	@Implementation
	protected void setFreeTransform(boolean value)
	{
		engine().freeTransform = value;
	}

	@Implementation
	protected boolean getQualityRender()
	{
		return engine().qualityRender;
	}

	@Implementation
	protected void setQualityRender(boolean value)
	{
		engine().qualityRender = value;
	}

	@Implementation
	protected boolean getGrayScale()
	{
		return engine().grayScale;
	}

	@Implementation
	protected void setGrayScale(boolean value)
	{
		engine().grayScale = value;
	}

	@Implementation
	protected boolean getDefaultLights()
	{
		return engine().defaultLights;
	}

	@Implementation
	protected void setDefaultLights(boolean value)
	{
		engine().defaultLights = value;
	}

	@Implementation
	protected int getLighting()
	{
		return engine().lighting;
	}

	@Implementation
	protected void setLighting(int lighting)
	{
		engine().lighting = lighting;
	}

	@Implementation
	protected int getAlphaBody()
	{
		return engine().alphaBody;
	}

	@Implementation
	protected void setAlphaBody(int alpha)
	{
		engine().alphaBody = alpha;
	}

	@Implementation
	protected boolean getAlphaBodyFlag()
	{
		return engine().alphaBodyFlag;
	}

	@Implementation
	protected void setAlphaBodyFlag(boolean value)
	{
		engine().alphaBodyFlag = value;
	}

	@Implementation
	protected int getAlphaFrame()
	{
		return engine().alphaFrame;
	}

	@Implementation
	protected void setAlphaFrame(int frame)
	{
		engine().alphaFrame = frame;
	}

	@Implementation
	protected boolean getAlphaFrameFlag()
	{
		return engine().alphaFrameFlag;
	}

	@Implementation
	protected void setAlphaFrameFlag(boolean value)
	{
		engine().alphaFrameFlag = value;
	}

	@Implementation
	protected int getRenderMode()
	{
		return engine().renderMode;
	}

	@Implementation
	protected void setRenderMode(int value)
	{
		engine().renderMode = value;
	}
}
