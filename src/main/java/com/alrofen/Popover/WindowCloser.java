/*
 * Package-private contract with one no-argument close call.
 */
package com.alrofen.Popover;

interface WindowCloser 
{

	void		close	();
	
}
