package com.alrofen.Toolbar;

import android.view.View;

/**
 * Back from the drawing to the file list.
 */
public class TitleClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		SharedToolBarHelper.getInstance().getFileOpener().setFileView(Opener.MODE_SECONDARY);
	}
}
