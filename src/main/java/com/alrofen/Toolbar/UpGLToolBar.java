/*
 * Top GL toolbar that finds a settings image button, a full-screen button, layers and layouts
 * buttons, a title button and a title text view among its children. It builds image-action,
 * playback and text-action popover controllers sized by computeLayout; the playback controller
 * also receives the shared version info. The layouts button is hidden when the version is 0. The
 * title and full-screen buttons get their own click listeners here.
 */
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

	private ImageButton 	settingsButton;
	private ImageActionController settingsController;
	private Button 			layersButton;
	private PlaybackController layersController;
	private Button 			layoutsButton;
	private TextActionController layoutsController;
	private Button 			titleButton;
	private TextView 		titleView;
	private ImageButton 	fullScreenButton;

	@Override
	protected void initViews() 
	{
		settingsButton   		= (ImageButton) findViewById(R.id.v_image_button			); 
		fullScreenButton   	= (ImageButton) findViewById(R.id.main_menu_button			); 
		layersButton 	= (Button) findViewById(R.id.v_left_button					);
		layoutsButton 	= (Button) findViewById(R.id.v_right_button					);
		titleView 	= (TextView)findViewById(R.id.caption_title					);
		titleButton 	= (Button) findViewById(R.id.drawscreen_title				);
		
		// Reads sharedHelper, which GLToolBar.initialize sets before initViews runs.
		layoutsButton.setVisibility(sharedHelper.getVersionInfo().getVersion() == 0			? GONE : VISIBLE);
		
		// Must come before the controller constructors, which read the compact flag and sizes it
		// computes.
		computeLayout	(													);
		
		settingsController 	= new ImageActionController	(hostActivity, settingsButton 	, this.isCompact(), this.getWidthPx(), this.getHeightPx()									);
		layersController   	= new PlaybackController	(hostActivity, layersButton 	, this.isCompact(), this.getWidthPx(), this.getHeightPx(), sharedHelper.getVersionInfo()	);
		layoutsController 	= new TextActionController	(hostActivity, layoutsButton , this.isCompact(), this.getWidthPx(), this.getHeightPx()									);
	}
	
	public void setTitle(			String title																						)
	{
		titleView.setText (title);
	}

	
	/**
	 * Covers four buttons; titleButton is left as it is.
	 */
	@Override
	public void setButtonsEnabled(			boolean b					)
	{
		setLayersLayoutsEnabled	(b											);
		settingsButton		.setEnabled		(b							);
		fullScreenButton		.setEnabled		(b							);
	}

	@Override
	protected void bindListeners() 
	{
		titleButton	.	setOnClickListener	(new TitleClickListener							(				));
		fullScreenButton 		.	setOnClickListener	(new ModeClickListener							(false				));
	}

	/**
	 * Enables or disables the two popover buttons together, leaving settings and full screen
	 * unchanged.
	 */
	public void setLayersLayoutsEnabled(
		boolean flag
	) 
	{
		layersButton	.setEnabled	(flag				);
		layoutsButton		.setEnabled	(flag				);
	}
	
	@Override
	public void onLayoutComplete	(		) 
	{
		tintButton(settingsButton	);
		tintButton(fullScreenButton		);
		tintButton(layersButton		);
		tintButton(layoutsButton			);
		// tintButton dereferences each background, so every view tinted here needs one in its
		// layout.
		tintButton(titleView		);
		tintButton(titleButton);
	}
	 
	@Override
	public void refreshControls()
	{
		settingsController .refresh	(										);
		layersController.refresh	(										);
		layoutsController .refresh	(										);
	}
	
	/**
	 * Clears view references, then the inherited chain decrements the counts and may clear the
	 * shared helper.
	 */
	@Override
	public void finalize() 
	{
		settingsButton   	= null;
		fullScreenButton   	= null;
		layersButton 	= null;
		layoutsButton 	= null;
		titleButton 	= null;
		titleView 	= null;
		super.finalize();
	}
}
