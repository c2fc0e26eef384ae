package com.alrofen.TurboViewer;

/**
 * Prefix of a top-level asset folder: the root ("") has none.
 */
class AssetPrefixer implements Prefixable
	{
	@Override
	public String	prefixThis(String s)
		{
		return s.length() == 0 ? "" : s + "/";
		}
	}
