/*
 * Base for main-window toolbars that adds a post-initialization hook, a refresh hook, a release
 * hook run from finalize, and a popover size derived from the display. computeLayout starts from a
 * 360 x 500 dp box. It turns the box landscape when the screen is wider than tall and the box
 * height exceeds three quarters of the screen height. It then switches to full-screen compact mode
 * when either side still exceeds three quarters of the screen.
 */
package com.alrofen.Toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public abstract class MainWndToolBar extends ToolBar
{

	public MainWndToolBar(Context context) 
	{
		super(context);
	}

	public MainWndToolBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	private int widthPx = 0;
	private int heightPx = 0;
	
	public abstract void onLayoutComplete	(			);
	public abstract void refreshControls	(			);
	
	@Override
	public void initialize() 
	{
		// Views and listeners must exist before onLayoutComplete, since subclasses tint those
		// views there.
		super.initialize	(		);
		onLayoutComplete	(		);
	}
	
	@Override
	public void finalize() 
	{
		try 
		{
			// ToolBar's finalize runs first, then releaseResources; anything thrown is logged, not
			// rethrown.
			super.finalize		(								);
			releaseResources	(								);
		} 
		catch (Throwable t) 
		{
			Log.e("M.F.", "Some thrown in MainWndToolBar.finalize", t);
		}
	}
	
	protected abstract void releaseResources();
	
	private boolean portrait = true;
	private boolean compact = false;
	
	public void computeLayout() 
	{
		Display display = ((WindowManager) hostActivity.	getSystemService(Context.WINDOW_SERVICE))	.getDefaultDisplay	(		   																											);
	    DisplayMetrics metrics = new DisplayMetrics		(						                     																			);
	    display.getMetrics(metrics);

	    // Example at density 2: 360 dp gives 720 px and 500 dp gives 1000 px. On a 1920x1080
	    // landscape screen, 1000 > (1080/4)*3 = 810, so the box swaps to 1000x720. Neither 1000 >
	    // 1440 nor 720 > 810 holds, so it is not compact.
	    int defaultWidthPx	= (int) TypedValue.	applyDimension(TypedValue.	COMPLEX_UNIT_DIP, 360, metrics);
	    int defaultHeightPx	= (int) TypedValue.	applyDimension(TypedValue.	COMPLEX_UNIT_DIP, 500, metrics);
	    
	    int	 screenWidth	= display.							  getWidth						(						                     									);
	    int	 screenHeight	= display.							  getHeight						(						                     									);
	    
	    // Reset on each call so values from a previous orientation do not carry over.
	    portrait		= true;
	    compact 		= false;
	    widthPx			= defaultWidthPx;
	    heightPx		= defaultHeightPx;

	    // landscape: swap the default width and height
	    if (	screenWidth > screenHeight && 
	    		defaultHeightPx > (screenHeight/4)*3 	)
	    {
	    	portrait 	= false;
		    widthPx		= defaultHeightPx;
		    heightPx	= defaultWidthPx;
	    }

	    // Integer division floors before multiplying, e.g. a 1001 px side gives (1001/4)*3 = 250*3
	    // = 750.
	    compact = (widthPx > (screenWidth/4)*3 || heightPx > (screenHeight/4)*3);

	    if (compact) // too large for the screen, use the whole screen
	    {
		    // Compact mode uses the full screen size, and the portrait flag set above is kept.
		    widthPx		= screenWidth;
		    heightPx	= screenHeight;
	    }
	}
	
	public int getWidthPx	(						                		)
	{
		return 		 widthPx				;
	}
	
	public int getHeightPx(						                		)
	{
		return 		 heightPx				;
	}
	
	public boolean isPortrait()
	{
		return portrait;
	}
	
	public boolean isCompact()
	{
		return compact;
	}

}
