/*
 * Checks that settings chosen in the popovers are saved by end() to settings.ini in home() and
 * applied to Engine.get() by the next start. It also checks that a missing or short settings file
 * still lets the start finish, and that turning the device rebuilds the settings popover.
 */
package com.alrofen.TurboViewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.alrofen.stubs.Engine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SettingsTest extends ViewerTest
{
	private static boolean checked(View content, int id)
	{
		return ((CheckBox) content.findViewById(id)).isChecked();
	}

	@Test
	public void settingsChosenInThePopoversComeBackAfterARestart() throws Exception
	{
		start();
		// The settings popover opens from the image button, and navigation mode starts off.
		View settings = popover(R.id.v_image_button).getContentView();
		assertFalse(checked(settings, R.id.navigation_mode));
		((CheckBox) settings.findViewById(R.id.navigation_mode)).setChecked(true);
		((CheckBox) settings.findViewById(R.id.free_transform)).setChecked(true);
		View render = popover(R.id.vs_screen_mode_button).getContentView();
		((ViewGroup) render.findViewById(R.id.render_modes)).getChildAt(2).performClick();
		((ViewGroup) render.findViewById(R.id.lighting_modes)).getChildAt(2).performClick();
		View layouts = popover(R.id.v_right_button).getContentView();
		((ViewGroup) layouts.findViewById(R.id.background_row)).getChildAt(1).performClick();
		// Ending the activity writes settings.ini, which the second start then reads.
		end();
		assertTrue(new File(home(), "settings.ini").isFile());

		start();
		Engine engine = Engine.get();
		assertTrue(engine.navigationMode);
		assertTrue(engine.freeTransform);
		assertEquals(2, engine.lighting);
		// Background index 1 is read back as these three bytes, and lmWarnings stays off.
		assertArrayEquals(new byte[] { (byte) 245, (byte) 245, (byte) 220 }, engine.getBackground());
		assertFalse(engine.lmWarnings);
		settings = popover(R.id.v_image_button).getContentView();
		assertTrue(checked(settings, R.id.navigation_mode));
		assertTrue(checked(settings, R.id.free_transform));
	}

	@Test
	public void aMissingSettingsFileLeavesTheDefaults()
	{
		start();
		assertFalse(Engine.get().navigationMode);
		assertTrue(rows().contains("Sample.dxf"));
	}

	@Test
	public void aTruncatedSettingsFileKeepsWhatItHoldsAndStartsAnyway() throws Exception
	{
		home().mkdirs();
		// The file holds only two booleans, false then true. The start keeps what they give,
		// navigation mode on and free transform off, and still lists the sample.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(home(), "settings.ini")));
		out.writeBoolean(false);
		out.writeBoolean(true);
		out.close();
		start();
		assertTrue(Engine.get().navigationMode);
		assertFalse(Engine.get().freeTransform);
		assertTrue(rows().contains("Sample.dxf"));
	}

	@Test
	public void anOrientationChangeClosesAndRebuildsTheSettingsPopover()
	{
		start();
		PopupWindow portrait = popover(R.id.menu_action_image);
		// The landscape qualifier and configurationChange recreate the activity as a turn would.
		// The portrait popover must close and a new one, wider than tall, must show.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertFalse(portrait.isShowing());
		PopupWindow landscape = popover(R.id.menu_action_image);
		assertNotSame(portrait, landscape);
		assertTrue(landscape.isShowing());
		assertTrue(landscape.getWidth() > landscape.getHeight());
	}
}
