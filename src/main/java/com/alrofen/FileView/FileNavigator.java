package com.alrofen.FileView;

import android.widget.ListView;

import java.io.File;

/**
 * Moves the file list from a folder to its parent.
 */
public class FileNavigator
{
	private int step;
	private File directory;
	private ListView listView;

	/** step: the levels to move, -1 for the parent folder. */
	public FileNavigator(int step, File directory, ListView listView)
	{
		this.step = step;
		this.directory = directory;
		this.listView = listView;
	}

	/** Moves step + offset levels, up while that is negative, and lists the folder reached. */
	public void navigate(int offset)
	{
		Openable openable = FileViewHelper.getOpenable();
		File target = directory;
		for (int levels = step + offset; levels < 0 && target.getParentFile() != null; levels++)
		{
			target = target.getParentFile();
			openable.DecDepth();
		}
		openable.SetParentDir(target);
		openable.setDirectory(new DirectoryListing(target, listView));
	}
}
