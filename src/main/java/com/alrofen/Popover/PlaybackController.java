/*
 * Runs the Layers popover. The run binder asks the LayerOperator for one LayerInfo per layer and
 * shows them in a ListView through an adapter that lets each LayerInfo fill its own row. A tap on
 * a row lets that LayerInfo toggle its layer. The all on, all off and invert buttons change every
 * layer in the engine, then readStates copies each engine state back into the rows and requests a
 * re-render.
 */
package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrofen.TurboViewer.R;
import com.alrofen.TurboViewer.VersionGetter;

/**
 * The Layers popover: a row a layer, a tap toggles it; all on, all off and invert.
 */
public class PlaybackController implements LayerGroupListener, Runnable, AdapterView.OnItemClickListener, View.OnClickListener
{
	private PopoverController popover;
	private Activity activity;

	/**
	 * Filled by run; onItemClick and readStates index it, so they rely on run having bound the
	 * popover first.
	 */
	private LayerInfo[] layers;

	public PlaybackController(Activity activity, View button, boolean compact, int widthPx, int heightPx, VersionGetter versionGetter)
	{
		this.activity = activity;
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_layers, this);
	}

	public void refresh()
	{
		popover.refresh();
	}

	/** The popover's binder: a row a layer, and the all on, all off and invert buttons. */
	@Override
	public void run()
	{
		ListView listView = (ListView) popover.find(R.id.layer_list);
		layers = popover.helper().getLayerOperator().getLayers(listView);
		listView.setAdapter(new ArrayAdapter<LayerInfo>(activity, R.layout.layer_row, layers)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				// Reuses a recycled row if there is one; otherwise inflates layer_row against the
				// list without attaching it, because the ListView adds the row itself.
				View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.layer_row, parent, false);
				getItem(position).bindRow(row);
				return row;
			}
		});
		listView.setOnItemClickListener(this);
		popover.find(R.id.layers_all_on).setOnClickListener(this);
		popover.find(R.id.layers_all_off).setOnClickListener(this);
		popover.find(R.id.layers_invert).setOnClickListener(this);
	}

	/** A tap on a row toggles its layer. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		layers[position].changeState();
	}

	@Override
	public void onClick(View v)
	{
		// Ids other than the three buttons fall through and do nothing.
		switch (v.getId())
		{
			case R.id.layers_all_on:
				setAllLayers(true);
				break;
			case R.id.layers_all_off:
				setAllLayers(false);
				break;
			case R.id.layers_invert:
				invertAllLayers();
				break;
		}
	}

	@Override
	public void setAllLayers(boolean flag)
	{
		popover.helper().getLayerOperator().setAllLayers(flag);
		readStates();
	}

	@Override
	public void invertAllLayers()
	{
		popover.helper().getLayerOperator().invertAllLayers();
		readStates();
	}

	@Override
	public void updateGLScreen()
	{
		popover.helper().getLayerOperator().updateGLScreen();
	}

	private void readStates()
	{
		// Treats array position i as engine layer index i. The engine changed all layers at once,
		// so every row is refreshed.
		for (int i = 0; i < layers.length; i++)
			layers[i].setState(popover.helper().getLayerOperator().getLayerState(i));
		updateGLScreen();
	}
}
