/*
 * ListView whose three constructors each pass the application context, not the supplied one, to
 * the superclass. As a result, getContext on this view returns the application context.
 */
package com.alrofen.Popover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

class PopoverListView extends ListView
{
	public PopoverListView(Context context) 
	{
		super(context.getApplicationContext());
	}

	public PopoverListView(Context context, AttributeSet attrs) 
	{
		super(context.getApplicationContext(), attrs);
	}
	
	public PopoverListView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context.getApplicationContext(), attrs, defStyle);
	}
}
