package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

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
		final SettingsAdjuster adjuster = popover.helper().getSettingsAdjuster();
		bindCheck(R.id.lm_warnings, adjuster.getLMWarningsEnable()).setOnCheckedChangeListener((v, checked) -> adjuster.setLMWarningsEnable(checked));
		bindCheck(R.id.navigation_mode, adjuster.getNavigationMode()).setOnCheckedChangeListener((v, checked) -> adjuster.setNavigationMode(checked));
		bindCheck(R.id.free_transform, adjuster.getFreeTransform()).setOnCheckedChangeListener((v, checked) -> adjuster.setFreeTransform(checked));
	}

	private CompoundButton bindCheck(int id, boolean value)
	{
		CheckBox check = (CheckBox) popover.find(id);
		check.setOnCheckedChangeListener(null);
		check.setChecked(value);
		return check;
	}
}
