/*
 * Vectorizes the drawing's body for a ViewerTask. doThis(), off the UI thread, marks the state as
 * vectorizing, resets the vectorized scene and runs the native vectorizer with the hidden-lines
 * flag and precision from the VectorStyle. finishNormal(), back on the UI thread, enables the
 * visual styles and up buttons again, shows the visual styles and redraws.
 */
package com.alrofen.TurboViewer;

import android.app.Activity;
import android.view.View;

import com.alrofen.Popover.VectorBodySource;
import com.alrofen.Popover.VectorStyle;
import com.alrofen.Popover.ViewUpdater;
import com.alrofen.Toolbar.Opener;

class VectorizeProcTask extends ProcTask
	{
	public VectorizeProcTask(Activity activity, VectorStyle style, VectorBodySource source, VectorizeState state, Opener openerView, VSEnabler enabler, View asyncView, SceneClearer sceneClearer, FileNameSetter fileNameSetter, ViewUpdater updater)
		{
		super(activity, openerView, R.string.btn_Hide, asyncView, sceneClearer, fileNameSetter);
		this.style = style;
		this.state = state;
		this.enabler = enabler;
		this.updater = updater;
		}
	@Override
	protected void 	resetScene()
		{
		sceneClearer.resetVectorizedScene();
		}
	@Override
	public void 	showPreview()
		{
		// The drawing itself stays on screen while it is vectorized.
		}
	@Override
	public native void abortProcess();

	@Override
	public void 	doThis()
		{
		state.startVectorizing();
		resetScene();
		vectorize(style.isHiddenLines(), style.getPrecision());
		// This line is reached only when vectorize() returns, so the state reads as vectorizing
		// for the whole native run.
		state.stopVectorizing();
		}
	@Override
	public void 	finishNormal()
		{
		enabler.enableVisualStyles(true);
		enabler.enableUpButtons(true);
		enabler.showVisualStyles();
		updater.updateGLScreen();
		}
	private native void vectorize(boolean hiddenLines, int precision);
	private		VectorStyle		style;
	private		VectorizeState	state;
	private		VSEnabler		enabler;
	private		ViewUpdater		updater;
	}
