package com.alrofen.Popover;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alrofen.TurboViewer.R;

/**
 * A row of the Layers popover: a layer's name, colour and on/off state.
 */
public class LayerInfo implements Changeable
{
	/** How much lighter an off layer's colour shows. */
	public static final int OFF_FADE = 128;

	private static LayerOperator layerOperator = null;

	public static void setLayerOperator(LayerOperator operator)
	{
		layerOperator = operator;
	}

	public static void reset()
	{
		layerOperator = null;
	}

	private int index;
	private String name;
	private ListView listView;
	private byte[] rgb;
	private boolean on;

	public LayerInfo(int index, String name, ListView listView, byte[] rgb, boolean on)
	{
		this.index = index;
		this.name = name;
		this.listView = listView;
		this.rgb = rgb;
		this.on = on;
	}

	/** A tap: the engine toggles the layer, the row shows its new state and the drawing is rendered again. */
	@Override
	public void changeState()
	{
		layerOperator.changeLayer(index);
		setState(layerOperator.getLayerState(index));
		layerOperator.updateGLScreen();
	}

	@Override
	public void setState(boolean pressed)
	{
		on = pressed;
		listView.invalidateViews();
	}

	/** The layer's colour, lighter when it is off. */
	public int getColor()
	{
		int mod = on ? 0 : OFF_FADE;
		return Color.rgb(
			layerOperator.checkColor(layerOperator.convertToShort(rgb[0]), mod),
			layerOperator.checkColor(layerOperator.convertToShort(rgb[1]), mod),
			layerOperator.checkColor(layerOperator.convertToShort(rgb[2]), mod));
	}

	void bindRow(View row)
	{
		((TextView) row.findViewById(R.id.layer_name)).setText(name);
		row.findViewById(R.id.layer_color).setBackgroundColor(getColor());
		((CheckBox) row.findViewById(R.id.layer_state)).setChecked(on);
	}
}
