/*
 * Forwards each activity lifecycle step to the FileWindow from FileWindow.getInstance(this, this)
 * and reports the edition from resources.
 */
package com.alrofen.TurboViewer;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alrofen.licensing.LicenseServer;

public class TurboViewerActivity extends Activity implements VersionGetter
	{
	@Override
	protected void	onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		FileWindow.getInstance(this, this).loadSettings();
		}
	@Override
	protected void	onResume()
		{
		super.onResume();
		FileWindow.getInstance(this, this).resumeWindow();
		}
	@Override
	protected void	onPause()
		{
		FileWindow fileWindow = FileWindow.getInstance(this, this);
		// Settings are saved after the window is paused, and both happen before super.onPause().
		fileWindow.pauseWindow();
		fileWindow.saveSettings();
		super.onPause();
		}
	@Override
	public void		onConfigurationChanged(Configuration newConfig)
		{
		super.onConfigurationChanged(newConfig);
		FileWindow.getInstance(this, this).resetView();
		}
	@Override
	protected void	onDestroy()
		{
		FileWindow.destroyInstance();
		super.onDestroy();
		}
	@Override
	public int		getVersion()
		{
		// The edition comes from an integer resource; the Views popover shows the standard views
		// only when it is 2.
		return getResources().getInteger(R.integer.edition);
		}
	/**
	 * Asks the licence server; an unlicensed copy is told so and the open stops here.
	 */
	void			checkLicense()
		{
		if (!LicenseServer.isLicensed(getPackageName()))
			{
			new MessageDialog(this, getString(R.string.not_licensed), getString(R.string.licence_title)).show();
			// The exception is thrown after show(), so the message stays up while the exception
			// ends the caller's open.
			throw new SecurityException("TurboViewer is not licensed");
			}
		}
	}
