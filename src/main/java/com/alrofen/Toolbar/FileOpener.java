/*
 * Contract to set a file view by integer index.
 */
package com.alrofen.Toolbar;

public interface FileOpener
{
	void setFileView		(		int index			);
}
