/*
 * Package-private contract for render-mode controls. It refreshes controls, toggles edge, X-ray,
 * lighting, two-sided and default-light options, and selects a mode from an array of modes.
 */
package com.alrofen.Popover;

interface RenderModeChanger 
{
	void updateControls		(																								);
	void enableEdgeFactor	(			boolean flag																		);
	void enableXRayFactor	(			boolean flag																		);
	void enableLighting		(			boolean flag																		);
	void enableForce2sided	(			boolean flag																		);
	void enableDefaultLights(			boolean flag																		);
	void selectRMControl	(			int renderMode,						int [] renderModes								);
}
