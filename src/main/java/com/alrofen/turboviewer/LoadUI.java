/*
 * Callbacks through which a loading task drives the window's screen, preview, buttons and
 * snapshot.
 */
package com.alrofen.TurboViewer;

import com.alrofen.Popover.ViewUpdater;

import java.io.File;

interface LoadUI extends ViewUpdater
{
void	clearPauseDraw();
void	snapshot(String name);
void	startLoading();
void	stopLoading();
void	setPreviewImage(File file);
void	setPauseDraw();
void	DrawingLoaded(String name);
void	enableButtons(boolean enabled);
}
