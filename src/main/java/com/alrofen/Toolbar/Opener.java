/*
 * Contract to set a view by index, with two mode constants: primary 0 and secondary 1.
 */
package com.alrofen.Toolbar;

public interface Opener
{
	int MODE_PRIMARY = 0;
	int MODE_SECONDARY = 1;
	
	void setView(int index);
}
