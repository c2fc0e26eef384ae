// Stand-in for the native engine libturboviewer, used under Robolectric:
// GLWindow's native methods, on the engine state of Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.TurboViewer.GLWindow", isInAndroidSdk = false)
public class ShadowGLWindow
{
	private static Engine e()
	{
		return Engine.get();
	}

	@Implementation
	protected static boolean getLowMemoryWarningsEnable()
	{
		return e().lmWarnings;
	}

	@Implementation
	protected String[] getLayoutNames()
	{
		return e().drawing().layoutNames.toArray(new String[0]);
	}

	@Implementation
	protected int getLayoutsCount()
	{
		return e().drawing().layoutNames.size();
	}

	@Implementation
	protected String[] getViewNames()
	{
		return e().drawing().viewNames.toArray(new String[0]);
	}

	@Implementation
	protected int getViewsCount()
	{
		return e().drawing().viewNames.size();
	}

	@Implementation
	protected String getLayerName(int layerIndex)
	{
		return e().drawing().layerNames.get(layerIndex);
	}

	@Implementation
	protected byte[] getLayerColor(int layerIndex)
	{
		return Engine.aciToRgb(e().drawing().layerColors.get(layerIndex));
	}

	@Implementation
	protected int getLayerCount()
	{
		return e().drawing().layerNames.size();
	}

	@Implementation
	protected boolean getLayerState(int layerIndex)
	{
		return e().drawing().layerStates.get(layerIndex);
	}

	@Implementation
	protected void setAllLayersNative(boolean enabled)
	{
		for (int i = 0; i < getLayerCount(); i++)
			e().drawing().layerStates.set(i, enabled);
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
		e().drawing().layerStates.set(layer, !getLayerState(layer));
	}

	@Implementation
	protected boolean is3Ddrawing()
	{
		return e().drawing().is3D;
	}

	@Implementation
	protected boolean isVectorized()
	{
		return e().vectorized;
	}

	@Implementation
	protected void resetLoadedSceneNative()
	{
		e().resetLoadedScene();
	}

	@Implementation
	protected void resetVectorizedSceneNative()
	{
		e().vectorized = false;
	}

	@Implementation
	protected byte[] getPreviewArray(String fileName)
	{
		return Engine.getPreviewArray(fileName);
	}

	@Implementation
	protected void setBackground(int value)
	{
		e().setBackground(value);
	}

	@Implementation
	protected void setBackground(byte[] array)
	{
		e().setBackground(array);
	}

	@Implementation
	protected byte[] getBackground()
	{
		return e().getBackground();
	}

	@Implementation
	protected void selectLayout(int layout)
	{
		e().currentLayout = layout;
	}

	@Implementation
	protected void selectView(int view)
	{
		e().currentView = view;
	}

	@Implementation
	protected void selectStandardView(int view)
	{
		e().currentStandardView = view;
	}

	@Implementation
	protected void zoomExtents()
	{
		e().zoomCount++;
	}

	// The settings: each getter returns what its setter was given.

	@Implementation
	protected void setLMWarningsEnable(boolean value)
	{
		e().lmWarnings = value;
	}

	@Implementation
	protected boolean getNavigationMode()
	{
		return e().navigationMode;
	}

	@Implementation
	protected void setNavigationMode(boolean value)
	{
		e().navigationMode = value;
	}

	@Implementation
	protected boolean getFreeTransform()
	{
		return e().freeTransform;
	}

	@Implementation
	protected void setFreeTransform(boolean value)
	{
		e().freeTransform = value;
	}

	@Implementation
	protected boolean getQualityRender()
	{
		return e().qualityRender;
	}

	@Implementation
	protected void setQualityRender(boolean value)
	{
		e().qualityRender = value;
	}

	@Implementation
	protected boolean getGrayScale()
	{
		return e().grayScale;
	}

	@Implementation
	protected void setGrayScale(boolean value)
	{
		e().grayScale = value;
	}

	@Implementation
	protected boolean getDefaultLights()
	{
		return e().defaultLights;
	}

	@Implementation
	protected void setDefaultLights(boolean value)
	{
		e().defaultLights = value;
	}

	@Implementation
	protected int getLighting()
	{
		return e().lighting;
	}

	@Implementation
	protected void setLighting(int lighting)
	{
		e().lighting = lighting;
	}

	@Implementation
	protected int getAlphaBody()
	{
		return e().alphaBody;
	}

	@Implementation
	protected void setAlphaBody(int alpha)
	{
		e().alphaBody = alpha;
	}

	@Implementation
	protected boolean getAlphaBodyFlag()
	{
		return e().alphaBodyFlag;
	}

	@Implementation
	protected void setAlphaBodyFlag(boolean value)
	{
		e().alphaBodyFlag = value;
	}

	@Implementation
	protected int getAlphaFrame()
	{
		return e().alphaFrame;
	}

	@Implementation
	protected void setAlphaFrame(int frame)
	{
		e().alphaFrame = frame;
	}

	@Implementation
	protected boolean getAlphaFrameFlag()
	{
		return e().alphaFrameFlag;
	}

	@Implementation
	protected void setAlphaFrameFlag(boolean value)
	{
		e().alphaFrameFlag = value;
	}

	@Implementation
	protected int getRenderMode()
	{
		return e().renderMode;
	}

	@Implementation
	protected void setRenderMode(int value)
	{
		e().renderMode = value;
	}
}
