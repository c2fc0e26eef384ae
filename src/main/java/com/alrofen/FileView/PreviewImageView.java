/*
 * Image view with two drawing modes, chosen by a flag. With screen blending off it draws as a
 * plain ImageView. With it on, it draws its bitmap centred in a fixed frame: one normal pass, then
 * three SCREEN-mode passes that lighten what is already drawn. The frame size is held in static
 * fields, so a change affects every instance.
 */
package com.alrofen.FileView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class PreviewImageView extends ImageView 
{
	/**
	 * Shared by all instances; onDraw centres the bitmap in this frame, e.g. a 50x40 bitmap gives
	 * left (67-50)/2 = 8 and top (67-40)/2 = 13.
	 */
	public static int frameWidth = 67;
	public static int frameHeight = 67;
	private boolean screenBlend = false;

	public PreviewImageView(Context context) 
	{
		super(context);	
	}

	public PreviewImageView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);	
	}
	
	public PreviewImageView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);	
	}


	/**
	 * Takes effect on the next onDraw.
	 */
	public void setScreenBlend(boolean screenBlend) 
	{
		this.screenBlend = screenBlend;
	}
	
	@Override
	protected void onDraw(
		Canvas canvas
	) 
	{
		if (!screenBlend)
		{
			super.onDraw(canvas);
			return;
		}
		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
		try
		{
		    // A null drawable or one that is not a BitmapDrawable throws here; the catch logs it
		    // and nothing is drawn for this frame.
		    BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
		    Bitmap bm = bitmapDrawable 	.getBitmap();
		    int w = bm 					.getWidth		(					);
		    int h = bm 					.getHeight		(					);
		    // A bitmap larger than the frame gets a negative offset, which still centres it over
		    // the frame.
		    int left = (frameWidth - w) / 2;
		    int top = (frameHeight - h) / 2;
		    // The first pass uses the default source-over mode to lay down the image; each
		    // following SCREEN pass lightens the pixels already on the canvas.
		    canvas.drawBitmap(bm, left, top, paint);
		    paint.setXfermode(porterDuffXfermode);
		    canvas.drawBitmap(bm, left, top, paint);
		    paint.setXfermode(porterDuffXfermode);
		    canvas.drawBitmap(bm, left, top, paint);
		    paint.setXfermode(porterDuffXfermode);
		    canvas.drawBitmap(bm, left, top, paint);
		}
		catch (Throwable t)
		{
			Log.e("M.F.", "Something thrown in PreviewImagedraw.onDraw", t);
		}
	}
	
}
