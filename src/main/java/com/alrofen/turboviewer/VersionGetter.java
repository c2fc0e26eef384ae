/*
 * Supplies an integer version number from any implementing object.
 */
package com.alrofen.TurboViewer;

public interface VersionGetter
{
int		getVersion();
}
