/*
 * A callback whose one method reports that vectorizing has started.
 */
package com.alrofen.Popover;

public interface VectorBodySource
{
	void	onVectorizeStart	(				);
}
