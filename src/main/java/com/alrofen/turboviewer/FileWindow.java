/*
 * Runs the window that switches, through a ViewSwitcher, between a file list and a GL viewer, as a
 * singleton made by getInstance and torn down by destroyInstance. Construction copies bundled
 * assets into a TurboViewer folder, builds the list views, then hands the folder path to the
 * native createViewer. If external storage is not mounted, a dialog offers retry, app-private
 * storage or quitting, and onClick reruns setupStorage to match. The listing field holds the
 * DirectoryEntry on screen; navigation callbacks keep currentDir, depth and toolbar captions in
 * step, while delete callbacks swap the listing between a deleter and a plain listing.
 */
package com.alrofen.TurboViewer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.alrofen.FileView.DirectoryEntry;
import com.alrofen.FileView.DirectoryListing;
import com.alrofen.FileView.FileDeleter2;
import com.alrofen.FileView.FileNavigator;
import com.alrofen.FileView.FileViewHelper;
import com.alrofen.FileView.Openable;
import com.alrofen.Popover.DeleteFileListener;
import com.alrofen.Toolbar.FileViewToolBar;
import com.alrofen.Toolbar.GLToolBar;
import com.alrofen.Toolbar.Opener;
import com.alrofen.Toolbar.ToolBarHelper;
import com.alrofen.ViewerView.GLDestroyer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;

/**
 * 
 * Class FileWindow: The class that manages the "File View" window.
 */

class FileWindow implements DialogInterface.OnClickListener,
	Openable, DeleteFileListener, Opener, GLDestroyer
{
  /**
   * Sole instance; getInstance creates it on demand and destroyInstance clears it.
   */
  private static FileWindow instance=null;
  /**
   * Rises only when an instance is made and falls only when one is destroyed, so it stays 0 or 1.
   */
  private static int refCount = 0;
  private ViewSwitcher viewSwitcher;
  private ListView fileListView;
  private FileViewToolBar toolBar;
  private GLWindow glWindow;
  private TurboViewerActivity activity;
  private int version;
  private ToolBarHelper toolBarHelper;
  private VersionGetter versionGetter;
  /**
   * Entry currently displayed; setDirectory(null) redisplays it, while beginDelete and endDelete
   * replace it.
   */
  private DirectoryEntry listing;
  /**
   * Stays null until SetParentDir runs; OpenParentDir dereferences it.
   */
  private FileNavigator navigator=null;
  /**
   * Levels below the top folder; IncDepth and DecDepth change it, and at 0 the up button is
   * hidden.
   */
  private int depth;
  /**
   * Root caption shown in place of a folder name at the top level.
   */
  private String title;
  /**
   * baseDir is the TurboViewer root that settings are saved to and loaded from; currentDir is the
   * folder being listed.
   */
  private File baseDir, currentDir;
  private AssetManager assets;
  private File cacheDir;
  private File fontDir;
  /**
   * Asset entries never copied; rebuilt on every copyAssetDir call.
   */
  private HashSet<String> skipNames;
  /**
   * The top-level copy uses assetPrefixer, and every nested copy uses subdirPrefixer.
   */
  private AssetPrefixer assetPrefixer;
  private SubdirPrefixer subdirPrefixer;

  private FileWindow(TurboViewerActivity activity, VersionGetter versionGetter)
  {
    this.activity = activity;
    this.versionGetter = versionGetter;
    this.version = this.versionGetter.getVersion();
    this.depth = 0;
    String dirName;
    // This object is passed in four roles, as the Openable, DeleteFileListener, Opener and
    // GLDestroyer the helper needs.
    toolBarHelper = ToolBarHelper.getInstance(this, this, this.activity, this, this.versionGetter);

    // The layout must be inflated before any findViewById call below, or those lookups find
    // nothing.
    this.activity.setContentView(R.layout.file_window);
    viewSwitcher = (ViewSwitcher) this.activity.findViewById(R.id.file_wnd_switcher);
    glWindow = GLWindow.getInstance(this.activity,this, this.versionGetter);
    title = this.activity.getResources().getString(R.string.root_caption);
    assets = this.activity.getAssets();
    // setupStorage also builds the list views, so toolBar exists before its own Refresh call uses
    // it.
    dirName = setupStorage(assets, null); // Copy assets to storage the first time.
    // Gets the external-storage path that setupStorage returns, even when the no-storage dialog
    // was shown instead.
    createViewer(dirName);
    setView(Opener.MODE_SECONDARY); /* Start in "File View" mode */
     
  }

  private native void createViewer(String dirName);

  /**
   * Does nothing when no instance exists; otherwise drops the listing and releases the shared GL,
   * toolbar and file-view helpers.
   */
  public static void destroyInstance()
  {
    if(instance != null)
    {
      instance.listing = null;
      instance = null;
      GLWindow.releaseInstance();
      ToolBarHelper.releaseInstance();
      FileViewHelper.release();
      FileViewToolBar.resetSession();
      GLToolBar.resetSharedHelper();
      --refCount;
    }
  }

  /**
   * The arguments are used only on the first call; later calls return the existing instance
   * unchanged.
   */
  public static FileWindow getInstance(TurboViewerActivity parent, VersionGetter versionGetter)
  {
    if(instance == null)
    {
      instance = new FileWindow(parent, versionGetter);
      ++refCount;
    }
    return instance;
  }
  
  /**
   * A non-null preferredDir skips the mount check, so onClick can force a private folder; e.g.
   * "/x" gives base "/x/TurboViewer" plus "/x/TurboViewer/TV_Fonts". The returned path is built
   * from external storage whatever preferredDir is.
   */
  private String setupStorage(AssetManager assets, String preferredDir)
  {
    String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    String storageState = Environment.getExternalStorageState();
    
    if( (preferredDir != null) || storageState.equals(Environment.MEDIA_MOUNTED)) // Use the (preferred) external directory if possible.
    {
      String baseDirName = ((preferredDir == null) ? externalDir : preferredDir) + "/TurboViewer";
      currentDir = new File(baseDirName);
      baseDir = currentDir;
      copyAssetDir(currentDir, "", assets); // Copy files from the assets directory at top level.
      
      String fontDirName = baseDirName + "/TV_Fonts"; // Copy the fonts.
      fontDir = new File(fontDirName);
      copyAssetDir(fontDir, "TV_Fonts", assets);
    }
    else
    {
      MessageDialog dialog = new MessageDialog(activity, "SDcard is not available. Make directory on internal memory?", "Error");
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", this);
      dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue", this);
      dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel", this);
      dialog.show();
    }

    // Runs in both branches, listing whatever currentDir holds at this point.
    setupFileList();
    Refresh();
    return externalDir + "/TurboViewer";
  }
  
  /**
   * Starts each copy with a fresh skip set and fresh prefixers, then copies from the top level
   * with assetPrefixer.
   */
  private void copyAssetDir(File dir, String assetPath, AssetManager assets)
  {
    skipNames = new HashSet<String>();
    skipNames.add("images");
    skipNames.add("sounds");
    skipNames.add("webkit");
    assetPrefixer = new AssetPrefixer();
    subdirPrefixer = new SubdirPrefixer();
    copyAssetsRecursive(dir, assetPath, assets, this.assetPrefixer);
  }
  
  /**
   * Works in two modes: when dir is missing it is created and every asset entry is copied; when
   * dir exists only entries absent by name are restored, and drawings are left alone.
   */
  private void copyAssetsRecursive(File dir, String assetPath, AssetManager assets, Prefixable prefixer)
  {
    String[] files;
    if(false == dir.exists())
    {
      // mkdir creates one level only; on failure an error dialog is shown and nothing under this
      // folder is copied.
      if(false == dir.mkdir())
      {
        (new MessageDialog(activity, "Folder creating failure" + dir.getAbsolutePath(), "Error!" )).show();
        return;
      }
      String fname=null;
      String assetName=null;
      try
      {
        // One byte larger than each read, which asks for at most 1024 bytes.
        byte[] fbuf = new byte[1025];
        files = assets.list(assetPath);
        for(String name: files)
        {
          assetName = prefixer.prefixThis(assetPath) + name;
          // AssetManager.list gives an empty array for a plain file, so a non-empty result marks a
          // sub-folder.
          String subAssets[] = assets.list(assetName);
          if(skipNames.contains(name)) // These asset folders are not copied.
            continue;
          if(subAssets.length > 0)
          {
            Log.d("M.F.", "Directory in assets: " + name);
            try
            {
              // Nested folders use subdirPrefixer to build their asset paths.
              copyAssetsRecursive(new File(dir.getAbsolutePath() + "/" + name), assetName, assets, subdirPrefixer );
            }
            catch(ClassCastException e)
            {
            	Log.e("M.F.", "ClassCastException in CopyAssetDir", e);
            }
          }
          else // (subAssets.length == 0)
          {
            // Matching is case-insensitive, but the cut is applied to the original name, which has
            // the same length: "logo.png.gif" gives index 8 and "logo.png", while "icon.gif"
            // leaves "icon" without a dot and so keeps "icon.gif".
            String lowerName = name.toLowerCase();
            if( lowerName.endsWith(".gif"))
            {
              int lastDot = lowerName.lastIndexOf(".gif");
              String modifiedName = name.substring(0, lastDot);
              if(modifiedName.indexOf('.') < 0)
                modifiedName = name; // The ".gif" suffix is only stripped when the remaining name still has an extension.
              fname = dir.getAbsolutePath() + "/" + modifiedName;
            }
            else
              fname = dir.getAbsolutePath() + "/" + name;
            // Both streams close when the block ends, even if the copy throws.
            try(InputStream is = assets.open(assetName); FileOutputStream fos = new FileOutputStream(fname))
            {
              do
              {
                int size = is.read( fbuf, 0, 1024 );
                // A read of -1 at end of stream, or of 0, ends the copy.
                if(size<=0) break;
                fos.write(fbuf, 0, size);
              }while(true);
            }
          }
        }
      }
      catch(Exception ex)
      {         
    	  Log.e("M.F.", "Exception in CopyAssetDir: assetName: " + assetName + "fname: " + fname);
      }
    }
    else // (dir.exists())
    {
      files = dir.list();
      try
      {
        byte[] fbuf = new byte[1025];
        String[] filelist = assets.list(assetPath);

        for(int i=0; i<filelist.length; i++)
        {
          String fname = filelist[i];
          // Files ending in ".dwg" are skipped even when missing, so deleted drawings stay
          // deleted.
          if(fname.endsWith(".dwg") || skipNames.contains(fname))
          { // Drawings are not restored into an existing folder, nor the skipped asset folders copied.
            continue;
          }
          int j = 0;
          boolean found = false;
          // Linear exact-name search through the folder's names; found is set on the matching
          // entry.
          while(j<files.length && !(found = (files[j].compareTo(fname) == 0)))
            j++;
          // Recursing on a folder that does not exist takes the create-and-copy-everything branch.
          if(!found && assets.list(prefixer.prefixThis(assetPath) + fname).length > 0) // A missing sub-folder is copied whole.
            copyAssetsRecursive(new File(dir.getAbsolutePath() + "/" + fname), prefixer.prefixThis(assetPath) + fname, assets, subdirPrefixer);
          else if(!found)
          { // Missing from the folder: copy it from the assets.
            InputStream is;
            // At the top level the bare name is opened; deeper, it is joined to assetPath with a
            // slash.
            if(assetPath.compareTo("") == 0)
              is = assets.open(filelist[i]);
            else 
              is = assets.open(assetPath + "/" + filelist[i]);
            // Closes the stream opened above together with the output file.
            try(is; FileOutputStream fos = new FileOutputStream(dir.getAbsolutePath() + "/" + fname))
            {
              do
              {
                int size = is.read( fbuf, 0, 1024 );
                if(size<=0) break;
                fos.write(fbuf, 0, size);
              }while(true);
            }
          }
        }
      }
      catch(Exception ex)
      {         
        Log.e("M.F.", "Exception in CopyAssetDir");
      }
    }
  }

  /**
   * Keeps everything before the last '/', e.g. "/a/b/c.dwg" gives "/a/b"; a path with no '/' makes
   * substring throw.
   */
  @Override
  public String getPreviewPath(String filepath)
  {
    int lastSlash = filepath.lastIndexOf('/');
    return filepath.substring(0, lastSlash);
  }

  @Override
  public String getPreviewFilename(String filepath)
  {
    // Inserts the preview folder after every "/TurboViewer/" and appends ".png", e.g.
    // "/s/TurboViewer/a.dwg" with folder P gives "/s/TurboViewer/P/a.dwg.png".
    String previewCacheDirName = activity.getString(R.string.L__PreviewDirectory);
    String cachedPath = filepath.replace("/TurboViewer/", "/TurboViewer/" + previewCacheDirName + "/");
    return cachedPath + ".png";
  }

  @Override
  public String getThumbnailFilename(String filepath)
  {
    return filepath + ".thumb";
  }

  @Override
  public String getCachedThumbnailFilename(String filepath)
  {
    // replace swaps every ".png" in the path, so "/s/TurboViewer/P/a.dwg.png" becomes
    // "/s/TurboViewer/P/a.dwg.thumb".
    return getPreviewFilename(filepath).replace(".png", ".thumb");
  }

  @Override
  public Bitmap loadPreviewImage(String path)
  {
    return glWindow.getPreviewBitmap(path);
  }

  @Override
  public void Refresh()
  {
    // Needs listing and toolBar already set, which setupFileList does before its first Refresh.
    setDirectory(null); // Refresh file listing.
    toolBar.refreshDeleter();
  }

  @Override
  public native void destroyViewer();
  
  /**
   * Looks the views up again, because setupStorage can run more than once and re-inflate nothing.
   */
  public RelativeLayout initViews()
  {
    viewSwitcher = (ViewSwitcher) activity.findViewById(R.id.file_wnd_switcher);
	RelativeLayout fileLayout = (RelativeLayout) activity.findViewById(R.id.file_list_layout);
    fileListView = (ListView)fileLayout.findViewById(R.id.file_list);
    // Measures the list with no size limits before the toolbar is set up.
    fileListView.measure(ListView.MeasureSpec.UNSPECIFIED,ListView.MeasureSpec.UNSPECIFIED);
    toolBar = (FileViewToolBar)fileLayout.findViewById(R.id.file_toolbar);       
    toolBar.initialize();
    return fileLayout;
  }
  
  public void setGlViewMode(int index)
  {
    glWindow.applyView(index);
  }
  
  /**
   * Views must exist before FileViewHelper.init gets the layout, and the listing is built last
   * from currentDir.
   */
  public void setupFileList()
  {
    RelativeLayout fileLayout = initViews();
    setView(Opener.MODE_SECONDARY); // Start at level of file view.
    FileViewHelper.init(activity, this, this, fileLayout);
    setDirectory(new DirectoryListing(currentDir, fileListView));
  }
  
  @Override
  public void beginDelete()
  {
    // Shows a deleter over the same folder in place of the normal listing.
    listing = new FileDeleter2(currentDir, fileListView);
    listing.display();
  }

  @Override
  public void endDelete()
  { // Restores directory listing immediately after file is deleted.
    // Builds a fresh listing so the deleted file no longer appears.
    listing = new DirectoryListing(currentDir, fileListView);
    listing.display();
    toolBar.startDelete();
  }

  @Override
  public void finalize()
  {
    Log.d("M.F.", "FileWindow finalize");
    activity = null;
    fileListView = null;
    toolBar = null;
  }
  
  public void showFileView()
  {
    glWindow.setFileView(Opener.MODE_SECONDARY);
  }
  
  public void loadSettings()
  {
    glWindow.loadSettingsFrom(baseDir);
  }
  
  public void pauseWindow()
  {
    Log.d("M.F.", "file_wnd.onPause");
    glWindow.pause();
  }
  
  public void resumeWindow()
  {
    Log.d("M.F.", "file_wnd.onResume");
    toolBar.onLayoutComplete();
    glWindow.resume();
  }
  
  /**
   * Switches to the list and redisplays it along with the toolbar's delete state.
   */
  public void showFileList()
  {
    viewSwitcher.setDisplayedChild(Opener.MODE_SECONDARY);
    Refresh();
  }

  public void saveSettings()
  {
    glWindow.saveSettingsTo(baseDir);
  }

  /**
   * Handles the no-storage dialog: retry may show the dialog again, continue copies into the
   * app-private "TurboViewer" folder from getDir, and cancel closes the activity.
   */
  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    String dirName = null;
    switch(which)
    {
      case DialogInterface.BUTTON_POSITIVE:
        setupStorage(assets, null); // Try again external directory.
        // Reads settings from the baseDir that setupStorage has just set.
        loadSettings(); // The settings saved in the folder now in use.
        break;

      case DialogInterface.BUTTON_NEGATIVE:
        dirName = activity.getDir("TurboViewer", Context.MODE_PRIVATE).getAbsolutePath();
        setupStorage(assets, dirName );
        loadSettings();
        break;
      case DialogInterface.BUTTON_NEUTRAL:
        activity.finish();
        break;
    }
  }

  @Override
  public void OpenFile(File file)
  {
    glWindow.applyPendingOpen(file);
  }

  /**
   * Relies on SetParentDir having made navigator, and passes it 0.
   */
  @Override
  public void OpenParentDir()
  {
    navigator.navigate(0);
    toolBar.confirmDelete();
  }

  @Override
  public void SetParentDir(File dir)
  {
    // A null folder leaves navigator, currentDir and captions as they were.
    if(dir != null)
    {
      navigator = new FileNavigator(-1, dir, fileListView); // A member for OpenParentDir().
      currentDir = dir;
      String parentDirCaption, thisDirCaption;
      // At depth 1 the parent caption is the root title and the current one the folder name; at
      // depth 0 the current caption is the title; at depth 2 or more both are folder names.
      parentDirCaption = (depth == 1) ? title : dir.getParentFile().getName();
      thisDirCaption = (depth > 0) ? dir.getName() : title;
      toolBar.setCaptions(parentDirCaption, thisDirCaption);
    }
  }
  
  @Override
  public void IncDepth()
  {
    ++depth;
    toolBar.showUpButton();
  }

  @Override
  public void DecDepth()
  {
    // The up button is hidden only on the step that reaches exactly 0.
    if (--depth == 0)
    { 
      toolBar.hideUpButton();
    }
  }

  @Override
  public void setView(int index)
  {
	  viewSwitcher.setDisplayedChild(index);
  }
  
  @Override
  public void setDirectory(DirectoryEntry entry)
  {
	  // null keeps the current listing and just redisplays it, so listing must already be set.
	  if(entry != null)
		  listing = entry;
	  listing.display();
  }

  public int getViewIndex()
  {
    return viewSwitcher.getDisplayedChild();
  }

  public void resetView()
  {
    toolBar.closeAndRebuild();
    glWindow.reconfigureViews();
  }
  
  public void updateGlToolbars()
  {
	  glWindow.updateToolbars();
  }

  public void refreshToolBar()
  {
	  toolBar.refreshControls();
  }
  
  /**
   * Implemented in native code; takes a cached file path and returns a byte array.
   */
  private native byte[] getPreviewArray(String cachedFilepath);
}
