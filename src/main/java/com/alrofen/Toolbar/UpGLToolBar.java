package com.alrofen.Toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrofen.Popover.ImageActionController;
import com.alrofen.Popover.PlaybackController;
import com.alrofen.Popover.TextActionController;

import com.alrofen.TurboViewer.R;

public class UpGLToolBar extends GLToolBar
{
	public UpGLToolBar(Context context) 
	{
		super(context);
	}

	public UpGLToolBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}	

	private ImageButton 	firstImageButton;
	private ImageActionController firstController;
	private Button 			firstButton;
	private PlaybackController secondController;
	private Button 			secondButton;
	private TextActionController thirdController;
	private Button 			thirdButton;
	private TextView 		titleView;
	private ImageButton 	secondImageButton;

	@Override
	protected void initViews() 
	{
		firstImageButton   		= (ImageButton) findViewById(R.id.v_image_button			); 
		secondImageButton   	= (ImageButton) findViewById(R.id.main_menu_button			); 
		firstButton 	= (Button) findViewById(R.id.v_left_button					);
		secondButton 	= (Button) findViewById(R.id.v_right_button					);
		titleView 	= (TextView)findViewById(R.id.caption_title					);
		thirdButton 	= (Button) findViewById(R.id.drawscreen_title				);
		
		secondButton.setVisibility(sharedHelper.getVersionInfo().getVersion() == 0			? GONE : VISIBLE);
		
		computeLayout	(													);
		
		firstController 	= new ImageActionController	(hostActivity, firstImageButton 	, this.isCompact(), this.getWidthPx(), this.getHeightPx()									);
		secondController   	= new PlaybackController	(hostActivity, firstButton 	, this.isCompact(), this.getWidthPx(), this.getHeightPx(), sharedHelper.getVersionInfo()	);
		thirdController 	= new TextActionController	(hostActivity, secondButton , this.isCompact(), this.getWidthPx(), this.getHeightPx()									);
	}
	
	public void setTitle(			String title																						)
	{
		titleView.setText (title);
	}

	
	@Override
	public void setButtonsEnabled(			boolean b					)
	{
		setSecondaryEnabled	(b											);
		firstImageButton		.setEnabled		(b							);
		secondImageButton		.setEnabled		(b							);
	}

	@Override
	protected void bindListeners() 
	{
		thirdButton	.	setOnClickListener	(new TitleClickListener							(				));
		secondImageButton 		.	setOnClickListener	(new ModeClickListener							(false				));
	}

	public void setSecondaryEnabled(
		boolean flag
	) 
	{
		firstButton	.setEnabled	(flag				);
		secondButton		.setEnabled	(flag				);
	}
	
	@Override
	public void onLayoutComplete	(		) 
	{
		tintButton(firstImageButton	);
		tintButton(secondImageButton		);
		tintButton(firstButton		);
		tintButton(secondButton			);
		tintButton(titleView		);
		tintButton(thirdButton);
	}
	 
	@Override
	public void refreshControls()
	{
		firstController .refresh	(										);
		secondController.refresh	(										);
		thirdController .refresh	(										);
	}
	
	@Override
	public void finalize() 
	{
		firstImageButton   	= null;
		secondImageButton   	= null;
		firstButton 	= null;
		secondButton 	= null;
		thirdButton 	= null;
		titleView 	= null;
		super.finalize();
	}
}
