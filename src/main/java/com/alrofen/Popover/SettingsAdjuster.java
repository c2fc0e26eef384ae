/*
 * Getter and setter pairs for three boolean settings: warnings, free transform and navigation
 * mode.
 */
package com.alrofen.Popover;

public interface SettingsAdjuster 
{
	void	setLMWarningsEnable	(boolean flag	);
	void	setFreeTransform	(boolean flag	);
	void 	setNavigationMode	(boolean flag	);
	boolean getNavigationMode	(				);
	boolean getFreeTransform	(				);
	boolean getLMWarningsEnable	(				);
}
