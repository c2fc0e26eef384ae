/*
 * Single-method callback contract for deleting the current file, with no arguments.
 */
package com.alrofen.FileView;

public interface FileThisDeleter 
{
	void	deleteThisFile	(											);
}
