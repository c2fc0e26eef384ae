package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.alrofen.TurboViewer.R;

/**
 * The Layouts popover: the drawing's layouts, a tap selects one; the background colour.
 */
public class TextActionController implements Runnable, AdapterView.OnItemClickListener, View.OnClickListener
{
	private PopoverController popover;

	public TextActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_layouts, this);
	}

	public void refresh()
	{
		popover.refresh();
	}

	/** The popover's binder: the layout names and the background colours. */
	@Override
	public void run()
	{
		popover.bindNames(popover.helper().getLayoutChanger().getLayoutNames(), this);
		popover.addButtons(R.id.background_row, R.array.background_names, this);
	}

	/** A tap on a name selects that layout. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		LayoutChanger changer = popover.helper().getLayoutChanger();
		changer.selectLayout(position);
		changer.updateGLScreen();
	}

	/** A background button sets that colour. */
	@Override
	public void onClick(View v)
	{
		LayoutChanger changer = popover.helper().getLayoutChanger();
		changer.setBackground(PopoverController.indexOf(v));
		changer.updateGLScreen();
	}
}
