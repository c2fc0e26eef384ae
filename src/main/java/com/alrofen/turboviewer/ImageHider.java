/*
 * A single callback that hides the preview image view.
 */
package com.alrofen.TurboViewer;

interface ImageHider
{
public void hidePreviewImage();
}
