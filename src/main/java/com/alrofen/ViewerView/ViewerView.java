/*
 * Shows the drawing on a GL surface that draws only on request. Touches go first to a gesture
 * detector: a double tap zooms to extents through the controller, and every other event goes to
 * the native touch method, then a frame is requested. setupRenderer has to run before the view is
 * shown or detached, and setController before any double tap, because both fields are used without
 * null checks.
 */
package com.alrofen.ViewerView;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.alrofen.FileView.Openable;
import com.alrofen.Toolbar.DownGLToolBar;
import com.alrofen.Toolbar.UpGLToolBar;

/**
 * The drawing: the engine draws it through the ViewRenderer; touches go to the engine,
 * a double tap zooms to the extents.
 */
public class ViewerView extends GLSurfaceView
{
	public ViewerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The detector is built in the constructor, so it exists before any touch arrives.
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDoubleTap(MotionEvent e)
			{
				controller.zoomExtents();
				controller.updateGLScreen();
				return true;
			}
		});
	}

	private GestureDetector gestureDetector;
	private TouchActionOperator controller;
	private ViewRenderer renderer;

	public ViewRenderer setupRenderer(ViewRenderer renderer, int version, UpGLToolBar upToolBar, DownGLToolBar downToolBar, ScreenController screenController, Openable openable, GLDestroyer destroyer)
	{
		// Reuses a renderer the caller kept from before, or else builds a new one. Returning it
		// lets the caller keep it for the next setup.
		if (renderer == null)
			renderer = new ViewRenderer(version, upToolBar, downToolBar, screenController, openable, destroyer);
		this.renderer = renderer;
		setRenderer(renderer);
		// In this mode frames are drawn only on requestRender, which is why onTouchEvent asks for
		// one after each native touch.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		return renderer;
	}

	public void setController(TouchActionOperator controller)
	{
		this.controller = controller;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// An event the detector handles, such as a double tap, does not also reach the native
		// touch method.
		if (!gestureDetector.onTouchEvent(event))
		{
			touch(event.getActionMasked(), event.getX(), event.getY());
			requestRender();
		}
		// Always returns true, so this view keeps receiving the rest of each gesture.
		return true;
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Releases the renderer before the surface itself is detached.
		renderer.release();
		super.onDetachedFromWindow();
	}

	private native void touch(int action, float x, float y);
}
