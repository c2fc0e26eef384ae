/*
 * Checks the first start: the sample drawing is copied into home() and listed, and the file window
 * switcher shows its Opener.MODE_SECONDARY child.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ViewSwitcher;

import com.alrofen.Toolbar.Opener;

import org.junit.Test;

import java.io.File;

public class StartTest extends ViewerTest
{
	@Test
	public void firstStartCopiesTheSampleAndListsIt()
	{
		start();
		assertTrue(new File(home(), "Sample.dxf").isFile());
		assertTrue(rows().contains("Sample.dxf"));
		assertEquals(Opener.MODE_SECONDARY, ((ViewSwitcher) view(R.id.file_wnd_switcher)).getDisplayedChild());
	}
}
