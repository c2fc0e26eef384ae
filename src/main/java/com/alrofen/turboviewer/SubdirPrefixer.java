package com.alrofen.TurboViewer;

/**
 * Prefix of an asset sub-folder met while copying.
 */
class SubdirPrefixer implements Prefixable
	{
	@Override
	public String	prefixThis(String s)
		{
		return s + "/";
		}
	}
