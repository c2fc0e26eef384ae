// Stand-in for the native engine libturboviewer, used under Robolectric:
// shadow of GLWindow's native methods, delegating to Engine.
package com.alrofen.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrofen.TurboViewer.GLWindow", isInAndroidSdk = false)
public class ShadowGLWindow
{
	@Implementation
	protected static boolean getLowMemoryWarningsEnable()
	{
		return Engine.get().isLmWarnings();
	}

	@Implementation
	protected String[] getLayoutNames()
	{
		return Engine.get().getLayoutNames();
	}

	@Implementation
	protected int getLayoutsCount()
	{
		return Engine.get().getLayoutsCount();
	}

	@Implementation
	protected int getLighting()
	{
		return Engine.get().getLighting();
	}

	@Implementation
	protected String getLayerName(int layerIndex)
	{
		return Engine.get().getLayerName(layerIndex);
	}

	@Implementation
	protected byte[] getLayerColor(int layerIndex)
	{
		return Engine.get().getLayerColor(layerIndex);
	}

	@Implementation
	protected int getLayerCount()
	{
		return Engine.get().getLayerCount();
	}

	@Implementation
	protected boolean getLayerState(int layerIndex)
	{
		return Engine.get().getLayerState(layerIndex);
	}

	@Implementation
	protected int getAlphaBody()
	{
		return Engine.get().getAlphaBody();
	}

	@Implementation
	protected boolean getAlphaBodyFlag()
	{
		return Engine.get().isAlphaBodyFlag();
	}

	@Implementation
	protected boolean getAlphaFrameFlag()
	{
		return Engine.get().isAlphaFrameFlag();
	}

	@Implementation
	protected boolean getDefaultLights()
	{
		return Engine.get().isDefaultLights();
	}

	@Implementation
	protected int getAlphaFrame()
	{
		return Engine.get().getAlphaFrame();
	}

	@Implementation
	protected boolean getNavigationMode()
	{
		return Engine.get().isNavigationMode();
	}

	@Implementation
	protected boolean getFreeTransform()
	{
		return Engine.get().isFreeTransform();
	}

	@Implementation
	protected boolean getQualityRender()
	{
		return Engine.get().isQualityRender();
	}

	@Implementation
	protected boolean getGrayScale()
	{
		return Engine.get().isGrayScale();
	}

	@Implementation
	protected int getRenderMode()
	{
		return Engine.get().getRenderMode();
	}

	@Implementation
	protected String[] getViewNames()
	{
		return Engine.get().getViewNames();
	}

	@Implementation
	protected int getViewsCount()
	{
		return Engine.get().getViewsCount();
	}

	@Implementation
	protected void setAllLayersNative(boolean enabled)
	{
		Engine.get().setAllLayers(enabled);
	}

	@Implementation
	protected void invertAllLayersNative()
	{
		Engine.get().invertAllLayers();
	}

	@Implementation
	protected void changeNativeLayer(int layer)
	{
		Engine.get().changeLayer(layer);
	}

	@Implementation
	protected void setLMWarningsEnable(boolean value)
	{
		Engine.get().setLmWarnings(value);
	}

	@Implementation
	protected void setLighting(int lighting)
	{
		Engine.get().setLighting(lighting);
	}

	@Implementation
	protected void setBackground(byte[] array)
	{
		Engine.get().setBackground(array);
	}

	@Implementation
	protected void setBackground(int value)
	{
		Engine.get().setBackground(value);
	}

	@Implementation
	protected void setDefaultLights(boolean value)
	{
		Engine.get().setDefaultLights(value);
	}

	@Implementation
	protected void setAlphaBody(int alpha)
	{
		Engine.get().setAlphaBody(alpha);
	}

	@Implementation
	protected void setAlphaBodyFlag(boolean value)
	{
		Engine.get().setAlphaBodyFlag(value);
	}

	@Implementation
	protected void setAlphaFrame(int frame)
	{
		Engine.get().setAlphaFrame(frame);
	}

	@Implementation
	protected void setAlphaFrameFlag(boolean value)
	{
		Engine.get().setAlphaFrameFlag(value);
	}

	@Implementation
	protected void setNavigationMode(boolean value)
	{
		Engine.get().setNavigationMode(value);
	}

	@Implementation
	protected void setQualityRender(boolean value)
	{
		Engine.get().setQualityRender(value);
	}

	@Implementation
	protected void setGrayScale(boolean value)
	{
		Engine.get().setGrayScale(value);
	}

	@Implementation
	protected void setRenderMode(int value)
	{
		Engine.get().setRenderMode(value);
	}

	@Implementation
	protected void setFreeTransform(boolean value)
	{
		Engine.get().setFreeTransform(value);
	}

	@Implementation
	protected void zoomExtents()
	{
		Engine.get().zoomExtents();
	}

	@Implementation
	protected void selectView(int view)
	{
		Engine.get().selectView(view);
	}

	@Implementation
	protected void selectStandardView(int view)
	{
		Engine.get().selectStandardView(view);
	}

	@Implementation
	protected void selectLayout(int layout)
	{
		Engine.get().selectLayout(layout);
	}

	@Implementation
	protected byte[] getPreviewArray(String fileName)
	{
		return Engine.get().getPreviewArray(fileName);
	}

	@Implementation
	protected byte[] getBackground()
	{
		return Engine.get().getBackground();
	}

	@Implementation
	protected boolean is3Ddrawing()
	{
		return Engine.get().is3D();
	}

	@Implementation
	protected boolean isVectorized()
	{
		return Engine.get().isVectorized();
	}

	@Implementation
	protected void resetLoadedSceneNative()
	{
		Engine.get().resetLoadedScene();
	}

	@Implementation
	protected void resetVectorizedSceneNative()
	{
		Engine.get().resetVectorizedScene();
	}
}
