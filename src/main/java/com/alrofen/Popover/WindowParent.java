/*
 * Contract exposing a width and a height as integers.
 */
package com.alrofen.Popover;

public interface WindowParent 
{

	int getWidth			(															);
	int getHeight			(															);
	
}
