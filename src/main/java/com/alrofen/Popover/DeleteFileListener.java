/*
 * Callback pair around a file delete: one call at its start, one at its end.
 */
package com.alrofen.Popover;

public interface DeleteFileListener 
{
	public void beginDelete(				);
	public void endDelete(					);
}
