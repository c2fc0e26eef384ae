/*
 * Package-private callback for a negative answer, called with no arguments.
 */
package com.alrofen.Popover;

interface NoOperator 
{
	void	onNo();
}
