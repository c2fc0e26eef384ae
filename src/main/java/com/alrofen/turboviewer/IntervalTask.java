/*
 * Runs a ProcTask's doThis on a named worker thread from doInBackground, and publishes a progress
 * step each time an interval ends while it waits. Example: with interval 500 and work lasting 1.2
 * s, the joins return at about 0.5 s, 1.0 s and 1.2 s, so steps 1, 2 and 3 are published.
 */
package com.alrofen.TurboViewer;

import android.os.ConditionVariable;
import android.util.Log;
import android.widget.ProgressBar;

/**
 * A ViewerTask that advances the progress every interval milliseconds while the work runs.
 */
class IntervalTask extends ViewerTask
	{
	public IntervalTask(ProgressBar progressBar, ImageHider imageHider, ProcTask task, String name, int interval, int version, ConditionVariable condition)
		{
		super(progressBar, imageHider, task, condition);
		this.name = name;
		this.interval = interval;
		}
	@Override
	protected Void	doInBackground(Void... params)
		{
		Thread worker = new Thread(new Runnable()
			{
			@Override
			public void run()
				{
				task.doThis();
				}
			}, name);
		int step = 0;

		worker.start();
		try
			{
			do
				{
				// Waits up to interval milliseconds, or less if the worker ends sooner. With
				// interval 0, join waits until the worker ends, so only step 1 is published.
				worker.join(interval);
				publishProgress(++step);
				}
			while (worker.isAlive());
			}
		catch (InterruptedException e)
			{
			// On interruption the task stops waiting and returns while the worker may still be
			// running.
			Log.e("M.F.", "IntervalTask interrupted: ", e);
			}
		return null;
		}
	private String	name;
	private int		interval;
	}
