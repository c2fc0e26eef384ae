/*
 * Bottom GL toolbar that finds three buttons among its own children and gives each to a popover
 * controller sized by computeLayout. The shared helper's version number decides what shows:
 * version 2 shows all three buttons, version 1 only the views button, and any other value hides
 * the buttons and keeps the whole bar hidden. The inherited initialize runs initViews,
 * bindListeners and onLayoutComplete in that order, and refreshControls forwards to each
 * controller.
 */
package com.alrofen.Toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.alrofen.Popover.ExtraActionController;
import com.alrofen.Popover.PrimaryActionController;
import com.alrofen.Popover.SecondaryActionController;

import com.alrofen.TurboViewer.R;

public class DownGLToolBar extends GLToolBar
{
	public DownGLToolBar(Context context) 
	{
		super(context);
	}	

	public DownGLToolBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}	

	private Button renderButton;
	private PrimaryActionController renderController;
	private Button vectorizeButton;
	private SecondaryActionController vectorizeController;
	private Button viewsButton;
	private ExtraActionController viewsController;


	@Override
	protected void initViews() 
	{
		
		renderButton 	= (Button)	 findViewById(R.id.vs_screen_mode_button	);
		viewsButton 	= (Button)	 findViewById(R.id.vs_navigation_mode_button);
		vectorizeButton 	= (Button)	 findViewById(R.id.vs_free_trans_button		);
		
		// Must run before the controllers are built, since they take the compact flag and the
		// pixel size it computes.
		computeLayout	(											);
		
		vectorizeController  	= new SecondaryActionController	(hostActivity, vectorizeButton, this.isCompact(), this.getWidthPx(), this.getHeightPx()													);
		renderController 	= new PrimaryActionController	(hostActivity, renderButton, this.isCompact(), this.getWidthPx(), this.getHeightPx()														);
		viewsController 	= new ExtraActionController		(hostActivity, viewsButton, this.isCompact(), this.getWidthPx(), this.getHeightPx(), sharedHelper.getVersionInfo()	);

		// Example: with version 1, only viewsButton stays visible; the vectorize and render
		// buttons are set GONE.
		vectorizeButton.setVisibility(sharedHelper.getVersionInfo().getVersion() == 2 				? VISIBLE : GONE);
		renderButton .setVisibility(sharedHelper.getVersionInfo().getVersion() == 2 				? VISIBLE : GONE);
		viewsButton .setVisibility(sharedHelper.getVersionInfo().getVersion() == 2 || sharedHelper.getVersionInfo().getVersion() == 1	? VISIBLE : GONE);
	}
	
	@Override
	public void setButtonsEnabled(			boolean flag	)
	{
		renderButton.setEnabled(flag);
		vectorizeButton.setEnabled(flag);
		viewsButton.setEnabled(flag);
	}
	
	public void resetVectorizeController() 
	{
		vectorizeController.reset();
	}
	
	@Override
	protected void bindListeners() 
	{
	}
	
	/**
	 * Touches only the vectorize button, unlike setButtonsEnabled, which changes all three.
	 */
	public void setVectorizeEnabled(
		boolean b
	)
	{
		vectorizeButton.setEnabled(b);
	}

	
	@Override
	public void onLayoutComplete() 
	{
		tintButton(renderButton	);
		tintButton(vectorizeButton	);
		tintButton(viewsButton	);
	}
	
	
	@Override
	public void setToolbarVisible(
		boolean visible
	) 
	{
		// Any version other than 1 or 2 keeps the bar hidden even when visible is true; hidden
		// means GONE unless getHiddenVisibility is overridden.
		super.setToolbarVisible(
			visible && 
			(
				sharedHelper.getVersionInfo().getVersion() == 2 || 
				sharedHelper.getVersionInfo().getVersion() == 1
			)
		);
	}
	
	@Override
	public void refreshControls() 
	{
		renderController	.refresh	(										);
		vectorizeController		.refresh	(										);
		viewsController		.refresh	(										);
	}
	
	/**
	 * Clears the button references, then the inherited chain decrements the ToolBar count and
	 * calls releaseResources, which may clear the shared helper.
	 */
	@Override
	public void finalize() 
	{
		renderButton 	= null;
		vectorizeButton 	= null;
		viewsButton 	= null;
		super.finalize();
	}

}
