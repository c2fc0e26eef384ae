/*
 * A plain alert dialog that carries only a message and a title, with no buttons set here.
 */
package com.alrofen.TurboViewer;

import android.app.AlertDialog;
import android.content.Context;

class MessageDialog extends AlertDialog
	{
	public MessageDialog(Context context, String message, String title)
		{
		super(context);
		setMessage(message);
		setTitle(title);
		}
	}
