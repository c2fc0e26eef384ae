/*
 * Package-private callback contract with a single no-argument notification, setInDelete.
 */
package com.alrofen.Popover;

interface DeleteDoneListener 
{
	void setInDelete (				);
}
