package com.alrofen.Popover;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alrofen.Toolbar.PopOverToolBar;
import com.alrofen.Toolbar.SharedToolBarHelper;
import com.alrofen.TurboViewer.R;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * A toolbar button's popover: widthPx x heightPx (the whole screen when compact), with a footer
 * whose close button dismisses it. Its binder reads the engine into the controls, when it is
 * shown and on refresh().
 */
public class PopoverController implements View.OnClickListener, WindowCloser
{
	private static SharedToolBarHelper sharedHelper = null;

	public static void reset()
	{
		sharedHelper = null;
	}

	private Activity activity;
	private ViewGroup content;
	private Runnable binder;
	private View button;
	private int widthPx;
	private int heightPx;
	private int layoutId;
	private PopupWindow popupWindow;

	public PopoverController(Activity activity, View button, int widthPx, int heightPx, int layoutId, Runnable binder)
	{
		this.activity = activity;
		this.binder = binder;
		this.button = button;
		this.widthPx = widthPx;
		this.heightPx = heightPx;
		this.layoutId = layoutId;
		if (sharedHelper == null)
			sharedHelper = SharedToolBarHelper.getInstance();
		button.setOnClickListener(this);
	}

	/** The drawing window, through the toolbars' shared helper. */
	SharedToolBarHelper helper()
	{
		return sharedHelper;
	}

	ViewGroup getContent()
	{
		return content;
	}

	View find(int id)
	{
		return content.findViewById(id);
	}

	@Override
	public void onClick(View v)
	{
		PopoverState.show(this);
		content = (ViewGroup) activity.getLayoutInflater().inflate(layoutId, null);
		popupWindow = new PopupWindow(content, widthPx, heightPx, true);
		((PopOverToolBar) content.findViewById(R.id.popover_footer)).attachToPopup(content, popupWindow);
		binder.run();
		popupWindow.showAtLocation(button, Gravity.CENTER, 0, 0);
	}

	public void refresh()
	{
		if (popupWindow != null && popupWindow.isShowing())
			binder.run();
	}

	@Override
	public void close()
	{
		if (popupWindow != null)
			popupWindow.dismiss();
	}

	/** Shows a setting in a check box: a change hands the new value on. */
	void bindCheck(int id, boolean value, final Consumer<Boolean> setter)
	{
		CheckBox check = (CheckBox) find(id);
		check.setOnCheckedChangeListener(null);
		check.setChecked(value);
		check.setOnCheckedChangeListener((v, checked) -> setter.accept(checked));
	}

	/** Fills a row with a button for each name of an array; a click hands its index on. */
	void addButtons(int rowId, int namesId, final IntConsumer action)
	{
		LinearLayout row = (LinearLayout) find(rowId);
		String[] names = activity.getResources().getStringArray(namesId);
		row.removeAllViews();
		for (int i = 0; i < names.length; i++)
		{
			final int index = i;
			Button button = new Button(activity);
			button.setText(names[i]);
			button.setOnClickListener(v -> action.accept(index));
			row.addView(button);
		}
	}

	/** Fills the popover's list with names: a tap selects one and the drawing is rendered again. */
	void bindNames(String[] names, final IntConsumer select, final ViewUpdater updater)
	{
		ListView list = (ListView) find(R.id.popover_list);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener((parent, view, position, id) ->
		{
			select.accept(position);
			updater.updateGLScreen();
		});
	}

	/** The preset background colours, shared by the Layouts and Views popovers. */
	void bindBackgrounds(final IntConsumer setter, final ViewUpdater updater)
	{
		addButtons(R.id.background_row, R.array.background_names, index ->
		{
			setter.accept(index);
			updater.updateGLScreen();
		});
	}
}
