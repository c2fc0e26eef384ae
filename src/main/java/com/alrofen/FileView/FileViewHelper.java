/*
 * Holds, in static fields, the activity, the file window and the delete controller, which code in
 * this package reads through package-private getters. init sets the first two and
 * setDeleteController sets the third; FileDeleteController's constructor calls it with itself.
 * release clears all three, so a getter returns null before setup and after release.
 */
package com.alrofen.FileView;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.alrofen.Popover.DeleteFileListener;
import com.alrofen.Popover.FileDeleteController;

/**
 * What the listings of the file list reach: the activity, the file window and the delete button.
 */
public class FileViewHelper
{
	private static Activity activity = null;
	private static Openable openable = null;
	private static FileDeleteController deleteController = null;

	public static void init(Activity activity, Openable openable, DeleteFileListener deleteFileListener, RelativeLayout fileLayout)
	{
		FileViewHelper.activity = activity;
		FileViewHelper.openable = openable;
	}

	public static void release()
	{
		activity = null;
		openable = null;
		deleteController = null;
	}

	public static void setDeleteController(FileDeleteController controller)
	{
		deleteController = controller;
	}

	static Activity getActivity()
	{
		return activity;
	}

	static Openable getOpenable()
	{
		return openable;
	}

	static FileDeleteController getDeleteController()
	{
		return deleteController;
	}
}
