/*
 * Holds one shared object that gives the file list's toolbar its file window, delete listener and
 * activity. The argument form of getInstance creates it on the first call and ignores arguments on
 * later calls. The no-argument form returns null before creation and after releaseInstance.
 */
package com.alrofen.Toolbar;

import android.app.Activity;

import com.alrofen.FileView.Openable;
import com.alrofen.Popover.DeleteFileListener;
import com.alrofen.TurboViewer.VersionGetter;

/**
 * What the file list's toolbar reaches: the file window and the activity.
 */
public class ToolBarHelper
{
	private static ToolBarHelper instance = null;

	private Openable openable;
	private DeleteFileListener deleteFileListener;
	private Activity activity;

	private ToolBarHelper(Openable openable, DeleteFileListener deleteFileListener, Activity activity)
	{
		this.openable = openable;
		this.deleteFileListener = deleteFileListener;
		this.activity = activity;
	}

	/**
	 * Synchronized, so only one instance is created; after the first call, every argument has no
	 * effect.
	 */
	public static synchronized ToolBarHelper getInstance(Openable openable, DeleteFileListener deleteFileListener, Activity activity, Opener opener, VersionGetter versionGetter)
	{
		if (instance == null)
			instance = new ToolBarHelper(openable, deleteFileListener, activity);
		return instance;
	}

	public static ToolBarHelper getInstance()
	{
		return instance;
	}

	public static void releaseInstance()
	{
		instance = null;
	}

	public Openable getOpenable()
	{
		return openable;
	}

	public DeleteFileListener getDeleteFileListener()
	{
		return deleteFileListener;
	}

	public Activity getActivity()
	{
		return activity;
	}
}
