package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alrofen.TurboViewer.R;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * The Render popover: the render modes, edge and x-ray factors, lighting, default lights, grayscale
 * and quality. Only the controls that the chosen mode uses are enabled.
 */
public class PrimaryActionController implements RenderModeChanger, VSModeListener
{
	private PopoverController popover;

	public static final int WIREFRAME = 0;
	public static final int HIDDEN_LINE = 1;
	public static final int FLAT_SHADED = 2;
	public static final int SMOOTH_SHADED = 3;
	public static final int SHADED_EDGES = 4;
	private static final int[] RENDER_MODES = { WIREFRAME, HIDDEN_LINE, FLAT_SHADED, SMOOTH_SHADED, SHADED_EDGES };

	public PrimaryActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_render, this::bind);
	}

	public void refresh()
	{
		popover.refresh();
	}

	private void bind()
	{
		final VisualStylesController controller = popover.helper().getVisualStylesController();
		popover.addButtons(R.id.render_modes, R.array.render_mode_names, index ->
		{
			controller.setRenderMode(RENDER_MODES[index]);
			selectRenderMode();
			updateGLScreen();
		});
		popover.addButtons(R.id.lighting_modes, R.array.lighting_names, index ->
		{
			controller.setLighting(index);
			updateControls();
			updateGLScreen();
		});
		updateControls();
	}

	/** Shows the engine's values; a change of a control reaches the engine and re-renders. */
	@Override
	public void updateControls()
	{
		VisualStylesController controller = popover.helper().getVisualStylesController();
		popover.bindCheck(R.id.edge_flag, controller.getAlphaFrameFlag(), rendered(controller::setAlphaFrameFlag));
		bindSeekBar(R.id.edge_factor, controller.getAlphaFrame(), controller::setAlphaFrame);
		popover.bindCheck(R.id.xray_flag, controller.getAlphaBodyFlag(), rendered(controller::setAlphaBodyFlag));
		bindSeekBar(R.id.xray_factor, controller.getAlphaBody(), controller::setAlphaBody);
		popover.bindCheck(R.id.default_lights, controller.getDefaultLights(), rendered(controller::setDefaultLights));
		popover.bindCheck(R.id.grayscale, controller.getGrayScale(), rendered(controller::setGrayScale));
		popover.bindCheck(R.id.quality, controller.getQualityRender(), rendered(controller::setQualityRender));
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
		boolean shaded = mode == FLAT_SHADED || mode == SMOOTH_SHADED || mode == SHADED_EDGES;
		selectRMControl(mode, RENDER_MODES);
		enableEdgeFactor(mode == HIDDEN_LINE || mode == SHADED_EDGES);
		enableXRayFactor(shaded);
		enableLighting(shaded);
		enableForce2sided(shaded);
		enableDefaultLights(shaded && controller.getLighting() != 0);
	}

	@Override
	public void selectRMControl(int renderMode, int[] renderModes)
	{
		ViewGroup row = (ViewGroup) popover.find(R.id.render_modes);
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

	private void enable(boolean flag, int... ids)
	{
		for (int id : ids)
			popover.find(id).setEnabled(flag);
	}

	private Consumer<Boolean> rendered(final Consumer<Boolean> setter)
	{
		return value ->
		{
			setter.accept(value);
			updateGLScreen();
		};
	}

	private void bindSeekBar(int id, int value, final IntConsumer setter)
	{
		SeekBar seekBar = (SeekBar) popover.find(id);
		seekBar.setOnSeekBarChangeListener(null);
		seekBar.setProgress(value);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				setter.accept(progress);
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
		});
	}
}
