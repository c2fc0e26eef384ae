package com.alrofen.FileView;

import android.widget.ListView;

import java.io.File;

/**
 * The same listing in delete mode: a tap on a drawing asks whether to delete it.
 */
public class FileDeleter2 extends DirectoryListing implements FileThisDeleter
{
	private File selected;

	public FileDeleter2(File directory, ListView listView)
	{
		super(directory, listView);
	}

	@Override
	protected void openFile(File file)
	{
		selected = file;
		FileViewHelper.getDeleteController().ask(this, file.getName());
	}

	/** Deletes the drawing and its cached preview. */
	@Override
	public void deleteThisFile()
	{
		selected.delete();
		new File(FileViewHelper.getOpenable().getPreviewFilename(selected.getAbsolutePath())).delete();
	}
}
