/*
 * Contract for layer colour checks, byte conversion and layer selection, plus the inherited screen
 * update.
 */
package com.alrofen.Popover;

public interface LayerChanger extends ViewUpdater
{
	public short convertToShort		(						byte b											);
	short 		checkColor			(	short 				color,	int mod							);
	void		changeLayer			(	int 				number												);
}
