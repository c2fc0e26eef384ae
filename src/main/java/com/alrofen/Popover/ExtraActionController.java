package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrofen.TurboViewer.R;
import com.alrofen.TurboViewer.VersionGetter;

/**
 * The Views popover: the drawing's named views, the standard views (edition 2), the background colour.
 */
public class ExtraActionController
{
	private PopoverController popover;
	private Activity activity;

	private VersionGetter versionGetter;

	public ExtraActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx, VersionGetter versionGetter)
	{
		this.activity = activity;
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_views, this::bind);
		this.versionGetter = versionGetter;
	}

	public void refresh()
	{
		popover.refresh();
	}

	private void bind()
	{
		final ViewChanger changer = popover.helper().getViewChanger();
		ListView list = (ListView) popover.find(R.id.popover_list);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, changer.getViewNames()));
		list.setOnItemClickListener((parent, view, position, id) ->
		{
			changer.selectView(position);
			changer.updateGLScreen();
		});
		if (versionGetter.getVersion() == 2)
			popover.addButtons(R.id.standard_views, R.array.standard_view_names, index ->
			{
				changer.selectStandardView(index);
				changer.updateGLScreen();
			});
		else
			popover.find(R.id.standard_views).setVisibility(View.GONE);
		popover.bindBackgrounds(changer::setBackground, changer);
	}
}
