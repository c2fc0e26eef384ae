/*
 * Package-private contract to refresh controls and select a render mode, plus screen updates.
 */
package com.alrofen.Popover;

interface VSModeListener extends ViewUpdater
{
	void updateControls		(																);
	void selectRenderMode	(																);
}
