/*
 * Links the GL thread with the rest of the app: the GLSurfaceView calls the three callbacks, and
 * other threads call requestClear(), block() and takeSnapshot(). Flags shared between them are
 * read and written under this object's monitor, while the native draw and the PNG write run
 * outside it. A snapshot request is served after the next drawn frame and written to the path the
 * Openable gives as that file's preview.
 */
package com.alrofen.ViewerView;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.ConditionVariable;
import android.util.Log;

import com.alrofen.FileView.Openable;
import com.alrofen.Toolbar.DownGLToolBar;
import com.alrofen.Toolbar.UpGLToolBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the engine's scene on the GL thread. requestClear() hands the clearing of the scene to
 * the GL thread and block() waits for it; with no surface (no GL thread draws) they return at once.
 */
public class ViewRenderer implements GLSurfaceView.Renderer
{
	public ViewRenderer(int version, UpGLToolBar upToolBar, DownGLToolBar downToolBar, ScreenController screenController, Openable openable, GLDestroyer destroyer)
	{
		this.version = version;
		this.upToolBar = upToolBar;
		this.downToolBar = downToolBar;
		this.screenController = screenController;
		this.openable = openable;
		this.destroyer = destroyer;
	}

	private int version;
	private UpGLToolBar upToolBar;
	private DownGLToolBar downToolBar;
	private ScreenController screenController;
	private Openable openable;
	private GLDestroyer destroyer;
	private boolean surfaceReady = false;
	private boolean clearRequested = false;
	/**
	 * The condition starts open, so block() returns at once until a clear has been requested.
	 */
	private ConditionVariable cleared = new ConditionVariable(true);
	private String snapshotFile = null;
	private int width, height;

	@Override
	public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		surfaceReady = true;
		init(version);
	}

	@Override
	public synchronized void onSurfaceChanged(GL10 gl, int width, int height)
	{
		this.width = width;
		this.height = height;
		resize(width, height, upToolBar.getHeight(), downToolBar.getHeight());
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		String snapshot;
		synchronized (this)
		{
			if (clearRequested)
			{
				clear();
				clearRequested = false;
				cleared.open();
			}
		}
		// A pending clear above still completes while drawing is paused; a snapshot request waits
		// for a frame that is drawn.
		if (screenController.getPauseDraw())
			return;
		synchronized (this)
		{
			// The request is taken and reset together, so each request is saved once.
			snapshot = snapshotFile;
			snapshotFile = null;
		}
		draw();
		if (snapshot != null)
			saveSnapshot(gl, snapshot);
	}

	public synchronized boolean requestClear()
	{
		// Without a surface no frame would ever open the condition, so closing it here would leave
		// block() waiting forever.
		if (!surfaceReady)
			return false;
		clearRequested = true;
		cleared.close();
		return true;
	}

	public void block()
	{
		cleared.block();
	}

	public synchronized void takeSnapshot(String file)
	{
		snapshotFile = openable.getPreviewFilename(file);
	}

	public void release()
	{
		destroyer.destroyViewer();
	}

	private void saveSnapshot(GL10 gl, String fileName)
	{
		int[] pixels = new int[width * height];
		gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(pixels));
		int[] rows = new int[width * height];
		// glReadPixels starts at the bottom row, so row y becomes row height - 1 - y of the
		// bitmap.
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
			{
				int p = pixels[y * width + x]; // RGBA bytes read as a little-endian int: ABGR
				// Swaps the red and blue bytes into ARGB: opaque red read as 0xFF0000FF becomes
				// 0xFF000000 | 0x00FF0000 | 0x00 = 0xFFFF0000.
				rows[(height - 1 - y) * width + x] = (p & 0xff00ff00) | ((p & 0xff) << 16) | ((p >> 16) & 0xff);
			}
		try
		{
			File file = new File(fileName);
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			Bitmap.createBitmap(rows, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		catch (Exception e)
		{
			// A failed write is only logged; the frame itself has already been drawn.
			Log.e("M.F.", "Exception in ViewRenderer.saveSnapshot: ", e);
		}
	}

	private native void init(int version);
	private native void resize(int width, int height, int top, int bottom);
	private native void clear();
	private native void draw();
}
