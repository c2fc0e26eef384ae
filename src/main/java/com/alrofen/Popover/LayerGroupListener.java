/*
 * Package-private contract to set or invert every layer, plus screen updates.
 */
package com.alrofen.Popover;

interface LayerGroupListener extends ViewUpdater
{
	public void setAllLayers		(					boolean flag                            		);
	public void invertAllLayers		(																		);
}
