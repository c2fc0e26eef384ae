package com.alrofen.TurboViewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The start under Robolectric (not part of the test run): mvn -B -q test -Dtest=Launch [-Dsdcard=DIR].
 * A device with an SD card holding the files and folders of DIR; prints the file list and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
	@Test
	public void start() throws Exception
	{
		// Mounted, so the start shows no missing-card dialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String sdcard = System.getProperty("sdcard");
		// Copied before the activity starts, so the list includes DIR's entries.
		if (sdcard != null)
			copyTree(new File(sdcard), new File(Environment.getExternalStorageDirectory(), "TurboViewer"));
		Activity activity = Robolectric.buildActivity(TurboViewerActivity.class).setup().get();
		ListAdapter rows = ((ListView) activity.findViewById(R.id.file_list)).getAdapter();
		System.out.println("File list:");
		for (int i = 0; i < rows.getCount(); i++)
		{
			// The list's items are Files; folders print with a trailing "/".
			File row = (File) rows.getItem(i);
			System.out.println("  " + row.getName() + (row.isDirectory() ? "/" : ""));
		}
		View window = activity.getWindow().getDecorView();
		// The decor view is laid out by setup(); NATIVE graphics mode makes draw() paint real
		// pixels.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// Relative to the working directory, which is the project folder under mvn.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** DIR's files and folders, with their contents, into the card's TurboViewer folder. */
	private static void copyTree(File from, File to) throws Exception
	{
		File[] files = from.listFiles();
		// A missing DIR, or one that is not a folder, copies nothing.
		if (files == null)
			return;
		to.mkdirs();
		for (File file : files)
			if (file.isDirectory())
				copyTree(file, new File(to, file.getName()));
			else
				Files.copy(file.toPath(), new File(to, file.getName()).toPath());
	}
}
