/*
 * Package-private contract whose single method takes a java.io.File, leaving what to do with it to
 * each implementer.
 */
package com.alrofen.TurboViewer;

import java.io.File;

interface FileNameSetter
{
  public void setFileName(File file);
}
