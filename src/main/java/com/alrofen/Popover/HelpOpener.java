/*
 * Package-private contract for opening a web address passed as a string.
 */
package com.alrofen.Popover;

interface HelpOpener 
{
	void openWeb(	String URL	);
}
