/*
 * Runs the Render popover. The run binder adds the render mode and lighting buttons, then
 * updateControls fills every check box, seek bar and selection from the VisualStylesController.
 * selectRenderMode marks the current mode and turns on only the controls that mode uses. Each user
 * change goes to the controller first and then calls updateGLScreen, so the drawing always shows
 * the new value.
 */
package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.alrofen.TurboViewer.R;

/**
 * The Render popover: the render modes, edge and x-ray factors, lighting, default lights, grayscale
 * and quality. Only the controls that the chosen mode uses are enabled.
 */
public class PrimaryActionController implements RenderModeChanger, VSModeListener, Runnable, View.OnClickListener,
	CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener
{
	private PopoverController popover;

	public static final int WIREFRAME = 0;
	public static final int HIDDEN_LINE = 1;
	public static final int FLAT_SHADED = 2;
	public static final int SMOOTH_SHADED = 3;
	public static final int SHADED_EDGES = 4;
	/**
	 * Maps a button's position in the render mode row to the engine's mode value. onClick looks up
	 * PopoverController.indexOf here, and selectRMControl matches child i against entry i, so the
	 * button order of render_mode_names has to follow this array.
	 */
	private static final int[] RENDER_MODES = { WIREFRAME, HIDDEN_LINE, FLAT_SHADED, SMOOTH_SHADED, SHADED_EDGES };

	public PrimaryActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_render, this);
	}

	public void refresh()
	{
		popover.refresh();
	}

	/** The popover's binder: the render mode and lighting buttons, then the engine's values. */
	@Override
	public void run()
	{
		popover.addButtons(R.id.render_modes, R.array.render_mode_names, this);
		popover.addButtons(R.id.lighting_modes, R.array.lighting_names, this);
		updateControls();
	}

	/** A render mode or lighting button: the engine takes it and the controls follow. */
	@Override
	public void onClick(View v)
	{
		VisualStylesController controller = popover.helper().getVisualStylesController();
		if (((View) v.getParent()).getId() == R.id.render_modes)
		{
			// After setting the mode, only the mode-dependent markings and enables are refreshed,
			// because the other values do not depend on the mode.
			controller.setRenderMode(RENDER_MODES[PopoverController.indexOf(v)]);
			selectRenderMode();
		}
		else
		{
			// The button's position is passed as the lighting value. updateControls then runs in
			// full, because a different lighting can change whether default lights is enabled.
			controller.setLighting(PopoverController.indexOf(v));
			updateControls();
		}
		updateGLScreen();
	}

	/** Shows the engine's values; a change of a control reaches the engine and re-renders. */
	@Override
	public void updateControls()
	{
		VisualStylesController controller = popover.helper().getVisualStylesController();
		popover.bindCheck(R.id.edge_flag, controller.getAlphaFrameFlag(), this);
		bindSeekBar(R.id.edge_factor, controller.getAlphaFrame());
		popover.bindCheck(R.id.xray_flag, controller.getAlphaBodyFlag(), this);
		bindSeekBar(R.id.xray_factor, controller.getAlphaBody());
		popover.bindCheck(R.id.default_lights, controller.getDefaultLights(), this);
		popover.bindCheck(R.id.grayscale, controller.getGrayScale(), this);
		popover.bindCheck(R.id.quality, controller.getQualityRender(), this);
		ViewGroup lighting = (ViewGroup) popover.find(R.id.lighting_modes);
		for (int i = 0; i < lighting.getChildCount(); i++)
			lighting.getChildAt(i).setSelected(i == controller.getLighting());
		selectRenderMode();
	}

	/** Marks the engine's render mode and enables the controls that it uses. */
	@Override
	public void selectRenderMode()
	{
		VisualStylesController controller = popover.helper().getVisualStylesController();
		int mode = controller.getRenderMode();
		// Example: mode 4 (SHADED_EDGES) is shaded and also enables the edge factor; mode 1
		// (HIDDEN_LINE) enables only the edge factor; mode 0 (WIREFRAME) disables all of these
		// controls.
		boolean shaded = mode == FLAT_SHADED || mode == SMOOTH_SHADED || mode == SHADED_EDGES;
		selectRMControl(mode, RENDER_MODES);
		enableEdgeFactor(mode == HIDDEN_LINE || mode == SHADED_EDGES);
		enableXRayFactor(shaded);
		enableLighting(shaded);
		enableForce2sided(shaded);
		// Default lights makes sense only with shading and a lighting other than 0; with lighting
		// 0, or an unshaded mode, the box is disabled.
		enableDefaultLights(shaded && controller.getLighting() != 0);
	}

	@Override
	public void selectRMControl(int renderMode, int[] renderModes)
	{
		ViewGroup row = (ViewGroup) popover.find(R.id.render_modes);
		// Assumes the row's children are in the same order as renderModes and that there are at
		// least as many children as modes.
		for (int i = 0; i < renderModes.length; i++)
			row.getChildAt(i).setSelected(renderModes[i] == renderMode);
	}

	@Override
	public void enableEdgeFactor(boolean flag)
	{
		enable(flag, R.id.edge_flag, R.id.edge_factor);
	}

	@Override
	public void enableXRayFactor(boolean flag)
	{
		enable(flag, R.id.xray_flag, R.id.xray_factor);
	}

	@Override
	public void enableLighting(boolean flag)
	{
		ViewGroup lighting = (ViewGroup) popover.find(R.id.lighting_modes);
		for (int i = 0; i < lighting.getChildCount(); i++)
			lighting.getChildAt(i).setEnabled(flag);
	}

	@Override
	public void enableForce2sided(boolean flag)
	{
		// This popover has no two-sided control.
	}

	@Override
	public void enableDefaultLights(boolean flag)
	{
		enable(flag, R.id.default_lights);
	}

	@Override
	public void updateGLScreen()
	{
		popover.helper().getVisualStylesController().updateGLScreen();
	}

	/**
	 * Sets each listed view enabled or disabled, so that a check box and its seek bar change
	 * together.
	 */
	private void enable(boolean flag, int... ids)
	{
		for (int id : ids)
			popover.find(id).setEnabled(flag);
	}

	private void bindSeekBar(int id, int value)
	{
		SeekBar seekBar = (SeekBar) popover.find(id);
		// The listener is taken off while the progress is set. Otherwise setProgress would call
		// onProgressChanged, which would write the engine's own value back and render again.
		seekBar.setOnSeekBarChangeListener(null);
		seekBar.setProgress(value);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton check, boolean flag)
	{
		VisualStylesController controller = popover.helper().getVisualStylesController();
		switch (check.getId())
		{
			case R.id.edge_flag:
				controller.setAlphaFrameFlag(flag);
				break;
			case R.id.xray_flag:
				controller.setAlphaBodyFlag(flag);
				break;
			case R.id.default_lights:
				controller.setDefaultLights(flag);
				break;
			case R.id.grayscale:
				controller.setGrayScale(flag);
				break;
			case R.id.quality:
				controller.setQualityRender(flag);
				break;
		}
		// A re-render is requested even for an id that matched no case.
		updateGLScreen();
	}

	/** The edge or x-ray factor. */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		VisualStylesController controller = popover.helper().getVisualStylesController();
		// Any seek bar other than the edge factor is taken to be the x-ray factor.
		if (seekBar.getId() == R.id.edge_factor)
			controller.setAlphaFrame(progress);
		else
			controller.setAlphaBody(progress);
		updateGLScreen();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
