/*
 * Package-private callback for a positive answer, called with no arguments.
 */
package com.alrofen.Popover;

interface YesOperator 
{
	void	onYes();
}
