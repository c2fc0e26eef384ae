/*
 * A background job loads one drawing file: doThis clears the renderer and the loaded scene, posts
 * a UI update, waits on the renderer and then loads natively, and finishNormal takes a snapshot,
 * requests a render, re-enables the buttons and records the file as current.
 */
package com.alrofen.TurboViewer;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.alrofen.Toolbar.Opener;
import com.alrofen.ViewerView.ViewRenderer;

import java.io.File;

class LoadProcTask extends ProcTask
	{
	ViewRenderer		renderer;
	
	public LoadProcTask(Activity activity, File file, LoadUI loadUi, Opener openerView, View asyncView, SceneClearer sceneClearer, ViewRenderer renderer, FileNameSetter fileNameSetter)
		{
		super(activity, openerView, R.string.btn_Hide, asyncView, sceneClearer, fileNameSetter);
		this.file = file;
		this.loadUi =loadUi;
		
		// The path is computed once and reused for the native load and the snapshot.
		filePath = this.file.getAbsolutePath();
	
		this.renderer = renderer;	
		}	
	@Override
	protected void 	resetScene()
		{
		sceneClearer.resetLoadedScene();
		}
	
	@Override
	public void 	showPreview()
		{
		loadUi.setPreviewImage(file);
		}
	@Override
	public native void abortProcess();
	
	@Override
	public void doThis()
		{		
		boolean cleared;
		
		Log.d("M.F.8", "LoadProcTask.doThis enter");

		loadUi.startLoading();
		
		Log.d("M.F.", "LoadProcTask.doThis before waiting");
		
		// The result of requestClear decides whether a redraw is requested before blocking.
		cleared = renderer.requestClear();
		Log.d("M.F.", "cleared=" + cleared);
		
		resetScene();
		if (cleared)
			loadUi.updateGLScreen();
		// Posted before blocking, so the UI update can run while this worker thread waits in
		// renderer.block.
		runOnUiThread();
		renderer.block();
				
		Log.d("M.F.8", "LoadProcTask.doThis after waiting");

		Log.d("M.F.", "LoadProcTask.doThis before resetSceneNative call");
		Log.d("M.F.", "LoadProcTask.doThis after resetSceneNative call");
		loadUi.updateGLScreen();

		Log.d("M.F.8", "LoadProcTask.doThis after updateGLScreen call");
		load(filePath);
		
		Log.d("M.F.11", "LoadProcTask.doThis after load call");
		
		// This clears loading, so applyPendingOpen accepts files again even before finishNormal
		// runs.
		loadUi.stopLoading();
		Log.d("M.F.", "LoadProcTask.finishNormal before snapshot");

		Log.d("M.F.8", "LoadProcTask.doThis exit");		
		}
	protected void	runOnUiThread()
		{
		activity.runOnUiThread(new UiUpdater(uiTarget));
		}
	@Override
	public void finishNormal()
		{
		Log.d("M.F.", "LoadProcTask.finishNormal enter");
		loadUi.snapshot(filePath);		
		loadUi.DrawingLoaded(file.getName());
		loadUi.enableButtons(true);
		// Done last; once the file is marked current, reopening it skips loading.
		fileNameSetter.setFileName(file);
		Log.d("M.F.", "LoadProcTask.finishNormal exit");
		}	
	private native void load(String path);
	private		 LoadUI 	loadUi;
	private		 File 		file;
	private 	 String		filePath;
	}
