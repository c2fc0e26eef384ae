package com.alrofen.TurboViewer;

import android.os.AsyncTask;
import android.os.ConditionVariable;
import android.view.View;
import android.widget.ProgressBar;

import com.alrofen.Toolbar.Opener;

/**
 * Runs a ProcTask: the preview and the progress show while doThis() works off the UI thread,
 * then finishNormal(), the preview hides, the pending view shows and the condition opens.
 * getLoaderStatus(): 0 new, 1 running, 2 done.
 */
abstract class ViewerTask extends AsyncTask<Void, Integer, Void>
	{
	protected ViewerTask(ProgressBar progressBar, ImageHider imageHider, ProcTask task, ConditionVariable condition)
		{
		this.progressBar = progressBar;
		this.imageHider = imageHider;
		this.task = task;
		this.condition = condition;
		}
	public int		getLoaderStatus()
		{
		return getStatus().ordinal();
		}
	public void		setPendingView(int view)
		{
		pendingView = view;
		}
	@Override
	protected void	onPreExecute()
		{
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		task.showPreview();
		}
	@Override
	protected void	onProgressUpdate(Integer... step)
		{
		progressBar.setProgress(step[0] % (progressBar.getMax() + 1));
		}
	@Override
	protected void	onPostExecute(Void result)
		{
		task.finishNormal();
		imageHider.hidePreviewImage();
		progressBar.setVisibility(View.INVISIBLE);
		task.uiTarget.setView(pendingView);
		condition.open();
		}

	protected	ProcTask			task;
	private		ProgressBar			progressBar;
	private		ImageHider			imageHider;
	private		ConditionVariable	condition;
	private		int					pendingView = Opener.MODE_PRIMARY;
	}
