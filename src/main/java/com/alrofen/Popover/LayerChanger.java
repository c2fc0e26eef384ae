package com.alrofen.Popover;

public interface LayerChanger extends ViewUpdater
{
	public short convertToShort		(						byte b											);
	short 		checkColor			(	short 				max,	int index							);
	void		changeLayer			(	int 				number												);
}
