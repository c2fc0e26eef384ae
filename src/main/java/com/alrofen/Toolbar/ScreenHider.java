/*
 * Contract to toggle the screen mode or set it from a boolean.
 */
package com.alrofen.Toolbar;

public interface ScreenHider {

	public void changeScreenMode();
	public void setScreenMode(boolean screenMode);
	
}
