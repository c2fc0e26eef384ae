/*
 * Base contract with one call to update the GL screen, inherited by several controller contracts
 * here.
 */
package com.alrofen.Popover;

public interface ViewUpdater
{
	public void updateGLScreen		(								);
}
