package com.alrofen.Popover;

/**
 * The popover shown: one at a time.
 */
public class PopoverState
{
	private static PopoverController shown = null;

	public static void reset()
	{
		shown = null;
	}

	static void show(PopoverController popover)
	{
		if (shown != null)
			shown.close();
		shown = popover;
	}
}
