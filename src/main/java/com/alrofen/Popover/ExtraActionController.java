package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;

import com.alrofen.TurboViewer.R;
import com.alrofen.TurboViewer.VersionGetter;

/**
 * The Views popover: the drawing's named views, the standard views (edition 2), the background colour.
 */
public class ExtraActionController
{
	private PopoverController popover;
	private VersionGetter versionGetter;

	public ExtraActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx, VersionGetter versionGetter)
	{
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
		popover.bindNames(changer.getViewNames(), changer::selectView, changer);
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
