/*
 * Exercises the start screen's file list against folders and files laid out under home() before
 * start(). It covers folder navigation with the up button, the order and filtering of rows, row
 * previews, and the dialogs shown when the card is missing or the home folder cannot be made. The
 * no-card tests build the activity themselves with storage unmounted and call end() between runs,
 * because each run leaves statics that the next start would otherwise see.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrofen.FileView.PreviewImageView;
import com.alrofen.stubs.Engine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class FileListTest extends ViewerTest
{
	/**
	 * The caption shows the current folder and the up button carries the parent's name. At the top
	 * the button is GONE and upCaption is null, so its text is not checked.
	 */
	private void assertLevel(String caption, String upCaption, int upVisibility)
	{
		assertEquals(caption, ((TextView) view(R.id.vm_session_info)).getText().toString());
		Button up = view(R.id.vm_session_charge);
		assertEquals(upVisibility, up.getVisibility());
		if (upCaption != null)
			assertEquals(upCaption, up.getText().toString());
	}

	@Test
	public void entersTwoFoldersAndComesBackUp() throws Exception
	{
		// dxf makes both nested folders, so Plans holds only Floor, and Floor holds only
		// Kitchen.dxf.
		dxf(new File(home(), "Plans/Floor"), "Kitchen.dxf", new String[] { "0:7" }, new String[0], new String[0]);
		start();
		// The top folder is captioned TurboViewer, the name of home().
		assertLevel("TurboViewer", null, View.GONE);

		tapRow("Plans");
		assertLevel("Plans", "TurboViewer", View.VISIBLE);
		assertEquals(Arrays.asList("Floor"), rows());

		tapRow("Floor");
		assertLevel("Floor", "Plans", View.VISIBLE);
		assertEquals(Arrays.asList("Kitchen.dxf"), rows());

		// Each press of the up button goes back one level and lists the parent again.
		view(R.id.vm_session_charge).performClick();
		assertLevel("Plans", "TurboViewer", View.VISIBLE);
		assertEquals(Arrays.asList("Floor"), rows());

		view(R.id.vm_session_charge).performClick();
		assertLevel("TurboViewer", null, View.GONE);
		assertTrue(rows().contains("Sample.dxf"));
	}

	@Test
	public void aFileWhereTheFolderGoesIsReported() throws Exception
	{
		// home() is made as a plain file, so the start cannot create the folder there and reports
		// the failure in an alert.
		home().getParentFile().mkdirs();
		home().createNewFile();
		start();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Folder creating failure"));
	}

	@Test
	public void foldersComeFirstAndDotNamesAndOtherFilesAreHidden() throws Exception
	{
		File home = home();
		new File(home, "Zone").mkdirs();
		new File(home, ".previews").mkdirs();
		new File(home, ".hidden.dxf").createNewFile();
		new File(home, "notes.txt").createNewFile();
		new File(home, "b.DWG").createNewFile();
		new File(home, "a.dxf").createNewFile();
		start();
		// Folders come first, then drawings. Dot names such as .previews and .hidden.dxf and the
		// .txt file are left out, and the extension match ignores case, as b.DWG shows. TV_Fonts
		// is not made here, yet it is expected as a folder after the start. Sample.dxf sorting
		// before a.dxf matches a name order in which capitals come first.
		assertEquals(Arrays.asList("TV_Fonts", "Zone", "Sample.dxf", "a.dxf", "b.DWG"), rows());
	}

	/**
	 * Writes a blank square PNG of size by size pixels, making its folders first; only the width
	 * is checked later.
	 */
	private static void png(File file, int size) throws Exception
	{
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * Builds a fresh row view for the named file through the adapter, so the preview reflects what
	 * the adapter finds now; null means the row has no image. The name must be listed, or indexOf
	 * gives -1.
	 */
	private Bitmap rowImage(String name)
	{
		ListView list = view(R.id.file_list);
		View row = list.getAdapter().getView(rows().indexOf(name), null, list);
		BitmapDrawable image = (BitmapDrawable) ((PreviewImageView) row.findViewById(R.id.file_preview)).getDrawable();
		return image == null ? null : image.getBitmap();
	}

	@Test
	public void aRowShowsTheCachedPreviewElseTheEmbeddedOneElseNone() throws Exception
	{
		File home = home();
		File cached = dxf(home, "cached.dxf", new String[] { "0:7" }, new String[0], new String[0]);
		// A cached preview lives in .previews under the drawing's full name plus .png, and its
		// 5-pixel width tells it apart.
		png(new File(home, ".previews/cached.dxf.png"), 5);
		ByteArrayOutputStream embedded = new ByteArrayOutputStream();
		Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, embedded);
		// An embedded thumbnail is a THUMBNAILIMAGE section with its byte count under group 90 and
		// the bytes as upper-case hex under group 310; its 3-pixel width marks it.
		StringBuilder hex = new StringBuilder();
		for (byte b : embedded.toByteArray())
			hex.append(String.format("%02X", b));
		FileWriter out = new FileWriter(new File(home, "embedded.dxf"));
		out.write("0\nSECTION\n2\nTHUMBNAILIMAGE\n90\n" + embedded.size() + "\n310\n" + hex + "\n0\nENDSEC\n0\nEOF\n");
		out.close();
		dxf(home, "plain.dxf", new String[] { "0:7" }, new String[0], new String[0]);
		start();

		// cached.dxf has only the cached preview, embedded.dxf only the embedded one, and
		// plain.dxf neither.
		assertEquals(5, rowImage(cached.getName()).getWidth());
		assertEquals(3, rowImage("embedded.dxf").getWidth());
		assertNull(rowImage("plain.dxf"));
	}

	/**
	 * Builds and sets up the activity directly rather than through start(), which would mount the
	 * card. With storage unmounted, the start must show a dialog and list nothing.
	 */
	private AlertDialog startWithoutCard()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		controller = Robolectric.buildActivity(TurboViewerActivity.class).setup();
		activity = controller.get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(rows().isEmpty());
		return dialog;
	}

	@Test
	public void withoutCardRetryContinueAndCancel() throws Exception
	{
		AlertDialog dialog = startWithoutCard();
		// Retry: with the card mounted again, the positive button copies the sample to the card
		// and lists it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(new File(home(), "Sample.dxf").isFile());
		assertTrue(rows().contains("Sample.dxf"));
		end();

		dialog = startWithoutCard();
		// Continue: the negative button falls back to a TurboViewer folder inside the app's
		// private TurboViewer directory.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		File internal = new File(activity.getDir("TurboViewer", Context.MODE_PRIVATE), "TurboViewer");
		assertTrue(new File(internal, "Sample.dxf").isFile());
		assertTrue(rows().contains("Sample.dxf"));
		end();

		dialog = startWithoutCard();
		// The neutral button gives up and finishes the activity.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	/** A second start, without a card: Continue lists the internal folder and reads the settings saved there. */
	@Test
	public void continueAfterASecondStartReadsTheSettingsOfTheInternalFolder() throws Exception
	{
		// The first start, which has a card, is ended without end(), so its instances are left to
		// be finalized later.
		start();
		controller.pause().stop().destroy();
		File internal = new File(activity.getDir("TurboViewer", Context.MODE_PRIVATE), "TurboViewer");
		internal.mkdirs();
		// settings.ini holds two booleans written with ObjectOutputStream, and the second run must
		// read this file from the internal folder rather than from the card.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(internal, "settings.ini")));
		out.writeBoolean(false);
		out.writeBoolean(true);
		out.close();
		AlertDialog dialog = startWithoutCard();
		// The first start's finalizers run before Continue is pressed, so Continue has to work
		// after them.
		System.gc();
		System.runFinalization();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(rows().contains("Sample.dxf"));
		// SettingsTest writes the same two booleans to the card and expects navigation mode on, so
		// this shows that the internal file was read.
		assertTrue(Engine.get().navigationMode);
	}
}
