/*
 * Stand-in for the TurboViewer licence server, which can't be reached here.
 * It answers every question, and it always refuses: no copy is licensed.
 */
package com.alrofen.licensing;

public class LicenseServer
{
	public static boolean isLicensed(String packageName)
	{
		return false;
	}
}
