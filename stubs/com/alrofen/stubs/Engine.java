// Stand-in for the native engine libturboviewer, used under Robolectric: the one engine state of
// the process, shared by the shadows. Drawings are read from ASCII DXF files; settings and what
// the engine was asked to do are kept as the calls leave them. It draws nothing.
package com.alrofen.stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Engine
{
	/** The preset backgrounds: white, beige, gray, dark blue, blue, black. */
	private static final int[][] BACKGROUNDS = { { 255, 255, 255 }, { 245, 245, 220 }, { 128, 128, 128 }, { 0, 0, 139 }, { 0, 0, 255 }, { 0, 0, 0 } };
	private static final int[][] ACI_BASIC = { { 255, 255, 255 }, { 255, 0, 0 }, { 255, 255, 0 }, { 0, 255, 0 }, { 0, 255, 255 }, { 0, 0, 255 }, { 255, 0, 255 }, { 255, 255, 255 }, { 128, 128, 128 }, { 192, 192, 192 } };
	private static final double[] ACI_VALUES = { 1.0, 1.0, 0.8, 0.8, 0.6, 0.6, 0.5, 0.5, 0.3, 0.3 };
	private static final int[] ACI_GRAYS = { 51, 91, 132, 173, 214, 255 };

	private static Engine instance = new Engine();

	public static Engine get()
	{
		return instance;
	}

	/** A new viewer: a fresh engine state. */
	public static void createViewer(String dir)
	{
		instance = new Engine();
	}

	// The settings.
	public volatile boolean lmWarnings, navigationMode, freeTransform, qualityRender, grayScale;
	public volatile boolean defaultLights = true, alphaBodyFlag, alphaFrameFlag;
	public volatile int lighting, alphaBody = 255, alphaFrame = 255, renderMode;
	private volatile byte[] background = rgb(BACKGROUNDS[0]);

	// The drawing and what the engine was asked.
	private volatile Drawing drawing = new Drawing();
	private volatile boolean abortRequested;
	public volatile boolean vectorized, hiddenLines;
	public volatile int precision;
	public volatile int currentLayout = -1, currentView = -1, currentStandardView = -1;
	public volatile int zoomCount, touchCount, lastTouchAction;
	public volatile int version, clearCount, drawCount;
	public volatile int[] viewport;

	public void setBackground(int index)
	{
		if (index >= 0 && index < BACKGROUNDS.length)
			background = rgb(BACKGROUNDS[index]);
	}

	public void setBackground(byte[] rgb)
	{
		background = rgb.clone();
	}

	public byte[] getBackground()
	{
		return background.clone();
	}

	public Drawing drawing()
	{
		return drawing;
	}

	/** Reads the drawing, unless an abort was asked for before. */
	public void load(String path)
	{
		resetLoadedScene();
		if (abortRequested)
		{
			abortRequested = false;
			return;
		}
		Drawing read = new Drawing();
		if (read.read(path))
			drawing = read;
	}

	public void abortProcess()
	{
		abortRequested = true;
	}

	/** Vectorizes the drawing loaded, unless an abort was asked for before. */
	public void vectorize(boolean hiddenLines, int precision)
	{
		this.hiddenLines = hiddenLines;
		this.precision = precision;
		vectorized = !abortRequested && drawing.path != null;
		abortRequested = false;
	}

	public void resetLoadedScene()
	{
		drawing = new Drawing();
		vectorized = false;
		currentLayout = currentView = currentStandardView = -1;
	}

	/** The preview embedded in a drawing file (its THUMBNAILIMAGE section), or null. */
	public static byte[] getPreviewArray(String path)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String section = null;
		try (BufferedReader in = new BufferedReader(new FileReader(path)))
		{
			String code, value, record = null;
			while ((code = in.readLine()) != null && (value = in.readLine()) != null)
			{
				code = code.trim();
				value = value.trim();
				if (code.equals("0"))
				{
					record = value;
					section = null;
				}
				else if (code.equals("2") && "SECTION".equals(record) && section == null)
					section = value;
				else if (code.equals("310") && "THUMBNAILIMAGE".equals(section))
					for (int i = 0; i + 1 < value.length(); i += 2)
						out.write(Integer.parseInt(value.substring(i, i + 2), 16));
			}
		}
		catch (IOException | NumberFormatException e)
		{
			return null;
		}
		return out.size() == 0 ? null : out.toByteArray();
	}

	/** The RGB of an AutoCAD colour index. */
	public static byte[] aciToRgb(int aci)
	{
		if (aci >= 0 && aci < ACI_BASIC.length)
			return rgb(ACI_BASIC[aci]);
		if (aci >= 250 && aci <= 255)
			return rgb(new int[] { ACI_GRAYS[aci - 250], ACI_GRAYS[aci - 250], ACI_GRAYS[aci - 250] });
		if (aci < 10 || aci > 249)
			return rgb(ACI_BASIC[0]);
		double h = ((aci / 10) - 1) * 15 / 60.0, v = ACI_VALUES[aci % 10], c = v * (aci % 2 == 0 ? 1.0 : 0.5);
		double x = c * (1 - Math.abs(h % 2 - 1)), m = v - c;
		double[][] sextants = { { c, x, 0 }, { x, c, 0 }, { 0, c, x }, { 0, x, c }, { x, 0, c }, { c, 0, x } };
		double[] d = sextants[(int) h];
		return rgb(new int[] { (int) Math.round((d[0] + m) * 255), (int) Math.round((d[1] + m) * 255), (int) Math.round((d[2] + m) * 255) });
	}

	private static byte[] rgb(int[] rgb)
	{
		return new byte[] { (byte) rgb[0], (byte) rgb[1], (byte) rgb[2] };
	}

	/** A drawing read from ASCII DXF: layers, named views, layouts, and whether it is 3D. */
	public static class Drawing
	{
		public String path;
		public final List<String> layerNames = new ArrayList<String>();
		public final List<Integer> layerColors = new ArrayList<Integer>();
		public final List<Boolean> layerStates = new ArrayList<Boolean>();
		public final List<String> viewNames = new ArrayList<String>();
		public final List<String> layoutNames = new ArrayList<String>();
		public boolean is3D;

		private String section, table, record, name;
		private Integer color;
		private boolean layoutMarker;

		/** Reads a DXF file: false, and nothing kept, when it is none. */
		boolean read(String file)
		{
			boolean sections = false;
			try (BufferedReader in = new BufferedReader(new FileReader(file)))
			{
				String code, value;
				while ((code = in.readLine()) != null && (value = in.readLine()) != null)
				{
					code = code.trim();
					value = value.trim();
					if (code.equals("0"))
					{
						endRecord();
						record = value;
						sections |= value.equals("SECTION");
						if (value.equals("SECTION") || value.equals("ENDSEC"))
							section = null;
						else if (value.equals("TABLE") || value.equals("ENDTAB"))
							table = null;
					}
					else if (code.equals("2") && "SECTION".equals(record) && section == null)
						section = value;
					else if (code.equals("2") && "TABLE".equals(record) && table == null)
						table = value;
					else if (code.equals("2") && name == null && ("LAYER".equals(record) || "VIEW".equals(record)))
						name = value;
					else if (code.equals("62") && "LAYER".equals(record))
						color = Integer.valueOf(value);
					else if (code.equals("100") && value.equals("AcDbLayout"))
						layoutMarker = true;
					else if (code.equals("1") && layoutMarker && name == null && "LAYOUT".equals(record))
						name = value;
					else if (code.equals("30"))
						is3D |= Double.parseDouble(value) != 0.0;
				}
				endRecord();
			}
			catch (IOException | NumberFormatException e)
			{
				return false;
			}
			if (layoutNames.isEmpty())
				layoutNames.add("Model");
			path = file;
			return sections;
		}

		private void endRecord()
		{
			if ("LAYER".equals(record) && "LAYER".equals(table))
			{
				int aci = color == null ? 7 : color;
				layerNames.add(name);
				layerColors.add(Math.abs(aci));
				layerStates.add(aci >= 0);
			}
			else if ("VIEW".equals(record) && "VIEW".equals(table))
				viewNames.add(name);
			else if ("LAYOUT".equals(record) && name != null)
				layoutNames.add(name);
			record = name = null;
			color = null;
			layoutMarker = false;
		}
	}
}
