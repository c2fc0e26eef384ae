/*
 * Checks the render and vectorize popovers. It covers whether each render control passes its value
 * on to Engine.get(), whether each render mode enables only the controls it uses, and whether
 * vectorizing from the popover disables the toolbar buttons until the task ends. content holds the
 * popover being driven, and control and child look up views inside it.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrofen.stubs.Engine;

import org.junit.Test;

import java.io.File;

public class RenderVectorizeTest extends ViewerTest
{
	/**
	 * Set to the open popover's content before control or child is used.
	 */
	private View content;

	private void openPopover(int buttonId) throws Exception
	{
		start();
		// Body.dxf has one layer and is loaded to the end, so the popover sees a drawing.
		finish(open(dxf(home(), "Body.dxf", new String[] { "0:7" }, new String[0], new String[0])));
		content = popover(buttonId).getContentView();
	}

	private View control(int id)
	{
		return content.findViewById(id);
	}

	private View child(int rowId, int index)
	{
		return ((ViewGroup) control(rowId)).getChildAt(index);
	}

	@Test
	public void theRenderControlsReachTheEngine() throws Exception
	{
		start();
		// Values set on GLWindow before the drawing opens must show in the popover: X-ray factor
		// 77 and lighting mode 1 selected.
		glWindow().setAlphaBody(77);
		glWindow().setLighting(1);
		finish(open(new File(home(), "Sample.dxf")));
		content = popover(R.id.vs_screen_mode_button).getContentView();
		assertEquals(77, ((SeekBar) control(R.id.xray_factor)).getProgress());
		assertTrue(child(R.id.lighting_modes, 1).isSelected());

		// Render mode buttons are chosen by index: index 4 sets render mode 4 and becomes the only
		// one selected.
		child(R.id.render_modes, 4).performClick();
		assertEquals(4, glWindow().getRenderMode());
		assertTrue(child(R.id.render_modes, 4).isSelected());
		assertFalse(child(R.id.render_modes, 0).isSelected());
		((CheckBox) control(R.id.edge_flag)).setChecked(true);
		((SeekBar) control(R.id.edge_factor)).setProgress(100);
		((CheckBox) control(R.id.xray_flag)).setChecked(true);
		((SeekBar) control(R.id.xray_factor)).setProgress(50);
		child(R.id.lighting_modes, 2).performClick();
		((CheckBox) control(R.id.default_lights)).setChecked(false);
		((CheckBox) control(R.id.grayscale)).setChecked(true);
		((CheckBox) control(R.id.quality)).setChecked(true);
		// The edge controls map to the frame alpha and the X-ray controls to the body alpha, so
		// edge 100 lands in alphaFrame and X-ray 50 in alphaBody.
		Engine engine = Engine.get();
		assertTrue(engine.alphaFrameFlag && engine.alphaBodyFlag && engine.grayScale && engine.qualityRender);
		assertEquals(100, engine.alphaFrame);
		assertEquals(50, engine.alphaBody);
		assertEquals(2, engine.lighting);
		assertFalse(engine.defaultLights);
	}

	private void assertEnabled(boolean edge, boolean xray, boolean lighting, boolean defaultLights)
	{
		// The edge flag and factor are enabled together, and the first lighting button stands for
		// the whole lighting row.
		assertEquals(edge, control(R.id.edge_factor).isEnabled());
		assertEquals(edge, control(R.id.edge_flag).isEnabled());
		assertEquals(xray, control(R.id.xray_factor).isEnabled());
		assertEquals(lighting, child(R.id.lighting_modes, 0).isEnabled());
		assertEquals(defaultLights, control(R.id.default_lights).isEnabled());
	}

	@Test
	public void eachRenderModeEnablesTheControlsItUses() throws Exception
	{
		openPopover(R.id.vs_screen_mode_button);
		// Expected per mode: 0 enables nothing, 1 the edge controls, 2 and 3 X-ray and lighting,
		// and 4 all of them. Once lighting mode 1 is chosen under mode 2, default lights stay
		// enabled through modes 3 and 4.
		assertEnabled(false, false, false, false);
		child(R.id.render_modes, 1).performClick();
		assertEnabled(true, false, false, false);
		child(R.id.render_modes, 2).performClick();
		assertEnabled(false, true, true, false);
		child(R.id.lighting_modes, 1).performClick();
		assertEnabled(false, true, true, true);
		child(R.id.render_modes, 3).performClick();
		assertEnabled(false, true, true, true);
		child(R.id.render_modes, 4).performClick();
		assertEnabled(true, true, true, true);
		child(R.id.render_modes, 0).performClick();
		assertEnabled(false, false, false, false);
	}

	@Test
	public void vectorizesFromThePopoverWithTheButtonsDisabledMeanwhile() throws Exception
	{
		openPopover(R.id.vs_free_trans_button);
		assertEquals("Not vectorized", ((TextView) control(R.id.vectorize_status)).getText().toString());
		((CheckBox) control(R.id.vectorize_hidden_lines)).setChecked(true);
		((SeekBar) control(R.id.vectorize_precision)).setProgress(7);
		// Starting runs the vectorize task; while it runs, the vectorize and left buttons and the
		// start control are disabled.
		control(R.id.vectorize_start).performClick();
		assertFalse(view(R.id.vs_free_trans_button).isEnabled());
		assertFalse(view(R.id.v_left_button).isEnabled());
		assertFalse(control(R.id.vectorize_start).isEnabled());

		// The task is read from GLWindow's currentTask and run to the end. Only then must the
		// hidden lines flag, precision 7 and the status be passed on and the buttons enabled
		// again.
		finish((ViewerTask) field(glWindow(), "currentTask"));
		assertTrue(glWindow().isVectorized());
		assertTrue(Engine.get().hiddenLines);
		assertEquals(7, Engine.get().precision);
		assertTrue(view(R.id.vs_free_trans_button).isEnabled());
		assertTrue(view(R.id.v_left_button).isEnabled());
		assertEquals("Vectorized", ((TextView) control(R.id.vectorize_status)).getText().toString());
		assertTrue(control(R.id.vectorize_start).isEnabled());

		glWindow().resetVectorizedScene();
		assertFalse(glWindow().isVectorized());
	}
}
