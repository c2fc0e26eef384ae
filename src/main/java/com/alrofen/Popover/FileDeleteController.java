package com.alrofen.Popover;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.alrofen.FileView.FileThisDeleter;
import com.alrofen.FileView.FileViewHelper;
import com.alrofen.FileView.Openable;
import com.alrofen.TurboViewer.R;

/**
 * The file list's delete button: it switches the list into delete mode and back; in delete mode
 * a tap on a drawing asks, naming it, whether to delete it.
 */
public class FileDeleteController implements View.OnClickListener, DialogInterface.OnClickListener, DeleteDoneListener, YesOperator, NoOperator
{
	private Activity activity;
	private Button button;
	private DeleteFileListener listener;
	private boolean inDelete = false;
	private FileThisDeleter target;

	public FileDeleteController(Activity activity, Button button, Openable openable, DeleteFileListener listener)
	{
		this.activity = activity;
		this.button = button;
		this.listener = listener;
		FileViewHelper.setDeleteController(this);
		button.setOnClickListener(this);
		refresh();
	}

	/** Asks the user whether to delete the drawing of the delete-mode listing. */
	public void ask(FileThisDeleter target, String name)
	{
		this.target = target;
		new AlertDialog.Builder(activity)
			.setTitle(R.string.delete_title)
			.setMessage(activity.getString(R.string.delete_question, name))
			.setPositiveButton(R.string.btn_Yes, this)
			.setNegativeButton(R.string.btn_No, this)
			.show();
	}

	@Override
	public void onClick(View v)
	{
		if (inDelete)
			listener.endDelete();
		else
		{
			setInDelete();
			listener.beginDelete();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
			onYes();
		else
			onNo();
	}

	@Override
	public void onYes()
	{
		target.deleteThisFile();
		listener.endDelete();
	}

	@Override
	public void onNo()
	{
		listener.endDelete();
	}

	@Override
	public void setInDelete()
	{
		inDelete = true;
		refresh();
	}

	public void refresh()
	{
		button.setText(inDelete ? R.string.btn_Cancel : R.string.btn_Delete);
	}

	/** The button back to its normal state, once the listing is normal again. */
	public void start()
	{
		inDelete = false;
		refresh();
	}

	/** Leaves delete mode when the list has moved to another folder. */
	public void confirm()
	{
		start();
	}
}
