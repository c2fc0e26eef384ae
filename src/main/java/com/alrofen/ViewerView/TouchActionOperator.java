/*
 * A ViewUpdater that can also zoom to extents; ViewerView uses it on double tap.
 */
package com.alrofen.ViewerView;

import com.alrofen.Popover.ViewUpdater;

public interface TouchActionOperator extends ViewUpdater
{
	void	zoomExtents		(				);
}
