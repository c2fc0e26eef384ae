package com.alrofen.TurboViewer;

import android.os.ConditionVariable;

import com.alrofen.Popover.ViewUpdater;
import com.alrofen.Toolbar.Opener;

/**
 * Once the last task's condition is open, brings the drawing side in line with the view chosen:
 * the drawing is rendered again, the file list hides the preview.
 */
class ViewSelectTask
	{
	public ViewSelectTask(ImageHider imageHider, ConditionVariable condition, ViewUpdater viewUpdater)
		{
		this.imageHider = imageHider;
		this.condition = condition;
		this.viewUpdater = viewUpdater;
		}
	public void	selectView(int view)
		{
		if (condition != null)
			condition.block();
		if (view == Opener.MODE_PRIMARY)
			viewUpdater.updateGLScreen();
		else
			imageHider.hidePreviewImage();
		}
	private ImageHider			imageHider;
	private ConditionVariable	condition;
	private ViewUpdater			viewUpdater;
	}
