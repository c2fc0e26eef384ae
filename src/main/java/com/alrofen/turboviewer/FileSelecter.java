/*
 * Package-private contract pairing SetDirectory, which takes a DirectoryEntry, with a no-argument
 * Refresh.
 */
package com.alrofen.TurboViewer;

import com.alrofen.FileView.DirectoryEntry;

interface FileSelecter
{
  public void SetDirectory(DirectoryEntry newEntry);

  public void Refresh();
}
