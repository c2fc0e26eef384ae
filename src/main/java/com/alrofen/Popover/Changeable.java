/*
 * Contract for toggling a pressed state or setting it explicitly.
 */
package com.alrofen.Popover;

public interface Changeable 
{
	void changeState	(														);
	void setState 		(	boolean pressed									);
}
