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

	private Button firstButton;
	private PrimaryActionController secondController;
	private Button secondButton;
	private SecondaryActionController firstController;
	private Button thirdButton;
	private ExtraActionController thirdController;


	@Override
	protected void initViews() 
	{
		
		firstButton 	= (Button)	 findViewById(R.id.vs_screen_mode_button	);
		thirdButton 	= (Button)	 findViewById(R.id.vs_navigation_mode_button);
		secondButton 	= (Button)	 findViewById(R.id.vs_free_trans_button		);
		
		computeLayout	(											);
		
		firstController  	= new SecondaryActionController	(hostActivity, secondButton, this.isCompact(), this.getWidthPx(), this.getHeightPx()													);
		secondController 	= new PrimaryActionController	(hostActivity, firstButton, this.isCompact(), this.getWidthPx(), this.getHeightPx()														);
		thirdController 	= new ExtraActionController		(hostActivity, thirdButton, this.isCompact(), this.getWidthPx(), this.getHeightPx(), sharedHelper.getVersionInfo()	);

		secondButton.setVisibility(sharedHelper.getVersionInfo().getVersion() == 2 				? VISIBLE : GONE);
		firstButton .setVisibility(sharedHelper.getVersionInfo().getVersion() == 2 				? VISIBLE : GONE);
		thirdButton .setVisibility(sharedHelper.getVersionInfo().getVersion() == 2 || sharedHelper.getVersionInfo().getVersion() == 1	? VISIBLE : GONE);
	}
	
	@Override
	public void setButtonsEnabled(			boolean flag	)
	{
		firstButton.setEnabled(flag);
		secondButton.setEnabled(flag);
		thirdButton.setEnabled(flag);
	}
	
	public void refreshController() 
	{
		firstController.reset();
	}
	
	@Override
	protected void bindListeners() 
	{
	}
	
	public void setSecondEnabled(
		boolean b
	)
	{
		secondButton.setEnabled(b);
	}

	
	@Override
	public void onLayoutComplete() 
	{
		tintButton(firstButton	);
		tintButton(secondButton	);
		tintButton(thirdButton	);
	}
	
	
	@Override
	public void setToolbarVisible(
		boolean visible
	) 
	{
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
		secondController	.refresh	(										);
		firstController		.refresh	(										);
		thirdController		.refresh	(										);
	}
	
	@Override
	public void finalize() 
	{
		firstButton 	= null;
		secondButton 	= null;
		thirdButton 	= null;
		super.finalize();
	}

}
