package com.alrofen.FileView;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.alrofen.Popover.DeleteFileListener;

/**
 * What the listings of the file list reach: the activity and the file window.
 */
public class FileViewHelper
{
	private static Activity activity = null;
	private static Openable openable = null;

	public static void init(Activity activity, Openable openable, DeleteFileListener deleteFileListener, RelativeLayout fileLayout)
	{
		FileViewHelper.activity = activity;
		FileViewHelper.openable = openable;
	}

	public static void release()
	{
		activity = null;
		openable = null;
	}

	static Activity getActivity()
	{
		return activity;
	}

	static Openable getOpenable()
	{
		return openable;
	}
}
