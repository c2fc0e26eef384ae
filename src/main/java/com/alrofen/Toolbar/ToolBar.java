/*
 * Root LinearLayout for all toolbars. Each constructor casts its context to Activity, stores it in
 * a static shared by every instance, and calls the subclass onAttach hook. Subclass instance
 * fields are not yet initialized at that point. initialize runs initViews and then bindListeners.
 * A static count tracks constructed instances, and finalize clears the activity when the count
 * reaches zero.
 */
package com.alrofen.Toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

abstract class ToolBar extends LinearLayout
{
	public ToolBar(Context context) 
	{
		super(context);
		registerActivity(context);
	}

	public ToolBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		registerActivity(context);
	}
	
	private static int instanceCount = 0;
	protected static Activity hostActivity = null;

	/**
	 * Runs inside the superclass constructor, so onAttach must not rely on subclass instance
	 * fields.
	 */
	private void registerActivity(Context context) 
	{
		instanceCount++;
		// Throws ClassCastException if the view is created with a context that is not an Activity.
		hostActivity = (Activity) context;
		onAttach();
	}

	public static void resetStatics() 
	{
		hostActivity = null;
		instanceCount = 0;
	}
	
	protected abstract void initViews	(			);
	protected abstract void bindListeners	(			);

	public void initialize	(					                		)
	{
		initViews();
		bindListeners();
	}

	protected abstract void onAttach	(			);

	@Override
	public void finalize() 
	{
		try 
		{
			super.finalize	(								);
			Log.d("M.F.", "Some MainWndToolBar finalized");
			// Pre-decrement, so only the finalize that brings the count to zero clears the shared
			// activity.
			if (--instanceCount == 0)
				hostActivity = null;
		} 
		catch (Throwable t) 
		{
			Log.e("M.F.", "Some thrown in MainWndToolBar.finalize", t);
		}
	}
}
