/*
 * Rendering-style contract. It can vectorize a body from a source with a style and report whether
 * the body is vectorized. It gets and sets render mode, frame and body alpha values with their
 * enable flags, lighting, default lights, quality rendering and grayscale. It also reports whether
 * drawing is 3D.
 */
package com.alrofen.Popover;

public interface VisualStylesController extends ViewUpdater
{
	public boolean isVectorized();
	public void vectorizeBody(VectorBodySource source, VectorStyle style);
	
	public boolean getGrayScale();
	public int getRenderMode();
	public int getAlphaFrame();
	public boolean getAlphaFrameFlag();
	public int getAlphaBody();
	public boolean getAlphaBodyFlag();
	public int getLighting();
	public boolean getDefaultLights();
	public boolean getQualityRender();
	
	public void setRenderMode(int value);
	public void setAlphaFrame(int value);
	public void setAlphaFrameFlag(boolean value);
	public void setAlphaBody(int value);
	public void setAlphaBodyFlag(boolean value);
	public void setLighting(int value);
	public void setDefaultLights(boolean value);
	public void setQualityRender(boolean value);
	public void setGrayScale(boolean b);

	public boolean is3Ddrawing();

}
