/*
 * Contract for choosing a standard or stored view, or a background, by index, and for listing view
 * names and their count.
 */
package com.alrofen.Popover;

public interface ViewChanger extends ViewUpdater
{
	public void selectStandardView	(					int standardView										);
	public void selectView			(					int view												);
	public void setBackground		(					int index												);
	public String [] getViewNames	(																		);
	public int getViewsCount		(																		);
}
