/*
 * Full layer contract. It combines LayerChanger with queries for layer count, name, on/off state,
 * colour bytes and height. It also adds bulk set and invert, and building a LayerInfo array from a
 * caption list view.
 */
package com.alrofen.Popover;

import android.widget.ListView;

public interface LayerOperator extends LayerChanger, ViewUpdater
{

	public int getHeight		(						                     							);
	public void setAllLayers	(					boolean flag                            				);
	public void invertAllLayers	(																			);
	public LayerInfo[] getLayers(					ListView layerCaptions 									);
	public String getLayerName	( 					int layerNumber											);  
	public int getLayerCount	( 																			);  
	public boolean getLayerState( 					int layerNumber											);
	public byte[] getLayerColor( 					int layerNumber											);
}
