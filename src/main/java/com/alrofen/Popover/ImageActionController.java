/*
 * Runs the Settings popover, with three check boxes for low-memory warnings, navigation mode and
 * free transform. The PopoverController calls run as its binder, and run fills each box from the
 * SettingsAdjuster with this class as the listener. When the user ticks a box, onCheckedChanged
 * writes the new value back to the adjuster.
 */
package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.alrofen.TurboViewer.R;

/**
 * The Settings popover: low-memory warnings, navigation mode, free transform.
 */
public class ImageActionController implements Runnable, CompoundButton.OnCheckedChangeListener
{
	private PopoverController popover;

	public ImageActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_settings, this);
	}

	public void refresh()
	{
		popover.refresh();
	}

	public void close()
	{
		popover.close();
	}

	/** The popover's binder: the settings in their check boxes. */
	@Override
	public void run()
	{
		SettingsAdjuster adjuster = popover.helper().getSettingsAdjuster();
		popover.bindCheck(R.id.lm_warnings, adjuster.getLMWarningsEnable(), this);
		popover.bindCheck(R.id.navigation_mode, adjuster.getNavigationMode(), this);
		popover.bindCheck(R.id.free_transform, adjuster.getFreeTransform(), this);
	}

	@Override
	public void onCheckedChanged(CompoundButton check, boolean flag)
	{
		SettingsAdjuster adjuster = popover.helper().getSettingsAdjuster();
		// The box's id picks the setter; any other id falls through and changes nothing. Unlike
		// the Render popover, no re-render is requested here.
		switch (check.getId())
		{
			case R.id.lm_warnings:
				adjuster.setLMWarningsEnable(flag);
				break;
			case R.id.navigation_mode:
				adjuster.setNavigationMode(flag);
				break;
			case R.id.free_transform:
				adjuster.setFreeTransform(flag);
				break;
		}
	}
}
