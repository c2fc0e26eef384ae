/*
 * A click listener that dismisses its given popup window, whatever view was clicked.
 */
package com.alrofen.Popover;

import android.view.View;
import android.widget.PopupWindow;

public class PopoverDismissListener implements View.OnClickListener
{
	private PopupWindow popupWindow;

	public PopoverDismissListener(PopupWindow popupWindow)
	{
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v)
	{
		popupWindow.dismiss();
	}
}
