/*
 * Callback contract with three no-argument operations: select a file, delete the selection, reset.
 */
package com.alrofen.FileView;

public interface FileDeleter 
{
	void	select				(											);
	void	deleteSelectedFile	(											);
	void	reset				(											);
}
