/*
 * Contract for choosing a layout or background by index, and for listing layout names and their
 * count.
 */
package com.alrofen.Popover;

public interface LayoutChanger extends ViewUpdater
{
	public void selectLayout		(					int layout												);
	public void setBackground		(					int index												);
	public String [] getLayoutNames	(																		);
	public int getLayoutsCount		(																		);
}
