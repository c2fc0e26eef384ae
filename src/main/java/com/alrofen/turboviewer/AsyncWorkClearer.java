/*
 * Package-private contract with one no-argument, no-result method, clearAsyncWork, that
 * implementing classes must supply.
 */
package com.alrofen.TurboViewer;

interface AsyncWorkClearer
{
	public void clearAsyncWork();
}
