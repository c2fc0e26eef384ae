package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;

import com.alrofen.TurboViewer.R;

/**
 * The Layouts popover: the drawing's layouts, a tap selects one; the background colour.
 */
public class TextActionController
{
	private PopoverController popover;

	public TextActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_layouts, this::bind);
	}

	public void refresh()
	{
		popover.refresh();
	}

	private void bind()
	{
		final LayoutChanger changer = popover.helper().getLayoutChanger();
		popover.bindNames(changer.getLayoutNames(), changer::selectLayout, changer);
		popover.bindBackgrounds(changer::setBackground, changer);
	}
}
