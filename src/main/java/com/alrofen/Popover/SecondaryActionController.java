package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrofen.TurboViewer.R;

/**
 * The Vectorize popover: vectorizes the body with the style of its controls and shows whether it is.
 */
public class SecondaryActionController implements VectorBodySource, Runnable, View.OnClickListener
{
	private PopoverController popover;

	public SecondaryActionController(Activity activity, View button, boolean compact, int widthPx, int heightPx)
	{
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_vectorize, this);
	}

	/** The popover's binder: the start button and whether the body is vectorized. */
	@Override
	public void run()
	{
		View start = popover.find(R.id.vectorize_start);
		start.setEnabled(true);
		start.setOnClickListener(this);
		((TextView) popover.find(R.id.vectorize_status)).setText(popover.helper().getVisualStylesController().isVectorized() ? R.string.vectorized : R.string.not_vectorized);
	}

	/** The start button: vectorizes with the style of the controls. */
	@Override
	public void onClick(View v)
	{
		CheckBox hiddenLines = (CheckBox) popover.find(R.id.vectorize_hidden_lines);
		SeekBar precision = (SeekBar) popover.find(R.id.vectorize_precision);
		popover.helper().getVisualStylesController().vectorizeBody(this, new VectorStyle(hiddenLines.isChecked(), precision.getProgress()));
	}

	@Override
	public void onVectorizeStart()
	{
		if (popover.getContent() == null)
			return;
		popover.find(R.id.vectorize_start).setEnabled(false);
		((TextView) popover.find(R.id.vectorize_status)).setText(R.string.vectorizing);
	}

	public void refresh()
	{
		popover.refresh();
	}

	/** After vectorizing: the popover shows the new state. */
	public void reset()
	{
		refresh();
	}
}
