package com.alrofen.Toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrofen.FileView.Openable;
import com.alrofen.Popover.DeleteFileListener;
import com.alrofen.Popover.FileDeleteController;
import com.alrofen.Popover.ImageActionController;

import com.alrofen.TurboViewer.R;

public class FileViewToolBar extends MainWndToolBar
{
	public FileViewToolBar(Context context) 
	{
		super(context);
	}

	public FileViewToolBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}	
	
	public static void resetSession() 
	{
		sessionHolder = null;
		currentOpenable = null;
	}
	
	private static int instanceCount = 0;
	private static ToolBarHelper sessionHolder = null;
	private static Openable currentOpenable = null;
	
	private ImageButton actionImageButton;
	private ImageActionController imageController;

	private Button primaryButton;
	private Button secondaryButton;
	private TextView captionView;
	private FileDeleteController deleteController;

	private void createController() 
	{
        computeLayout(																);
		imageController = new ImageActionController(hostActivity, actionImageButton, this.isCompact(), this.getWidthPx(), this.getHeightPx()	);
	}

	private boolean buttonVisible = false;
	private void updateButtonVisibility() 
	{
		primaryButton.setVisibility(buttonVisible ? VISIBLE : GONE);
	}

	@Override
	protected void initViews() 
	{
		if (currentOpenable == null)
			currentOpenable = sessionHolder.getOpenable();
		DeleteFileListener listener = sessionHolder.getDeleteFileListener();
		hostActivity = sessionHolder.getActivity();
		
		primaryButton 	= (Button)	 		hostActivity.findViewById(R.id.vm_session_charge	);
		captionView  	= (TextView) 		hostActivity.findViewById(R.id.vm_session_info	);
		actionImageButton 			= (ImageButton) 	hostActivity.findViewById(R.id.menu_action_image);
		secondaryButton 	= (Button) 		hostActivity.findViewById(R.id.v_cancel_button	);

		deleteController = new FileDeleteController(hostActivity, secondaryButton, currentOpenable, listener			);
		
		createController();
	}

	public void setCaptions(
		String pubCaption, 
		String addrCaption
	) 
	{
		primaryButton	.setText	(pubCaption	);
		captionView	.setText	(addrCaption	);
	}
	
	
	@Override
	protected void bindListeners() 
	{
		updateButtonVisibility();
		primaryButton .setOnClickListener(new OpenableClickListener			(currentOpenable																		)	);
	}

	@Override
	public void onLayoutComplete() 
	{
	}
	
	@Override
	public void refreshControls() 
	{
		imageController	.refresh	(										);
		deleteController .refresh	(										);
	}
	
	@Override
	protected void onAttach() 
	{
		instanceCount++;
		if (sessionHolder == null)
			sessionHolder = ((ToolBarHelper.getInstance()));
	}
	
	@Override
	protected void releaseResources() 
	{
		if (--instanceCount == 0)
			FileViewToolBar	.resetSession();
	}
	
	@Override
	public void finalize() 
	{
		actionImageButton 			= null;
		primaryButton 	= null;
		secondaryButton 	= null;
		captionView  	= null;
		super.finalize();
	}
	
	public void showButton() 
	{
		buttonVisible = true;
        updateButtonVisibility();
	}
	
	public void hideButton() 
	{
		buttonVisible = false;
        updateButtonVisibility();
	}

	public void refreshDeleter() 
	{
		deleteController.refresh	(										);
	}

	public void startDelete() 
	{
		deleteController.start		(										);
	}

	public void confirmDelete() 
	{
		deleteController.confirm		(										);
	}

	public void closeAndRebuild() 
	{
        imageController.close		(										);
        createController		(										);
	}
}
