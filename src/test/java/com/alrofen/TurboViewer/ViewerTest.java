/*
 * Base class for the activity tests: start builds TurboViewerActivity under Robolectric with the
 * card mounted and keeps the controller and activity in fields the helpers read. The helpers find
 * views and list rows, open popovers, reach the FileWindow and GLWindow instances, load a drawing
 * through a task and poll it to the end, reach private fields by reflection, and write DXF files.
 * end runs after every test and resets the toolbars' statics, so the next start sees nothing of
 * the previous one.
 */
package com.alrofen.TurboViewer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alrofen.Toolbar.FileViewToolBar;
import com.alrofen.Toolbar.GLToolBar;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts TurboViewerActivity on a device with an SD card, and ends it after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ViewerTest
{
	/**
	 * Set by start, or by a subclass that builds the activity itself, and cleared by end.
	 */
	protected ActivityController<TurboViewerActivity> controller;
	protected TurboViewerActivity activity;

	protected File home()
	{
		// The card's TurboViewer folder; it is not created here.
		return new File(Environment.getExternalStorageDirectory(), "TurboViewer");
	}

	protected TurboViewerActivity start()
	{
		return start(null);
	}

	/** Starts the activity; with a VersionGetter, the FileWindow is made with it before onCreate. */
	protected TurboViewerActivity start(VersionGetter edition)
	{
		// The card is mounted before building, since an unmounted card makes the start show a
		// dialog instead of the file list.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controller = Robolectric.buildActivity(TurboViewerActivity.class);
		activity = controller.get();
		if (edition != null)
			FileWindow.getInstance(activity, edition);
		// setup runs the activity through create, start and resume, so the views exist on return.
		controller.setup();
		return activity;
	}

	/**
	 * Ends the activity, and its toolbars with it: the toolbars count themselves in statics that
	 * their finalizers decrease, so these run now and the next test starts as a new process would.
	 */
	@After
	public void end()
	{
		// Null when the test never started an activity or was already ended.
		if (controller != null)
			controller.pause().stop().destroy();
		controller = null;
		activity = null;
		// Statics are cleared once, then again after the finalizers have run, so the decreases
		// those make leave no counts behind.
		FileViewToolBar.resetStatics();
		System.gc();
		System.runFinalization();
		FileViewToolBar.resetStatics();
		FileViewToolBar.resetSession();
		GLToolBar.resetSharedHelper();
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T view(int id)
	{
		// The cast is unchecked, so a wrong view type fails where the result is used.
		return (T) activity.findViewById(id);
	}

	protected List<String> rows()
	{
		ListAdapter adapter = ((ListView) view(R.id.file_list)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			names.add(((File) adapter.getItem(i)).getName());
		return names;
	}

	protected void tapRow(String name)
	{
		ListView list = view(R.id.file_list);
		// The name must be listed; otherwise the position is -1.
		int position = rows().indexOf(name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Lets posted work run, so the tapped folder's rows are in place on return.
		idle();
	}

	/** Clicks a toolbar button and returns the popover it shows. */
	protected PopupWindow popover(int buttonId)
	{
		view(buttonId).performClick();
		idle();
		// Robolectric's application shadow gives the most recently shown popup.
		return shadowOf(activity.getApplication()).getLatestPopupWindow();
	}

	protected static void idle()
	{
		// Runs every task queued on the main looper up to now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected FileWindow fileWindow()
	{
		// The activity is passed as the VersionGetter too, so it supplies edition 2 unless start
		// was given another.
		return FileWindow.getInstance(activity, activity);
	}

	protected GLWindow glWindow()
	{
		return GLWindow.getInstance(activity, fileWindow(), activity);
	}

	/** Opens a drawing behind the licence check, as GLWindow.applyPendingOpen does after it. */
	protected ViewerTask open(File file) throws Exception
	{
		GLWindow gl = glWindow();
		// Loading is started and the buttons disabled before the task exists, so the task runs in
		// the same state an open from the toolbar sets up.
		gl.startLoading();
		gl.enableButtons(false);
		// LoadProcTask needs GLWindow's private viewerLayout and renderer, which are read by
		// reflection.
		LoadProcTask load = new LoadProcTask(activity, file, gl, fileWindow(), field(gl, "viewerLayout"), gl, field(gl, "renderer"), gl);
		// createTask is private, so it is called by reflection with a thread name and 300.
		Method createTask = GLWindow.class.getDeclaredMethod("createTask", ProcTask.class, String.class, int.class);
		createTask.setAccessible(true);
		ViewerTask task = (ViewerTask) createTask.invoke(gl, load, "LoadingThread", 300);
		// Stored as currentTask, so code that looks for the running task, such as the vectorize
		// test, finds it.
		setField(gl, "currentTask", task);
		task.execute((Void[]) null);
		return task;
	}

	protected static void finish(ViewerTask task) throws InterruptedException
	{
		// Polls up to 1000 times, about 5 s of sleeps plus looper work, until getLoaderStatus
		// returns 2. After the last try it returns without failing.
		for (int i = 0; i < 1000 && task.getLoaderStatus() != 2; i++)
		{
			idle();
			Thread.sleep(5);
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception
	{
		// getDeclaredField looks only at the runtime class, not its superclasses, and throws
		// NoSuchFieldException when the field is not declared there.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	protected static void setField(Object owner, String name, Object value) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}

	/**
	 * Writes an ASCII DXF: layers as "name:colour" (a negative colour is off), named views, paper layouts.
	 */
	protected static File dxf(File dir, String name, String[] layers, String[] views, String[] layouts) throws IOException
	{
		// Each value follows its group code on the next line: 2 for names, 62 for a layer colour
		// and 1 for a layout name.
		StringBuilder s = new StringBuilder("0\nSECTION\n2\nTABLES\n0\nTABLE\n2\nLAYER\n");
		for (String layer : layers)
			s.append("0\nLAYER\n2\n").append(layer.split(":")[0]).append("\n62\n").append(layer.split(":")[1]).append("\n");
		s.append("0\nENDTAB\n0\nTABLE\n2\nVIEW\n");
		for (String v : views)
			s.append("0\nVIEW\n2\n").append(v).append("\n");
		// One LINE on layer 0 from (0,0,0) to (10,10,0) gives the drawing an extent.
		s.append("0\nENDTAB\n0\nENDSEC\n0\nSECTION\n2\nENTITIES\n0\nLINE\n8\n0\n10\n0\n20\n0\n30\n0\n11\n10\n21\n10\n31\n0\n0\nENDSEC\n0\nSECTION\n2\nOBJECTS\n");
		for (String layout : layouts)
			s.append("0\nLAYOUT\n100\nAcDbLayout\n1\n").append(layout).append("\n");
		s.append("0\nENDSEC\n0\nEOF\n");
		// Makes any missing folders, nested ones included, before writing.
		dir.mkdirs();
		File file = new File(dir, name);
		FileWriter out = new FileWriter(file);
		out.write(s.toString());
		out.close();
		return file;
	}
}
