/*
 * Drives the drawing screen of a started activity and checks what the user sees. It covers which
 * toolbars and buttons show in full screen and in each edition, how touches on the GL view reach
 * Engine.get(), and whether a paused renderer draws. Each test begins with start() from ViewerTest
 * and then reads the counters and fields that Engine.get() exposes after the action.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alrofen.ViewerView.ViewRenderer;
import com.alrofen.stubs.Engine;

import org.junit.Test;

import java.io.File;

public class DrawingScreenTest extends ViewerTest
{
	/**
	 * The upper and lower GL toolbars must share one visibility. The mode button is checked on its
	 * own: in every call here it holds the opposite state to the toolbars.
	 */
	private void assertToolbars(int visibility, int modeButton)
	{
		assertEquals(visibility, view(R.id.GL_ToolBarUp).getVisibility());
		assertEquals(visibility, view(R.id.GL_ToolBarDown).getVisibility());
		assertEquals(modeButton, view(R.id.ModeButton).getVisibility());
	}

	@Test
	public void fullScreenHidesTheToolbarsAndTheModeButtonBringsThemBack()
	{
		start();
		// The main menu button enters full screen, so both toolbars are GONE and the mode button
		// is VISIBLE as the way back.
		view(R.id.main_menu_button).performClick();
		assertToolbars(View.GONE, View.VISIBLE);
		view(R.id.ModeButton).performClick();
		assertToolbars(View.VISIBLE, View.INVISIBLE);

		// While a drawing is loading, changeScreenMode leaves the toolbars up; once loading stops,
		// the same call hides them.
		glWindow().startLoading();
		glWindow().changeScreenMode();
		assertToolbars(View.VISIBLE, View.INVISIBLE);
		glWindow().stopLoading();
		glWindow().changeScreenMode();
		assertToolbars(View.GONE, View.VISIBLE);
	}

	/** A second start in the same process: the finalizers of the first one leave its drawing and toolbars alone. */
	@Test
	public void aSecondStartOutlivesTheFinalizersOfTheFirst() throws Exception
	{
		start();
		controller.pause().stop().destroy();
		start();
		finish(open(new File(home(), "Sample.dxf")));
		// Forcing a collection here makes the first activity's finalizers run after the second one
		// is built, so the checks below fail if those finalizers touch the second one's drawing or
		// toolbars.
		System.gc();
		System.runFinalization();
		// Sample.dxf is expected to load with four layers.
		assertEquals(4, glWindow().getLayerCount());
		view(R.id.main_menu_button).performClick();
		view(R.id.ModeButton).performClick();
		assertToolbars(View.VISIBLE, View.INVISIBLE);
	}

	private void assertVisible(int right, int lower, int render, int views, int vectorize)
	{
		assertEquals(right, view(R.id.v_right_button).getVisibility());
		assertEquals(lower, view(R.id.GL_ToolBarDown).getVisibility());
		assertEquals(render, view(R.id.vs_screen_mode_button).getVisibility());
		assertEquals(views, view(R.id.vs_navigation_mode_button).getVisibility());
		assertEquals(vectorize, view(R.id.vs_free_trans_button).getVisibility());
	}

	@Test
	public void editionZeroHidesLayoutsAndTheLowerToolbar()
	{
		// The lambda is the VersionGetter, so the edition is 0 and all five buttons are expected
		// GONE.
		start(() -> 0);
		assertVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
	}

	@Test
	public void editionOneShowsOnlyTheViewsButtonBelow()
	{
		// Edition 1 keeps the layouts button, the lower toolbar and the views button, and hides
		// the render and vectorize buttons.
		start(() -> 1);
		assertVisible(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
	}

	@Test
	public void theActivityIsEditionTwoAndShowsAll()
	{
		start();
		// Without a VersionGetter the activity itself supplies the edition, which is 2.
		assertEquals(2, activity.getVersion());
		assertVisible(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
	}

	private void touch(View view, long time, int action)
	{
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state, so each
		// event is one touch at (100, 100) whose down and event times are equal.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100, 100, 0));
	}

	@Test
	public void aDoubleTapZoomsToTheExtentsOtherTouchesReachTheEngine()
	{
		start();
		View glview = view(R.id.glview);
		long t = SystemClock.uptimeMillis();
		// Two taps 150 ms apart, each lasting 50 ms, fall inside the platform's double-tap timeout
		// and must zoom to the extents exactly once.
		touch(glview, t, MotionEvent.ACTION_DOWN);
		touch(glview, t + 50, MotionEvent.ACTION_UP);
		touch(glview, t + 150, MotionEvent.ACTION_DOWN);
		touch(glview, t + 200, MotionEvent.ACTION_UP);
		assertEquals(1, Engine.get().zoomCount);

		// A move 2 s later belongs to no tap, so it is passed on: the touch count grows by one and
		// the last action seen is ACTION_MOVE.
		int touches = Engine.get().touchCount;
		touch(glview, t + 2000, MotionEvent.ACTION_MOVE);
		assertEquals(touches + 1, Engine.get().touchCount);
		assertEquals(MotionEvent.ACTION_MOVE, Engine.get().lastTouchAction);
	}

	@Test
	public void nothingIsDrawnWhileDrawingIsPausedAndASnapshotWaits() throws Exception
	{
		start();
		// The renderer is private to GLWindow, so it is read by reflection and driven directly
		// with a null GL10.
		ViewRenderer renderer = field(glWindow(), "renderer");
		glWindow().setPauseDraw();
		renderer.onDrawFrame(null);
		assertEquals(0, Engine.get().drawCount);
		glWindow().clearPauseDraw();
		renderer.onDrawFrame(null);
		assertEquals(1, Engine.get().drawCount);

		// With drawing paused again, the frame leaves the snapshot pending, so snapshotFile is
		// still set after it.
		glWindow().setPauseDraw();
		glWindow().snapshot(new File(home(), "Sample.dxf").getAbsolutePath());
		renderer.onDrawFrame(null);
		assertNotNull(field(renderer, "snapshotFile"));
	}
}
