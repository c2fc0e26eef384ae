/*
 * Base for the toolbars drawn over the GL view. It holds a static SharedToolBarHelper shared by
 * every subclass instance. initialize fetches the helper before the initViews chain runs, because
 * subclasses read its version info in initViews. Attaching tints the bar itself and counts the
 * instance; the release that brings the count to zero clears the helper.
 */
package com.alrofen.Toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class GLToolBar extends MainWndToolBar
{
	public GLToolBar(Context context) 
	{
		super(context);
	}	

	public GLToolBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	private static int instanceCount = 0;
	protected static SharedToolBarHelper sharedHelper = null;

	public static void resetSharedHelper() 
	{
		sharedHelper  = null;
	}
	
	/**
	 * mutate gives this view its own drawable state, so the alpha of 200 out of 255 does not
	 * affect other views sharing that background; the background must be non-null.
	 */
	protected void tintButton(View button)
	{
		button.getBackground().mutate().setAlpha(200);
	}
	
	public abstract void setButtonsEnabled(boolean flag);

	@Override
	public void initialize() 
	{
		if (sharedHelper == null)
			sharedHelper = SharedToolBarHelper.getInstance();
		super.initialize();
	}
	
	/**
	 * Hidden uses getHiddenVisibility, so subclasses control whether hiding keeps layout space.
	 */
	public void setToolbarVisible(
		boolean visible
	) 
	{
		setVisibility	(		visible 
					?	VISIBLE 
					:	getHiddenVisibility()
		);

	}
	
	@Override
	protected void onAttach() 
	{
		tintButton(this);
		instanceCount++;
	}


	@Override
	protected void releaseResources() 
	{
		if (--instanceCount == 0)
			sharedHelper = null;
	}

	protected int getHiddenVisibility() 
	{
		return GONE;
	}
}
