/*
 * Robolectric tests of delete mode in the file list, driven through the ViewerTest helpers. Each
 * test writes two one-layer DXF drawings and a cached preview for one.dxf, starts the viewer,
 * enters delete mode with the delete button and taps rows. The tests check which files survive,
 * which rows remain, the dialog text, and that the button label returns to Delete.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class DeleteTest extends ViewerTest
{
	private File one;
	private File two;
	private File preview;

	private void startWithTwoDrawings(String folder) throws Exception
	{
		File dir = new File(home(), folder);
		one = dxf(dir, "one.dxf", new String[] { "0:7" }, new String[0], new String[0]);
		two = dxf(dir, "two.dxf", new String[] { "0:7" }, new String[0], new String[0]);
		// This is where one.dxf's cached preview is expected, so the Yes test can check that the
		// deleter removes it too; with an empty folder, File collapses the doubled slash.
		preview = new File(home(), ".previews/" + folder + "/one.dxf.png");
		preview.getParentFile().mkdirs();
		preview.createNewFile();
		start();
		if (folder.length() > 0)
			tapRow(folder);
	}

	private String deleteButton()
	{
		return ((Button) view(R.id.v_cancel_button)).getText().toString();
	}

	private AlertDialog askToDeleteOne()
	{
		view(R.id.v_cancel_button).performClick();
		assertEquals("Cancel", deleteButton());
		tapRow("one.dxf");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete one.dxf?", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void deletesOneOfTwoDrawingsThroughTheDialog() throws Exception
	{
		startWithTwoDrawings("");
		askToDeleteOne().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Called before the checks so that queued UI work has run.
		idle();
		assertFalse(one.exists());
		assertFalse(preview.exists());
		assertTrue(two.exists());
		assertFalse(rows().contains("one.dxf"));
		assertTrue(rows().contains("two.dxf"));
		assertEquals("Delete", deleteButton());
	}

	@Test
	public void noDeletesNothingAndLeavesDeleteMode() throws Exception
	{
		startWithTwoDrawings("");
		askToDeleteOne().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(one.exists());
		assertTrue(preview.exists());
		assertEquals("Delete", deleteButton());
	}

	@Test
	public void upOrAFolderLeavesDeleteMode() throws Exception
	{
		startWithTwoDrawings("Plans");
		view(R.id.v_cancel_button).performClick();
		view(R.id.vm_session_charge).performClick();
		assertEquals("Delete", deleteButton());
		// Back in the home folder and out of delete mode, this tap opens Sample.dxf; that reaches
		// the licence message instead of a delete question, and the file stays.
		tapRow("Sample.dxf");
		assertEquals(activity.getString(R.string.not_licensed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(new File(home(), "Sample.dxf").exists());
		view(R.id.v_cancel_button).performClick();
		// Entering a folder from delete mode also resets the label.
		tapRow("Plans");
		assertEquals("Delete", deleteButton());
	}
}
