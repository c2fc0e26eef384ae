package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.alrofen.TurboViewer.R;
import com.alrofen.TurboViewer.VersionGetter;

/**
 * The Views popover: the drawing's named views, the standard views (edition 2), the background colour.
 */
public class ExtraActionController implements Runnable, AdapterView.OnItemClickListener, View.OnClickListener
{
	private PopoverController popover;
	private VersionGetter versionGetter;

	public ExtraActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx, VersionGetter versionGetter)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_views, this);
		this.versionGetter = versionGetter;
	}

	public void refresh()
	{
		popover.refresh();
	}

	/** The popover's binder: the view names, the standard views and the background colours. */
	@Override
	public void run()
	{
		popover.bindNames(popover.helper().getViewChanger().getViewNames(), this);
		if (versionGetter.getVersion() == 2)
			popover.addButtons(R.id.standard_views, R.array.standard_view_names, this);
		else
			popover.find(R.id.standard_views).setVisibility(View.GONE);
		popover.addButtons(R.id.background_row, R.array.background_names, this);
	}

	/** A tap on a name selects that view. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ViewChanger changer = popover.helper().getViewChanger();
		changer.selectView(position);
		changer.updateGLScreen();
	}

	/** A standard view button selects that view, a background button sets that colour. */
	@Override
	public void onClick(View v)
	{
		ViewChanger changer = popover.helper().getViewChanger();
		if (((View) v.getParent()).getId() == R.id.standard_views)
			changer.selectStandardView(PopoverController.indexOf(v));
		else
			changer.setBackground(PopoverController.indexOf(v));
		changer.updateGLScreen();
	}
}
