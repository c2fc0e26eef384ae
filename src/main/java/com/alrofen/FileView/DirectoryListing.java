/*
 * Lists one folder and reacts to its taps. display() reads the folder once into a fresh
 * ArrayAdapter and registers this object as the click listener. A folder tap hands a new plain
 * DirectoryListing to the Openable from FileViewHelper. A drawing tap goes through openFile(), the
 * hook a subclass overrides to act on the file instead of opening it.
 */
package com.alrofen.FileView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrofen.TurboViewer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rows of a folder: its sub-folders, then its drawings, each sorted by name; dot-names are hidden.
 * A tap on a folder enters it (leaving delete mode), a tap on a drawing opens it.
 */
public class DirectoryListing extends DirectoryEntry implements AdapterView.OnItemClickListener
{
	protected File directory;
	protected ListView listView;

	public DirectoryListing(File directory, ListView listView)
	{
		this.directory = directory;
		this.listView = listView;
	}

	@Override
	public void display()
	{
		ArrayList<File> rows = new ArrayList<File>();
		// A null folder, or a listFiles() call that returns null, gives an empty list rather than
		// an error.
		File[] files = directory == null ? null : directory.listFiles();
		if (files != null)
		{
			// Files sort by path string, so names sort case-sensitively on Unix-like systems; the
			// two passes below keep that order among folders and among drawings.
			Arrays.sort(files);
			for (File file : files)
				if (file.isDirectory() && !file.getName().startsWith("."))
					rows.add(file);
			for (File file : files)
				if (isDrawing(file))
					rows.add(file);
		}
		listView.setAdapter(new ArrayAdapter<File>(FileViewHelper.getActivity(), R.layout.file_row, rows)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View row = convertView != null ? convertView : FileViewHelper.getActivity().getLayoutInflater().inflate(R.layout.file_row, parent, false);
				File file = getItem(position);
				((TextView) row.findViewById(R.id.file_name)).setText(file.getName());
				((PreviewImageView) row.findViewById(R.id.file_preview)).setImageBitmap(file.isDirectory() ? null : loadPreview(file));
				return row;
			}
		});
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		File file = (File) parent.getItemAtPosition(position);
		Openable openable = FileViewHelper.getOpenable();
		if (file.isDirectory())
		{
			openable.IncDepth();
			openable.SetParentDir(file);
			// This is a plain DirectoryListing, not the delete-mode subclass, so entering a folder
			// always ends delete mode; confirm() then puts the button's label back.
			openable.setDirectory(new DirectoryListing(file, listView));
			FileViewHelper.getDeleteController().confirm();
		}
		else
			openFile(file);
	}

	protected void openFile(File file)
	{
		FileViewHelper.getOpenable().OpenFile(file);
	}

	static boolean isDrawing(File file)
	{
		// The name is lower-cased, so "Plan.DXF" matches, while ".old.dwg" is skipped as hidden.
		String name = file.getName().toLowerCase();
		return file.isFile() && !name.startsWith(".") && (name.endsWith(".dwg") || name.endsWith(".dxf"));
	}

	/** The cached preview PNG when there is one, else the drawing's own preview, else none. */
	static Bitmap loadPreview(File file)
	{
		Openable openable = FileViewHelper.getOpenable();
		File cached = new File(openable.getPreviewFilename(file.getAbsolutePath()));
		if (cached.exists())
			return BitmapFactory.decodeFile(cached.getAbsolutePath());
		return openable.loadPreviewImage(file.getAbsolutePath());
	}
}
