/*
 * Passed to the ViewRenderer by ViewerView.setupRenderer; its method takes no arguments.
 */
package com.alrofen.ViewerView;

public interface GLDestroyer
{
	void	destroyViewer	(				);
}
