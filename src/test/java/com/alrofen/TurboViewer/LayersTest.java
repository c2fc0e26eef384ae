/*
 * Checks the layers popover opened from the left button over a drawing with three layers. It
 * covers the rows the popover lists, how taps and the all off, all on and invert buttons change
 * the layer states in GLWindow, and each row's colour swatch. Each test opens its own drawing
 * through openLayers.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

public class LayersTest extends ViewerTest
{
	/**
	 * Set by openLayers; list is the layer list inside popup.
	 */
	private PopupWindow popup;
	private ListView list;

	private void openLayers() throws Exception
	{
		start();
		// Layers.dxf gets Walls in colour 1, Grid in colour -9, which is off, and Doors in colour
		// 5, so the starting states read 101.
		File file = dxf(home(), "Layers.dxf", new String[] { "Walls:1", "Grid:-9", "Doors:5" }, new String[0], new String[0]);
		finish(open(file));
		popup = popover(R.id.v_left_button);
		list = (ListView) popup.getContentView().findViewById(R.id.layer_list);
	}

	private View row(int i)
	{
		// Builds a fresh row view each time, so it shows the current state.
		return list.getAdapter().getView(i, null, list);
	}

	private boolean rowOn(int i)
	{
		return ((CheckBox) row(i).findViewById(R.id.layer_state)).isChecked();
	}

	private String states()
	{
		// One digit per layer in order, 1 for on; for example Walls on, Grid off and Doors on
		// gives 101.
		String states = "";
		for (int i = 0; i < glWindow().getLayerCount(); i++)
			states += glWindow().getLayerState(i) ? "1" : "0";
		return states;
	}

	@Test
	public void showsTheLayersAndATapTurnsTheOffLayerOn() throws Exception
	{
		openLayers();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Grid", ((TextView) row(1).findViewById(R.id.layer_name)).getText().toString());
		assertTrue(rowOn(0));
		assertFalse(rowOn(1));

		// Tapping the off Grid row turns it on, so 101 becomes 111.
		list.performItemClick(row(1), 1, 1);
		assertEquals("111", states());
		assertTrue(rowOn(1));

		popup.getContentView().findViewById(R.id.float_menu_footer_close).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void allOffAllOnAndInvert() throws Exception
	{
		openLayers();
		View content = popup.getContentView();
		content.findViewById(R.id.layers_all_off).performClick();
		assertEquals("000", states());
		assertFalse(rowOn(0));
		content.findViewById(R.id.layers_all_on).performClick();
		assertEquals("111", states());
		// From 111, tapping Doors gives 110, and invert turns that into 001.
		list.performItemClick(row(2), 2, 2);
		content.findViewById(R.id.layers_invert).performClick();
		assertEquals("001", states());
		assertTrue(rowOn(2));
	}

	private int color(int i)
	{
		return ((ColorDrawable) row(i).findViewById(R.id.layer_color).getBackground()).getColor();
	}

	@Test
	public void anOffLayerShowsItsColourLighterUpToWhite() throws Exception
	{
		openLayers();
		// Layers that are on show their colour unchanged. Grid, colour -9, is off and shows white,
		// and the same layer shows grey 192 once it is on.
		assertEquals(Color.rgb(255, 0, 0), color(0));
		assertEquals(Color.rgb(255, 255, 255), color(1));
		assertEquals(Color.rgb(0, 0, 255), color(2));
		popup.getContentView().findViewById(R.id.layers_all_off).performClick();
		// When a layer is off, each channel moves halfway up to 255, so 0 becomes 128 and 255
		// stays.
		assertEquals(Color.rgb(255, 128, 128), color(0));
		assertEquals(Color.rgb(128, 128, 255), color(2));
		popup.getContentView().findViewById(R.id.layers_all_on).performClick();
		assertEquals(Color.rgb(192, 192, 192), color(1));
	}
}
