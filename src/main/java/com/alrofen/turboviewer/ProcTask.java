/*
 * Base for the work a ViewerTask runs: ViewerTask calls showPreview() first, doThis() on a
 * background thread, then finishNormal(), and switches uiTarget to the pending view. The stored
 * activity, scene clearer and file-name setter are there for subclasses.
 */
package com.alrofen.TurboViewer;

import android.app.Activity;
import android.view.View;

import com.alrofen.Toolbar.Opener;

/**
 * The work of a ViewerTask: doThis() runs off the UI thread, the rest on it.
 */
abstract class ProcTask
	{
	public ProcTask(Activity activity, Opener uiTarget, int hideCaption, View asyncView, SceneClearer sceneClearer, FileNameSetter fileNameSetter)
		{
		this.activity = activity;
		this.uiTarget = uiTarget;
		this.sceneClearer = sceneClearer;
		this.fileNameSetter = fileNameSetter;
		}
	protected abstract void	resetScene();
	public abstract void	showPreview();
	public abstract void	abortProcess();
	public abstract void	doThis();
	public abstract void	finishNormal();

	protected	Activity		activity;
	protected	Opener			uiTarget;
	protected	SceneClearer	sceneClearer;
	protected	FileNameSetter	fileNameSetter;
	}
