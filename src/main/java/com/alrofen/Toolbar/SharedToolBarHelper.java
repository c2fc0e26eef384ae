/*
 * Holds one shared object that gives the drawing screen's toolbars and popovers the engine's
 * controllers, the file opener, the screen hider and the edition. The argument form of getInstance
 * creates it on the first call and returns it unchanged after that, ignoring later arguments. The
 * no-argument form only returns it, so it is null before creation and after releaseInstance.
 * ModeClickListener and TitleClickListener call the no-argument form, so they need the object to
 * have been created first.
 */
package com.alrofen.Toolbar;

import com.alrofen.Popover.LayerOperator;
import com.alrofen.Popover.LayoutChanger;
import com.alrofen.Popover.SettingsAdjuster;
import com.alrofen.Popover.ViewChanger;
import com.alrofen.Popover.VisualStylesController;
import com.alrofen.Popover.WindowParent;
import com.alrofen.TurboViewer.VersionGetter;

/**
 * What the drawing screen's toolbars and popovers reach: the drawing window and the edition.
 */
public class SharedToolBarHelper
{
	/**
	 * The single instance: null until the first argument call, and null again after
	 * releaseInstance.
	 */
	private static SharedToolBarHelper instance = null;

	private LayerOperator layerOperator;
	private LayoutChanger layoutChanger;
	private SettingsAdjuster settingsAdjuster;
	private ViewChanger viewChanger;
	private VisualStylesController visualStylesController;
	private FileOpener fileOpener;
	private ScreenHider screenHider;
	private VersionGetter versionGetter;

	private SharedToolBarHelper(LayerOperator layerOperator, LayoutChanger layoutChanger, SettingsAdjuster settingsAdjuster, ViewChanger viewChanger, VisualStylesController visualStylesController, FileOpener fileOpener, ScreenHider screenHider, VersionGetter versionGetter)
	{
		this.layerOperator = layerOperator;
		this.layoutChanger = layoutChanger;
		this.settingsAdjuster = settingsAdjuster;
		this.viewChanger = viewChanger;
		this.visualStylesController = visualStylesController;
		this.fileOpener = fileOpener;
		this.screenHider = screenHider;
		this.versionGetter = versionGetter;
	}

	/**
	 * Synchronized so that two threads cannot both see null and create two instances. Arguments
	 * passed after the first creation are not used.
	 */
	public static synchronized SharedToolBarHelper getInstance(LayerOperator layerOperator, LayoutChanger layoutChanger, SettingsAdjuster settingsAdjuster, ViewChanger viewChanger, VisualStylesController visualStylesController, WindowParent windowParent, FileOpener fileOpener, ScreenHider screenHider, VersionGetter versionGetter)
	{
		if (instance == null)
			instance = new SharedToolBarHelper(layerOperator, layoutChanger, settingsAdjuster, viewChanger, visualStylesController, fileOpener, screenHider, versionGetter);
		return instance;
	}

	public static SharedToolBarHelper getInstance()
	{
		return instance;
	}

	/**
	 * After this, the no-argument getInstance returns null until the argument form builds a new
	 * instance from fresh arguments.
	 */
	public static void releaseInstance()
	{
		instance = null;
	}

	public LayerOperator getLayerOperator()
	{
		return layerOperator;
	}

	public LayoutChanger getLayoutChanger()
	{
		return layoutChanger;
	}

	public SettingsAdjuster getSettingsAdjuster()
	{
		return settingsAdjuster;
	}

	public ViewChanger getViewChanger()
	{
		return viewChanger;
	}

	public VisualStylesController getVisualStylesController()
	{
		return visualStylesController;
	}

	public FileOpener getFileOpener()
	{
		return fileOpener;
	}

	public ScreenHider getScreenHider()
	{
		return screenHider;
	}

	/**
	 * Returns the VersionGetter; ExtraActionController checks its getVersion against 2 to decide
	 * whether to show the standard views.
	 */
	public VersionGetter getVersionInfo()
	{
		return versionGetter;
	}
}
