package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;

import com.alrofen.TurboViewer.R;

/**
 * The Settings popover: low-memory warnings, navigation mode, free transform.
 */
public class ImageActionController
{
	private PopoverController popover;

	public ImageActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_settings, this::bind);
	}

	public void refresh()
	{
		popover.refresh();
	}

	public void close()
	{
		popover.close();
	}

	private void bind()
	{
		SettingsAdjuster adjuster = popover.helper().getSettingsAdjuster();
		popover.bindCheck(R.id.lm_warnings, adjuster.getLMWarningsEnable(), adjuster::setLMWarningsEnable);
		popover.bindCheck(R.id.navigation_mode, adjuster.getNavigationMode(), adjuster::setNavigationMode);
		popover.bindCheck(R.id.free_transform, adjuster.getFreeTransform(), adjuster::setFreeTransform);
	}
}
