/*
 * Checks the layouts and views popovers over a drawing with two named views and two paper layouts.
 * It covers the names they list, that a tap or button press sets the matching index or background
 * in Engine.get(), that edition 1 hides the standard views, and that no button in a row is
 * narrower than its minimum.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrofen.stubs.Engine;

import org.junit.Test;

public class LayoutsViewsTest extends ViewerTest
{
	/**
	 * Sheets.dxf has named views Plan and Side and layouts Sheet A and Sheet B, and it is loaded
	 * to the end before this returns.
	 */
	private void loadDrawing() throws Exception
	{
		finish(open(dxf(home(), "Sheets.dxf", new String[] { "0:7" }, new String[] { "Plan", "Side" }, new String[] { "Sheet A", "Sheet B" })));
	}

	private static String[] names(ListView list)
	{
		// The list items are the names themselves, so each one is cast to String.
		String[] names = new String[list.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = (String) list.getAdapter().getItem(i);
		return names;
	}

	private static void tap(ListView list, int position)
	{
		// performItemClick needs the row view, and the id passed is the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Presses the button at index in the background row; each index sets its own colour in
	 * Engine.get().
	 */
	private static void pressBackground(View content, int index)
	{
		((ViewGroup) content.findViewById(R.id.background_row)).getChildAt(index).performClick();
	}

	@Test
	public void theLayoutsPopoverSelectsALayoutAndABackground() throws Exception
	{
		start();
		loadDrawing();
		PopupWindow popup = popover(R.id.v_right_button);
		View content = popup.getContentView();
		ListView list = (ListView) content.findViewById(R.id.popover_list);
		assertArrayEquals(new String[] { "Sheet A", "Sheet B" }, names(list));
		tap(list, 1);
		// The tapped position becomes the current layout index.
		assertEquals(1, Engine.get().currentLayout);
		pressBackground(content, 3);
		// The background is read back as three bytes; 139 is above the byte range, hence the cast.
		assertArrayEquals(new byte[] { 0, 0, (byte) 139 }, Engine.get().getBackground());
		content.findViewById(R.id.float_menu_footer_close).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void theViewsPopoverSelectsNamedAndStandardViewsAndABackground() throws Exception
	{
		start();
		loadDrawing();
		View content = popover(R.id.vs_navigation_mode_button).getContentView();
		ListView list = (ListView) content.findViewById(R.id.popover_list);
		assertArrayEquals(new String[] { "Plan", "Side" }, names(list));
		tap(list, 1);
		assertEquals(1, Engine.get().currentView);
		ViewGroup standard = (ViewGroup) content.findViewById(R.id.standard_views);
		// The standard view row has ten buttons, and a button's index is the standard view number
		// passed on.
		assertEquals(10, standard.getChildCount());
		standard.getChildAt(6).performClick();
		assertEquals(6, Engine.get().currentStandardView);
		pressBackground(content, 5);
		assertArrayEquals(new byte[] { 0, 0, 0 }, Engine.get().getBackground());
	}

	@Test
	public void editionOneShowsNoStandardViews() throws Exception
	{
		start(() -> 1);
		loadDrawing();
		View content = popover(R.id.vs_navigation_mode_button).getContentView();
		assertEquals(View.GONE, content.findViewById(R.id.standard_views).getVisibility());
		// Only the standard views hide; the two named views are still listed.
		assertEquals(2, ((ListView) content.findViewById(R.id.popover_list)).getAdapter().getCount());
	}

	/** No button of a row is squeezed on the narrow default screen: a row too wide scrolls instead. */
	private static void assertWhole(View content, int... rowIds)
	{
		// Every child of every given row must be at least its minimum width, so no button is
		// squeezed below it.
		for (int id : rowIds)
		{
			ViewGroup row = (ViewGroup) content.findViewById(id);
			for (int i = 0; i < row.getChildCount(); i++)
				assertTrue(row.getChildAt(i).getWidth() >= row.getChildAt(i).getMinimumWidth());
		}
	}

	@Test
	public void everyButtonIsWholeAndTheNamesAreLight() throws Exception
	{
		start();
		loadDrawing();
		assertWhole(popover(R.id.vs_screen_mode_button).getContentView(), R.id.render_modes, R.id.lighting_modes);
		View content = popover(R.id.v_right_button).getContentView();
		assertWhole(content, R.id.background_row);
		ListView list = (ListView) content.findViewById(R.id.popover_list);
		// The list text must be light, meaning a luminance above 0.5 on the 0 to 1 scale.
		assertTrue(Color.luminance(((TextView) list.getAdapter().getView(0, null, list)).getCurrentTextColor()) > 0.5f);
		assertWhole(popover(R.id.vs_navigation_mode_button).getContentView(), R.id.background_row, R.id.standard_views);
	}
}
