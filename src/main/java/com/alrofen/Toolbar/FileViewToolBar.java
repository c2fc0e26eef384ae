/*
 * Toolbar for the file-browser screen. It looks up its buttons and caption in the host activity
 * rather than among its own children, and wires a delete controller and an image-action settings
 * controller. Its ToolBarHelper and Openable are static and shared by all instances. onAttach, run
 * from the ToolBar constructor, fetches the helper, and initViews fetches the Openable from it
 * only when none is held. When the instance count drops to zero in releaseResources, resetSession
 * clears both statics.
 */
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
	
	/**
	 * Clearing both makes the next onAttach and initViews fetch fresh instances from
	 * ToolBarHelper.
	 */
	public static void resetSession() 
	{
		toolBarHelper = null;
		openable = null;
	}
	
	/**
	 * Incremented in onAttach and decremented in releaseResources; reaching zero ends the session.
	 */
	private static int instanceCount = 0;
	private static ToolBarHelper toolBarHelper = null;
	private static Openable openable = null;
	
	private ImageButton settingsButton;
	private ImageActionController settingsController;

	private Button upButton;
	private Button deleteButton;
	private TextView captionView;
	private FileDeleteController deleteController;

	/**
	 * Recomputes the layout before building, so each rebuild uses the current display size.
	 */
	private void createSettingsController() 
	{
        computeLayout(																);
		settingsController = new ImageActionController(hostActivity, settingsButton, this.isCompact(), this.getWidthPx(), this.getHeightPx()	);
	}

	/**
	 * Kept as a field so show, hide and bindListeners all apply the same state.
	 */
	private boolean upButtonVisible = false;
	private void updateUpButtonVisibility() 
	{
		upButton.setVisibility(upButtonVisible ? VISIBLE : GONE);
	}

	@Override
	protected void initViews() 
	{
		// Relies on onAttach having set toolBarHelper; later instances reuse the Openable already
		// held.
		if (openable == null)
			openable = toolBarHelper.getOpenable();
		DeleteFileListener listener = toolBarHelper.getDeleteFileListener();
		// Replaces the activity stored by the ToolBar constructor with the helper's activity; the
		// lookups below go through it.
		hostActivity = toolBarHelper.getActivity();
		
		upButton 	= (Button)	 		hostActivity.findViewById(R.id.vm_session_charge	);
		captionView  	= (TextView) 		hostActivity.findViewById(R.id.vm_session_info	);
		settingsButton 			= (ImageButton) 	hostActivity.findViewById(R.id.menu_action_image);
		deleteButton 	= (Button) 		hostActivity.findViewById(R.id.v_cancel_button	);

		// Needs both the Openable and the listener obtained above.
		deleteController = new FileDeleteController(hostActivity, deleteButton, openable, listener			);
		
		createSettingsController();
	}

	public void setCaptions(
		String upCaption, 
		String dirCaption
	) 
	{
		upButton	.setText	(upCaption	);
		captionView	.setText	(dirCaption	);
	}
	
	
	@Override
	protected void bindListeners() 
	{
		updateUpButtonVisibility();
		// The listener keeps the Openable held at this moment; a later resetSession only nulls the
		// static field, not this reference.
		upButton .setOnClickListener(new OpenableClickListener			(openable																		)	);
	}

	@Override
	public void onLayoutComplete() 
	{
	}
	
	@Override
	public void refreshControls() 
	{
		settingsController	.refresh	(										);
		deleteController .refresh	(										);
	}
	
	@Override
	protected void onAttach() 
	{
		instanceCount++;
		if (toolBarHelper == null)
			toolBarHelper = ToolBarHelper.getInstance();
	}
	
	@Override
	protected void releaseResources() 
	{
		// Pre-decrement, so only the release that brings the count to zero resets the session.
		if (--instanceCount == 0)
			FileViewToolBar	.resetSession();
	}
	
	@Override
	public void finalize() 
	{
		settingsButton 			= null;
		upButton 	= null;
		deleteButton 	= null;
		captionView  	= null;
		super.finalize();
	}
	
	public void showUpButton() 
	{
		upButtonVisible = true;
        updateUpButtonVisibility();
	}
	
	public void hideUpButton() 
	{
		upButtonVisible = false;
        updateUpButtonVisibility();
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

	/**
	 * Closes the current settings popover and builds a new controller from a freshly computed
	 * layout.
	 */
	public void closeAndRebuild() 
	{
        settingsController.close		(										);
        createSettingsController		(										);
	}
}
