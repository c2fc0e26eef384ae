/*
 * Contract for a file-browser host. It covers navigation calls (parent directory, refresh, open a
 * file, set the parent, raise or lower the depth, set the directory entry). It also has helpers
 * that map a source path string to preview, thumbnail and cached-thumbnail names, a preview path,
 * or a loaded preview bitmap.
 */
package com.alrofen.FileView;

import android.graphics.Bitmap;

import java.io.File;

public interface Openable 
{
	void	OpenParentDir			(									);
	void	Refresh					(									);
	void	OpenFile				(	File file						);
	void	SetParentDir			(	File path						);
	void	IncDepth				(									);
	void	DecDepth				(									);
	void	setDirectory			(	DirectoryEntry session			);
	String	getPreviewFilename  	(	String src						);
	String	getThumbnailFilename  	(	String src						);
	String	getCachedThumbnailFilename  	(	String src						);
	String	getPreviewPath  		(	String src	 					);
	Bitmap	loadPreviewImage  		(	String src	 					);
}
