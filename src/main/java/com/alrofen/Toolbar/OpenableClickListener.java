package com.alrofen.Toolbar;

import android.view.View;

import com.alrofen.FileView.Openable;

/**
 * Up: to the parent folder of the file list.
 */
public class OpenableClickListener implements View.OnClickListener
{
	private Openable openable;

	public OpenableClickListener(Openable openable)
	{
		this.openable = openable;
	}

	@Override
	public void onClick(View v)
	{
		openable.OpenParentDir();
	}
}
