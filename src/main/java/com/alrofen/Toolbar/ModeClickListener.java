package com.alrofen.Toolbar;

import android.view.View;

/**
 * Full screen on and off: false hides the toolbars, true shows them again.
 */
public class ModeClickListener implements View.OnClickListener
{
	private static ScreenHider screenHider = null;

	private boolean screenMode;

	public ModeClickListener(boolean screenMode)
	{
		this.screenMode = screenMode;
	}

	public static void reset()
	{
		screenHider = null;
	}

	@Override
	public void onClick(View v)
	{
		if (screenHider == null)
			screenHider = SharedToolBarHelper.getInstance().getScreenHider();
		screenHider.setScreenMode(screenMode);
	}
}
