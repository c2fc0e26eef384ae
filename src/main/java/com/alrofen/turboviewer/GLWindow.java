/*
 * A single process-wide window object ties the viewer's views and toolbars to a native rendering
 * engine, and implements many callback interfaces so that toolbars, popovers and background tasks
 * all talk to one object. getInstance builds it once, and the constructor runs initViews, which
 * looks views up by id, so the activity layout must already be set. Opening a file or vectorizing
 * makes a ViewerTask through createTask; the task then calls back into startLoading, stopLoading,
 * the scene resets and the preview image, and the loading flag gates new opens and screen-mode
 * changes. Settings are written in a fixed field order that loadFileSettings must read back the
 * same way, and releaseInstance tears the window down and resets the shared static helpers.
 */
package com.alrofen.TurboViewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ConditionVariable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alrofen.Popover.ImageActionController;
import com.alrofen.Popover.LayerInfo;
import com.alrofen.Popover.LayerOperator;
import com.alrofen.Popover.LayoutChanger;
import com.alrofen.Popover.PopoverController;
import com.alrofen.Popover.PopoverState;
import com.alrofen.Popover.SettingsAdjuster;
import com.alrofen.Popover.VectorBodySource;
import com.alrofen.Popover.VectorStyle;
import com.alrofen.Popover.ViewChanger;
import com.alrofen.Popover.VisualStylesController;
import com.alrofen.Popover.WindowParent;
import com.alrofen.Toolbar.DownGLToolBar;
import com.alrofen.Toolbar.FileOpener;
import com.alrofen.Toolbar.GLToolBar;
import com.alrofen.Toolbar.ModeClickListener;
import com.alrofen.Toolbar.Opener;
import com.alrofen.Toolbar.ScreenHider;
import com.alrofen.Toolbar.SharedToolBarHelper;
import com.alrofen.Toolbar.UpGLToolBar;
import com.alrofen.ViewerView.ScreenController;
import com.alrofen.ViewerView.TouchActionOperator;
import com.alrofen.ViewerView.ViewRenderer;
import com.alrofen.ViewerView.ViewerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

class GLWindow
	implements
	LayerOperator,
	LayoutChanger,
	SettingsAdjuster,
	ViewChanger,
	VisualStylesController,
	WindowParent,
	FileOpener,
	ScreenHider,
	AsyncWorkClearer,
	FileNameSetter,
	ImageHider,
	LoadUI,
	SceneClearer,
	VSEnabler,
	VectorizeState,
	ScreenController,
	TouchActionOperator
{
/**
 * Multiplier applied to each minfree entry in loadFileSettings; for example an entry of 1536
 * becomes 1536 * 4096 = 6291456.
 */
public static final int PAGE_SIZE = 4096;

/**
 * Lazy and synchronized: once an instance exists, the arguments are ignored until releaseInstance
 * clears it.
 */
public static synchronized GLWindow	getInstance(TurboViewerActivity act, FileWindow fw, VersionGetter vg)
	{
	if (instance == null)
		instance = new GLWindow(act, fw, vg);
	return instance;
	}
/**
 * Clears the native scenes and the view references first, then the FileWindow singleton and the
 * static state of the toolbar and popover helpers, so that the next getInstance starts from
 * nothing.
 */
public static void releaseInstance()
	{
	if (instance != null)
		{				
		instance.releaseResources();
		instance = null;
		FileWindow.destroyInstance();
		SharedToolBarHelper.releaseInstance();
		PopoverState.reset();
		PopoverController.reset();
		LayerInfo.reset();
		GLToolBar.resetSharedHelper();
		ModeClickListener.reset();
		}
	}
/**
 * resetScene runs first, while the engine scene still belongs to this window; then every view and
 * the activity are dropped so that this object no longer holds them.
 */
private void	releaseResources()
	{
	resetScene();
	if (currentTask != null)
		currentTask.cancel(false); // Its end would reach the views released here.
	currentTask = null;
	viewerView = null;
	previewImageView = null;
	viewerLayout = null;
	openFileButton = null;
	hideButton = null;
	progressBar = null;
	activity = null;
	screenToggleButton = null;
	upToolBar = null;
	downToolBar = null;
	}
public static native boolean	getLowMemoryWarningsEnable();
@Override
public boolean	getLMWarningsEnable()
	{
    return getLowMemoryWarningsEnable();
	}
@Override
public int		getWidth()
	{
	return viewerView.getWidth();
	}
@Override
public int		getHeight()
	{
	// Drawable height excludes both toolbars; for example a 1920-pixel view with toolbars of 120
	// and 150 gives 1650.
	return viewerView.getHeight() - upToolBar.getHeight() - downToolBar.getHeight();
	}
@Override
public void	changeLayer(int layer)
	{
	changeNativeLayer(layer);
	}
public void	pause()
	{
	Log.d("M.F.", "gl_wnd.onPause");
	viewerView.onPause();			
	}
public void	resume()
	{
	Log.d("M.F.", "gl_wnd.onResume enter");
	// The toolbars are told that layout is complete before the GL view resumes rendering.
	upToolBar.onLayoutComplete();
	downToolBar.onLayoutComplete();
	viewerView.onResume();
	}
public void	saveSettingsTo(File file)
	{
	// The file is always named settings.ini inside the given directory, so saving and loading must
	// be given the same directory.
	saveFileSettings(new File(file, "settings.ini"));
	}
public void	loadSettingsFrom(File file)
	{
	loadFileSettings(new File(file, "settings.ini"));
	}
public void	initViews()
	{
	// Views are found by id here, so the activity content view must already be set.
	viewerView		=(ViewerView)activity.findViewById(R.id.glview);		
	// Must come before setupRenderer, because it assigns the two toolbars that are passed to it.
	reconfigureViews();
	// The current renderer, which is null on first use or after clearRenderer, goes into
	// setupRenderer and is replaced by what it returns.
	renderer = viewerView.setupRenderer(renderer, version, upToolBar, downToolBar, this, fileWindow, fileWindow);
	viewerView.setController(this);
	previewImageView=(ImageView)activity.findViewById(R.id.PreviewImage);
	// With no current file, applyPendingOpen treats any file as new.
	currentFile = null;
	currentTask = null;
	clearPauseDraw();
	}
public void	clearRenderer()
	{
	renderer = null;
	}
public void 	reconfigureViews()		
	{
	Log.d("M.F.", "GLWindow.recfg enter");
		
	viewerLayout	= (RelativeLayout)activity.findViewById(R.id.viewer_window);
	progressBar		= (ProgressBar)activity.findViewById(R.id.ProgressBar);
	upToolBar		=(UpGLToolBar)activity.findViewById(R.id.GL_ToolBarUp);
	downToolBar		=(DownGLToolBar)activity.findViewById(R.id.GL_ToolBarDown);

	upToolBar.initialize();
	downToolBar.initialize();
		
	// The lower toolbar's visibility follows screenMode, which the constructor sets to true before
	// this runs.
	downToolBar.setToolbarVisible(screenMode);
	screenToggleButton	= (ImageButton)activity.findViewById(R.id.ModeButton);
	screenToggleButton.setOnClickListener(new ModeClickListener(true));
	
	Log.d("M.F.", "GLWindow.recfg exit");
	}

public void updateToolbars()
	{
	upToolBar.refreshControls();
	downToolBar.refreshControls();
	}
	
@Override
public void	finalize()
	{
	Log.d("M.F.", "GLWindow finalize");
	if (activity != null) // Not released yet: once released, the engine's scene is the next window's.
		releaseResources();
	}
/**
 * The view is only queued on a running task; getTaskStatus also reports 2 when there is no task,
 * so 2 is handled like having no work in progress.
 */
public void applyView(int view)
	{
	if (currentTask != null && currentTask.getLoaderStatus() != 2)
	    currentTask.setPendingView(view);
	}
@Override	
public void setFileView(int view)
	{
	// With no task, or one at status 2, the window switches to the file list and runs a
	// ViewSelectTask on the last task's condition variable; otherwise the running task takes the
	// view later.
	if (currentTask == null || currentTask.getLoaderStatus() == 2)
	    {
	    fileWindow.showFileList();
		viewTask = new ViewSelectTask(this, condition, this);
		viewTask.selectView(view);
		}
	else
		currentTask.setPendingView(view);
	downToolBar.refreshControls();
	}
@Override
public void	startLoading()
	{
	// loading and loadFinished always change together and hold opposite values.
	loading = true;
	loadFinished = false;
	}
@Override
public void	stopLoading()
	{
	loading = false;
	loadFinished = true;
	}
@Override
public void	startVectorizing()
	{
	vectorizingStopped = false;
	}
@Override
public void	stopVectorizing()
	{
	vectorizingStopped = true;
	}
@Override
public void	updateGLScreen()
	{
	viewerView.requestRender();
	}
@Override
public void	changeScreenMode()
	{
	// Ignored while a file is loading, so the toolbars are not toggled in the middle of a load.
	if (loading == false)
		setScreenMode(!screenMode);
	}
@Override
public void	setScreenMode(boolean screenMode)
	{
	this.screenMode = screenMode;
	upToolBar.setToolbarVisible(screenMode);
	downToolBar.setToolbarVisible(screenMode);
	// The mode button appears only when screenMode is false, the state in which the toolbars were
	// set not visible, and gives the way back.
	screenToggleButton.setVisibility(screenMode ? View.INVISIBLE : View.VISIBLE);
	}
@Override
public void	enableButtons(boolean enabled)
	{
	upToolBar.setButtonsEnabled(enabled);
	downToolBar.setButtonsEnabled(enabled);
	}
@Override
public void	enableVisualStyles(boolean enabled)
	{
	downToolBar.setVectorizeEnabled(enabled);
	}
public Bitmap getPreviewBitmap(String name)
	{
    byte[] preview = getPreviewArray(name);
	// The native call returns encoded image bytes or null, and a null array gives a null bitmap.
	return preview == null ? null : BitmapFactory.decodeStream(new ByteArrayInputStream(preview));
	}
@Override
public void setPreviewImage(File file)
	{
	// Any failure, such as a missing preview file, leaves the image view as it was and is only
	// logged.
	String previewFilename = fileWindow.getPreviewFilename(file.getAbsolutePath());
	try
		{
        FileInputStream fs = new FileInputStream(previewFilename);
		previewImageView.setImageBitmap(BitmapFactory.decodeStream(fs));
		previewImageView.setVisibility(View.VISIBLE);
		fs.close();
		}
	catch (Throwable e)
		{		
		Log.e("M.F.", "Something thrown in GLWindow.setPreviewImage", e);
		}
	}
@Override
public void	hidePreviewImage()
	{
	previewImageView.setVisibility(View.INVISIBLE);
	}
@Override
public short	convertToShort(byte b)
	{
	// Reads the byte as unsigned; for example -1 gives 255 and -128 gives 128.
	return b < 0 ? (short)(b + 256) : (short)b;
	}
@Override
public short	checkColor(short color, int mod)
	{
	// Clamps only the upper end: 200 + 80 = 280 gives 255, while 10 + -20 stays -10.
	short sum = (short)(color + mod);
	return sum <= 255 ? sum : (short)255;
	}
public void	resetScene()
	{
	// Both native scenes are reset, and the current file is forgotten so that the next open of any
	// file loads it again.
	resetLoadedScene();
	resetVectorizedScene();
	setFileName(null);
	}
@Override
public synchronized void	resetLoadedScene()
	{
	// Other threads are already held off by synchronized, which is reentrant, so the flag only
	// stops a nested call on the same thread from resetting again.
	if (loadedSceneResetting == false)
		{
		loadedSceneResetting = true;
		resetLoadedSceneNative();
		loadedSceneResetting = false;
		}
	}
@Override
public synchronized void	resetVectorizedScene()
	{
	if (vectorizedSceneResetting == false)
		{
		vectorizedSceneResetting = true;
		resetVectorizedSceneNative();
		vectorizedSceneResetting = false;
		}
	}
@Override
public synchronized void	clearAsyncWork()
	{
	// createTask sets asyncCleared back to false, so the first call after each new task drops
	// currentTask and any later calls do nothing.
	if (!asyncCleared)
		{
		currentTask = null;
		asyncCleared = true;
		}
	}
public String	getPreviewPath(String newFile)
	{
	return fileWindow.getPreviewFilename(newFile);
	}
@Override
public void	setFileName(File file)
	{
	currentFile = file;
	}
public synchronized void	applyPendingOpen(File file)
	{
	Log.d("M.F.", "GLWindow.OpenFile enter curFile= " + (currentFile == null ? "null" : currentFile.getName()) + " aFile= " + file.getName());
	try
		{
		// If the licence check throws, the catch below logs it and nothing loads.
		activity.checkLicense();
		// A first or different file starts a load unless one is already running, in which case the
		// request is dropped; the same file only switches the opener back to the primary view and
		// re-enables the controls.
		if (currentFile == null || !currentFile.equals(file))
		    {
		    if (loading == false)
		    	{
		        Log.d("M.F.", "New file loading:" + file.getName());		    	
			    startLoading();
		        // Stays null while loading; LoadProcTask.finishNormal sets it through
		        // fileNameSetter, which is this window, once loading is complete.
		        currentFile = null;
		    	enableButtons(false);
		    	upToolBar.setTitle(file.getName());
		    	// The 300 interval is used only if createTask picks IntervalTask.
		    	currentTask = createTask(new LoadProcTask(activity, file, this, fileWindow, viewerLayout, this, renderer, this), "LoadingThread", 300);
		    	currentTask.execute((Void []) null);
			    }
		    }
		else
		    {		    
	        Log.d("M.F.", "Previous file opening:" + file.getName());
	        fileWindow.setView(Opener.MODE_PRIMARY);
		    enableVisualStyles(true);
		    enableButtons(true);
		    }
		}
	catch (Throwable e)
		{
		Log.e("M.F.", "Something thrown in GLWindow.OpenFile: ", e);
		}		
	}
/**
 * Runs in two independent phases: minfree gives the memory thresholds, then the settings file
 * gives the engine options.
 */
private void	loadFileSettings(File file)
	{
	boolean lmWarningsAllowed;
	File minFreeFile;
    FileInputStream istr;
    byte [] data;
    int buflen, i, offset, next;
    char [] delims = new char[6]; 
    
    byte [] bgColor = new byte[3];
    
    
	try
		{
		lmWarningsAllowed = true;
		minFreeFile = new File("/sys/module/lowmemorykiller/parameters/minfree");
		
		// Without minfree, lmWarningsAllowed stays false, so the stored warnings preference is
		// ignored below.
		if (!minFreeFile.exists())
			{
			lmWarningsAllowed = false;
			setLMWarningsEnable(false);
			}
		else
			{
			data = new byte[(int) minFreeFile.length()];
			istr = new FileInputStream(minFreeFile);
			buflen = istr.read(data);
			istr.close();
		
			if (buflen <= 0)
				{
				Log.e("M.F.", "Read file error in loadFileSettings");
				}
			else
				{
				// A trace of "1536,2048,4096,6144,7680,9216\n" gives six thresholds; the last
				// entry stops at the newline, and if that is missing indexOf returns -1 and the
				// rest of the string is taken.
				memoryThresholds = new int[6];
				delims[0] = ',';
				delims[1] = ',';
				delims[2] = ',';
				delims[3] = ',';
				delims[4] = ',';
				delims[5] = '\n';
			
				String s = new String(data);
			
				offset = 0;
			
				// minfree holds six page counts; convert them to bytes
				for (i = 0; i < 6; i += 1)
					{			
					next = s.indexOf(delims[i], offset);			
					memoryThresholds[i] = Integer.parseInt(next < 0 ? s.substring(offset) : s.substring(offset, next)) * PAGE_SIZE;
					offset = next + 1;
					}
				}
			}
		}
	catch (Exception e)
		{ // An unreadable minfree is taken as a missing one: the settings are read all the same.
		Log.e("M.F.", "Exception reading minfree in loadFileSettings: ", e);
		lmWarningsAllowed = false;
		memoryThresholds = null;
		setLMWarningsEnable(false);
		}
	try
		{
		if (!file.exists())
			{
		 	// With no settings file, the native defaults stand apart from low-memory warnings,
		 	// which are turned off.
		 	setLMWarningsEnable(false);
			}
		else try (FileInputStream fileIn = new FileInputStream(file); ObjectInputStream in = new ObjectInputStream(fileIn))
			{
		    // The order must match saveFileSettings exactly; the warnings flag is always read to
		    // keep the stream aligned, even when it is not applied.
		    boolean lmWarnings = in.readBoolean();
		    if (lmWarningsAllowed)
		    	setLMWarningsEnable(lmWarnings);
		    setNavigationMode(in.readBoolean());
		    setFreeTransform(in.readBoolean());
		    setQualityRender(in.readBoolean());
		    setGrayScale(in.readBoolean());
		    setDefaultLights(in.readBoolean());
		    setLighting(in.readInt());
		    setAlphaBody(in.readInt());
		    setAlphaFrame(in.readInt());
		    // The background bytes follow the three ints, and a 3-byte buffer is filled.
		    in.read(bgColor);
		    setBackground(bgColor);
			}
		}
	catch (Exception e)
		{			
		Log.e("M.F.", "Exception in loadFileSettings: ", e);
		}
	}

private void 	saveFileSettings(File file)
	{
	try
		{
	    // The write order here defines the file format that loadFileSettings reads.
	    ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
	    out.writeBoolean(getLMWarningsEnable());
	    out.writeBoolean(getNavigationMode());
	    out.writeBoolean(getFreeTransform());
	    out.writeBoolean(getQualityRender());
	    out.writeBoolean(getGrayScale());
	    out.writeBoolean(getDefaultLights());
	    out.writeInt(getLighting());
	    out.writeInt(getAlphaBody());
	    out.writeInt(getAlphaFrame());
	    out.write(getBackground());
	    out.close();
		}
	catch (Exception e)
		{
		Log.e("M.F.", "Exception in saveFileSettings: ", e);
		}
	}

@Override
public synchronized void	setPauseDraw()	
	{
	Log.d("M.F.", "setPauseDraw enter");
	// pauseDrawing is guarded by this object's monitor, and initViews clears it.
	pauseDrawing = true;
	}
@Override
public synchronized void	clearPauseDraw()	
	{
	Log.d("M.F.", "clearPauseDraw enter");
	pauseDrawing = false;
	}
@Override
public synchronized boolean	getPauseDraw()	
	{
	Log.d("M.F.", "getPauseDraw enter pauseDraw = " + pauseDrawing);
	return pauseDrawing;
	}

@Override
public void	DrawingLoaded(String name)
	{
	viewerView.requestRender();
	}
@Override
public void	snapshot(String name)
	{
	renderer.takeSnapshot(name);
	}
@Override
public LayerInfo[]	getLayers(ListView listView)
	{
	int layerCount = getLayerCount();
	LayerInfo[] layers;
	
	// Every LayerInfo shares one static operator, set to this window before the items are built
	// for native layer indexes 0 to count - 1.
	LayerInfo.setLayerOperator(this);
	layers = new LayerInfo[layerCount];
	for (int i = 0; i < layerCount; i += 1)
		layers[i] = new LayerInfo(i, getLayerName(i), listView, getLayerColor(i), getLayerState(i));
	return layers;
	}
@Override
public void	setAllLayers(boolean enabled)
	{
	setAllLayersNative(enabled);
	}
@Override
public void	invertAllLayers()
	{
	invertAllLayersNative();
	}
@Override
public void	showVisualStyles()
	{
	// The vectorize controls are reset only while the opener is in the primary view.
	if (fileWindow.getViewIndex() == Opener.MODE_PRIMARY)
		downToolBar.resetVectorizeController();
	}
public int	getTaskStatus()
	{
	// Having no task reports status 2.
	return currentTask != null ? currentTask.getLoaderStatus() : 2;
	}
@Override
public void	vectorizeBody(VectorBodySource source, VectorStyle vs)
	{
	// The source is notified, and the visual styles and layer and layout buttons are disabled
	// before the task starts.
	source.onVectorizeStart();
	enableVisualStyles(false);
	enableUpButtons(false);
	currentTask = createTask(new VectorizeProcTask(activity, vs, source, this, fileWindow, this, viewerLayout, this, this, this), "VectorizingThread", 300);
	currentTask.execute((Void []) null);
	}
@Override
public void	enableUpButtons(boolean enabled)
	{
	upToolBar.setLayersLayoutsEnabled(enabled);
	}
private ViewerTask	createTask(ProcTask task, String name, int interval)
	{
	// Each task gets a new closed ConditionVariable, which setFileView later hands to
	// ViewSelectTask.
	condition = new ConditionVariable(false);
	asyncCleared = false;
	// When warnings are on, the memory-checked variant gets memoryThresholds, which is null if
	// minfree could not be read; otherwise an interval-driven task is used.
	return getLMWarningsEnable() ? 
			new MemoryCheckedTask(activity, progressBar, this, task, name, memoryThresholds, versionGetter.getVersion(), condition) : 
			new IntervalTask(progressBar, this, task, name, interval, versionGetter.getVersion(), condition);
	}
private GLWindow(TurboViewerActivity act, FileWindow fw, VersionGetter vg)
	{			
	activity = act;
	fileWindow = fw;
	currentFile = null;
	renderer = null;
	
	versionGetter = vg;
	version = versionGetter.getVersion();
	// Set before initViews, so the lower toolbar starts visible.
	screenMode = true;
	
	// The shared toolbar helper gets this window for each of its callback roles.
	sharedHelper = SharedToolBarHelper.getInstance(this, this, this, this, this, this, this, this, versionGetter);
	initViews();

	Log.d("M.F.",  "OpenFileButton = " + (openFileButton == null ? "null" : openFileButton.toString()));
	Log.d("M.F.",  "HideButton = " + (hideButton == null ? "null" : hideButton.toString()));
	Log.d("M.F.", "ViewerWnd = " + (viewerView == null ? "null" : viewerView.toString()));
	}
public native String[]	getLayoutNames();	 
public native int		getLayoutsCount();	
public native int		getLighting();	
public native String	getLayerName(int layerIndex);
public native byte[]	getLayerColor(int layerIndex);
public native int		getLayerCount();
public native boolean 	getLayerState(int layerIndex);
public native int		getAlphaBody();	
public native boolean	getAlphaBodyFlag();	
public native boolean	getAlphaFrameFlag();	
public native boolean	getDefaultLights();
public native int		getAlphaFrame();	
public native boolean	getNavigationMode();
public native boolean	getFreeTransform();
public native boolean	getQualityRender();
public native boolean	getGrayScale();
public native int		getRenderMode();
public native String[]	getViewNames();
public native int		getViewsCount();

private native void		setAllLayersNative(boolean enabled);
private native void		invertAllLayersNative();
private native void		changeNativeLayer(int layer);
public native void		setLMWarningsEnable(boolean value);	
public native void		setLighting(int lighting);
private native void		setBackground(byte [] array);
public native void		setBackground(int value);
public native void		setDefaultLights(boolean value);
public native void		setAlphaBody(int alpha);
public native void		setAlphaBodyFlag(boolean value);
public native void		setAlphaFrame(int frame);
public native void		setAlphaFrameFlag(boolean value);
public native void		setNavigationMode(boolean value);	
public native void		setQualityRender(boolean value);
public native void		setGrayScale(boolean value);
public native void		setRenderMode(int value);	
public native void		setFreeTransform(boolean value);
public native void		zoomExtents();
public native void		selectView(int view);
public native void		selectStandardView(int view);
public native void		selectLayout(int layout);
private native byte [] 	getPreviewArray(String fileName);
private native byte [] 	getBackground();
public native boolean	is3Ddrawing();	
public native boolean	isVectorized();

private native void		resetLoadedSceneNative();
private native void		resetVectorizedSceneNative();
	
/**
 * Six byte counts from minfree, or null when minfree could not be read.
 */
private int memoryThresholds[];
	
private static GLWindow 		  	instance = null;

private FileWindow					fileWindow;
private RelativeLayout 			  	viewerLayout;
private VersionGetter				versionGetter;
private boolean						vectorizingStopped;
private boolean						loadFinished;

private TurboViewerActivity     	activity;
private ViewerView					viewerView = null;
private ImageView					previewImageView;
private DownGLToolBar				downToolBar;
private UpGLToolBar					upToolBar;
private ImageButton					screenToggleButton;
private Button						openFileButton, hideButton;
private ProgressBar					progressBar;	

private ImageActionController		settingsPopover;

private ViewRenderer				renderer;
private int							version;
private boolean						screenMode;	
private File						currentFile;
/**
 * Set and cleared through startLoading and stopLoading; it gates applyPendingOpen and
 * changeScreenMode.
 */
private boolean						loading;
/**
 * The task that runs now, or null after clearAsyncWork or release.
 */
private ViewerTask					currentTask;
private ViewSelectTask				viewTask;
private boolean						vectorizedSceneResetting;
private boolean						loadedSceneResetting;
private SharedToolBarHelper			sharedHelper;
/**
 * Replaced for each new task in createTask.
 */
private ConditionVariable			condition;
private boolean						asyncCleared;
private boolean						pauseDrawing;
}
