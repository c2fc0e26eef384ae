package com.alrofen.Popover;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrofen.TurboViewer.R;
import com.alrofen.TurboViewer.VersionGetter;

/**
 * The Layers popover: a row a layer, a tap toggles it; all on, all off and invert.
 */
public class PlaybackController implements LayerGroupListener
{
	private PopoverController popover;
	private Activity activity;

	private LayerInfo[] layers;

	public PlaybackController(Activity activity, View button, boolean compact, int widthPx, int heightPx, VersionGetter versionGetter)
	{
		this.activity = activity;
		popover = new PopoverController(activity, button, widthPx, heightPx, R.layout.popover_layers, this::bind);
	}

	public void refresh()
	{
		popover.refresh();
	}

	private void bind()
	{
		ListView listView = (ListView) popover.find(R.id.layer_list);
		layers = popover.helper().getLayerOperator().getLayers(listView);
		listView.setAdapter(new ArrayAdapter<LayerInfo>(activity, R.layout.layer_row, layers)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.layer_row, parent, false);
				getItem(position).bindRow(row);
				return row;
			}
		});
		listView.setOnItemClickListener((parent, view, position, id) -> layers[position].changeState());
		popover.find(R.id.layers_all_on).setOnClickListener(v -> setAllLayers(true));
		popover.find(R.id.layers_all_off).setOnClickListener(v -> setAllLayers(false));
		popover.find(R.id.layers_invert).setOnClickListener(v -> invertAllLayers());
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
		for (int i = 0; i < layers.length; i++)
			layers[i].setState(popover.helper().getLayerOperator().getLayerState(i));
		updateGLScreen();
	}
}
