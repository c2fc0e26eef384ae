package com.alrofen.Popover;

/**
 * How the body is vectorized: with or without hidden lines, and how finely.
 */
public class VectorStyle
{
	private boolean hiddenLines;
	private int precision;

	public VectorStyle(boolean hiddenLines, int precision)
	{
		this.hiddenLines = hiddenLines;
		this.precision = precision;
	}

	public boolean isHiddenLines()
	{
		return hiddenLines;
	}

	public int getPrecision()
	{
		return precision;
	}
}
