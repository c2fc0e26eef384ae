/*
 * Toolbar placed inside a popup window, whose close button dismisses that popup. attachToPopup
 * holds the parent view group and window only for the duration of initialize. During it, initViews
 * finds the close button in the parent and bindListeners hands the window to the dismiss listener.
 * Both fields are then cleared, leaving the listener as the holder of the window.
 */
package com.alrofen.Toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.alrofen.Popover.PopoverDismissListener;

import com.alrofen.TurboViewer.R;

public class PopOverToolBar extends ToolBar
{
	public PopOverToolBar(Context context) 
	{
		super(context);
	}	

	public PopOverToolBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}	

	private static int instanceCount = 0;

	private ViewGroup parentView;
	private PopupWindow popupWindow;
	private ImageButton closeButton;
	
	@Override
	protected void initViews() 
	{
		closeButton 	= (ImageButton) parentView.findViewById(R.id.float_menu_footer_close	);
	}
	
	/**
	 * The parent must be non-null, since initViews searches it for the close button.
	 */
	public void attachToPopup(	ViewGroup parent, PopupWindow window)	
	{
		parentView = parent;
		popupWindow = window;
		initialize();
		parentView = null;
		popupWindow = null;
	}
	
	@Override
	protected void bindListeners() 
	{
		closeButton.setOnClickListener(new PopoverDismissListener(popupWindow));
	}
	
	@Override
	protected void onAttach() 
	{
		instanceCount++;
	}
	
	@Override
	public void finalize() 
	{
		closeButton	= null;
		parentView	= null;
		popupWindow	= null;
		super.finalize();
	}
}
