package com.alrofen.TurboViewer;

import com.alrofen.Toolbar.Opener;

/**
 * Shows the drawing screen while a task works.
 */
class UiUpdater implements Runnable
	{
	public UiUpdater(Opener uiTarget)
		{
		this.uiTarget = uiTarget;
		}
	@Override
	public void run()
		{
		uiTarget.setView(Opener.MODE_PRIMARY);
		}
	private Opener	uiTarget;
	}
