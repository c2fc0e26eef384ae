package com.alrofen.Popover;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alrofen.Toolbar.PopOverToolBar;
import com.alrofen.Toolbar.SharedToolBarHelper;
import com.alrofen.TurboViewer.R;

/**
 * A toolbar button's popover: widthPx x heightPx (the whole screen when compact), with a footer
 * whose close button dismisses it. Its binder (the controller that runs it) reads the engine into
 * the controls, when it is shown and on refresh().
 */
public class PopoverController implements View.OnClickListener, WindowCloser
{
	/**
	 * Shared by every popover. reset() drops it, so the next controller constructed fetches the
	 * instance again.
	 */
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
		// From here a click on the button builds and shows the popover.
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

	/**
	 * Only valid once the popover has been shown: until then content is null.
	 */
	View find(int id)
	{
		return content.findViewById(id);
	}

	@Override
	public void onClick(View v)
	{
		PopoverState.show(this);
		// Fresh views for every show, so getContent() and find() always reach the latest popover.
		// With no parent, the size comes from the PopupWindow below.
		content = (ViewGroup) activity.getLayoutInflater().inflate(layoutId, null);
		// Focusable, so the popup takes key input, Back included.
		popupWindow = new PopupWindow(content, widthPx, heightPx, true);
		((PopOverToolBar) content.findViewById(R.id.popover_footer)).attachToPopup(content, popupWindow);
		// The binder runs before showing, so the controls already hold the engine's values when
		// they appear.
		binder.run();
		// Gravity.CENTER with zero offsets centres the popup in the button's window, not on the
		// button.
		popupWindow.showAtLocation(button, Gravity.CENTER, 0, 0);
	}

	public void refresh()
	{
		// Does nothing if the popover was never shown or has been dismissed.
		if (popupWindow != null && popupWindow.isShowing())
			binder.run();
	}

	@Override
	public void close()
	{
		if (popupWindow != null)
			popupWindow.dismiss();
	}

	/** Shows a setting in a check box: a change reaches the listener. */
	void bindCheck(int id, boolean value, CompoundButton.OnCheckedChangeListener listener)
	{
		CheckBox check = (CheckBox) find(id);
		// Unhooked first, so setting the stored value does not report a change back through the
		// listener.
		check.setOnCheckedChangeListener(null);
		check.setChecked(value);
		check.setOnCheckedChangeListener(listener);
	}

	/** Fills a row with a button for each name of an array; a click reaches the listener. */
	void addButtons(int rowId, int namesId, View.OnClickListener listener)
	{
		LinearLayout row = (LinearLayout) find(rowId);
		String[] names = activity.getResources().getStringArray(namesId);
		// Cleared first, so a refresh does not add the buttons twice and indexOf() matches the
		// array index.
		row.removeAllViews();
		for (int i = 0; i < names.length; i++)
		{
			Button button = new Button(activity);
			button.setText(names[i]);
			button.setBackgroundTintList(activity.getResources().getColorStateList(R.color.popover_button));
			// All buttons share one listener; it tells them apart with indexOf().
			button.setOnClickListener(listener);
			row.addView(button);
		}
	}

	/** A button of a row that addButtons filled: its index there. */
	static int indexOf(View button)
	{
		// Equals the index in the names array only because the row holds nothing but addButtons'
		// buttons.
		return ((ViewGroup) button.getParent()).indexOfChild(button);
	}

	/** Fills the popover's list with names: a tap reaches the listener. */
	void bindNames(String[] names, AdapterView.OnItemClickListener listener)
	{
		// The layout must contain popover_list.
		ListView list = (ListView) find(R.id.popover_list);
		list.setAdapter(new ArrayAdapter<String>(activity, R.layout.popover_name_row, names));
		list.setOnItemClickListener(listener);
	}
}
