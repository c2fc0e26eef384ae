/*
 * Adds a one-time memory gate to the start of an IntervalTask, run after the parent's own
 * pre-execute setup, with the activity used both for the system memory query and for the warning's
 * strings.
 */
package com.alrofen.TurboViewer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.ConditionVariable;
import android.widget.ProgressBar;

/**
 * An IntervalTask that first checks the free memory against the minfree thresholds:
 * below the highest one it aborts the work and warns. No thresholds, no check.
 */
class MemoryCheckedTask extends IntervalTask
	{
	public static final int PROGRESS_INTERVAL = 300;

	public MemoryCheckedTask(Activity activity, ProgressBar progressBar, ImageHider imageHider, ProcTask task, String name, int [] memoryThresholds, int version, ConditionVariable condition)
		{
		super(progressBar, imageHider, task, name, PROGRESS_INTERVAL, version, condition);
		this.activity = activity;
		// Kept as given, so a null array skips the check entirely.
		this.memoryThresholds = memoryThresholds;
		}
	@Override
	protected void	onPreExecute()
		{
		super.onPreExecute();
		if (memoryThresholds == null)
			return;
		// Starts at 0, so an empty array gives 0 and never aborts; for example, {4096, 12288,
		// 8192} gives 12288.
		long threshold = 0;
		for (int value : memoryThresholds)
			threshold = Math.max(threshold, value);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		// The test is strictly below, so free memory equal to the threshold still lets the task
		// run.
		if (info.availMem < threshold)
			{
			task.abortProcess();
			new MessageDialog(activity, activity.getString(R.string.low_memory), activity.getString(R.string.warning_title)).show();
			}
		}
	private Activity	activity;
	private int []		memoryThresholds;
	}
