package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrofen.TurboViewer.R;

/**
 * The Layouts popover: the drawing's layouts, a tap selects one; the background colour.
 */
public class TextActionController
{
	private PopoverController popover;
	private Activity activity;

	public TextActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		this.activity = activity;
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_layouts, this::bind);
	}

	public void refresh()
	{
		popover.refresh();
	}

	private void bind()
	{
		final LayoutChanger changer = popover.helper().getLayoutChanger();
		ListView list = (ListView) popover.find(R.id.popover_list);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, changer.getLayoutNames()));
		list.setOnItemClickListener((parent, view, position, id) ->
		{
			changer.selectLayout(position);
			changer.updateGLScreen();
		});
		popover.bindBackgrounds(changer::setBackground, changer);
	}
}
