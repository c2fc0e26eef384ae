/*
 * Given to the ViewRenderer through setupRenderer; it reports a single boolean flag.
 */
package com.alrofen.ViewerView;

public interface ScreenController
{
	boolean	getPauseDraw	(				);
}
