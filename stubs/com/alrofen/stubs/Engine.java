// Stand-in for the native engine libturboviewer, used under Robolectric:
// the single engine state shared by all the shadows; drawings are read from ASCII DXF files.
package com.alrofen.stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Engine
{
	private static final int[][] BACKGROUNDS =
	{
		{ 255, 255, 255 },
		{ 245, 245, 220 },
		{ 128, 128, 128 },
		{ 0, 0, 139 },
		{ 0, 0, 255 },
		{ 0, 0, 0 }
	};
	private static final double[] ACI_VALUES = { 1.0, 1.0, 0.8, 0.8, 0.6, 0.6, 0.5, 0.5, 0.3, 0.3 };
	private static final int[] ACI_GRAYS = { 51, 91, 132, 173, 214, 255 };

	private static Engine instance;

	private boolean lmWarnings;
	private boolean navigationMode;
	private boolean freeTransform;
	private boolean qualityRender;
	private boolean grayScale;
	private boolean defaultLights;
	private int lighting;
	private int alphaBody;
	private boolean alphaBodyFlag;
	private int alphaFrame;
	private boolean alphaFrameFlag;
	private int renderMode;
	private final byte[] background = new byte[3];

	private String path;
	private final List<String> layerNames = new ArrayList<String>();
	private final List<Integer> layerColors = new ArrayList<Integer>();
	private final List<Boolean> layerStates = new ArrayList<Boolean>();
	private final List<String> viewNames = new ArrayList<String>();
	private final List<String> layoutNames = new ArrayList<String>();
	private boolean is3D;
	private boolean vectorized;
	private boolean lastHiddenLines;
	private int lastPrecision;
	private int currentLayout;
	private int currentView;
	private int currentStandardView;
	private int zoomCount;
	private int lastTouchAction;
	private float lastTouchX;
	private float lastTouchY;
	private int touchCount;
	private int initVersion;
	private final int[] lastResize = new int[4];
	private int clearCount;
	private int drawCount;
	private String viewerDir;
	private boolean destroyed;
	private volatile boolean abortRequested;

	private Engine()
	{
		createViewer(null);
	}

	public static synchronized Engine get()
	{
		if (instance == null)
			instance = new Engine();
		return instance;
	}

	// ---- viewer life cycle ----

	public synchronized void createViewer(String dir)
	{
		lmWarnings = false;
		navigationMode = false;
		freeTransform = false;
		qualityRender = false;
		grayScale = false;
		defaultLights = true;
		lighting = 0;
		alphaBody = 255;
		alphaBodyFlag = false;
		alphaFrame = 255;
		alphaFrameFlag = false;
		renderMode = 0;
		setBackground(0);
		resetLoadedScene();
		lastHiddenLines = false;
		lastPrecision = 0;
		zoomCount = 0;
		lastTouchAction = 0;
		lastTouchX = 0;
		lastTouchY = 0;
		touchCount = 0;
		initVersion = 0;
		for (int i = 0; i < 4; i++)
			lastResize[i] = 0;
		clearCount = 0;
		drawCount = 0;
		viewerDir = dir;
		destroyed = false;
		abortRequested = false;
	}

	public synchronized void destroyViewer()
	{
		resetLoadedScene();
		destroyed = true;
	}

	// ---- settings ----

	public synchronized boolean isLmWarnings()
	{
		return lmWarnings;
	}

	public synchronized void setLmWarnings(boolean value)
	{
		lmWarnings = value;
	}

	public synchronized boolean isNavigationMode()
	{
		return navigationMode;
	}

	public synchronized void setNavigationMode(boolean value)
	{
		navigationMode = value;
	}

	public synchronized boolean isFreeTransform()
	{
		return freeTransform;
	}

	public synchronized void setFreeTransform(boolean value)
	{
		freeTransform = value;
	}

	public synchronized boolean isQualityRender()
	{
		return qualityRender;
	}

	public synchronized void setQualityRender(boolean value)
	{
		qualityRender = value;
	}

	public synchronized boolean isGrayScale()
	{
		return grayScale;
	}

	public synchronized void setGrayScale(boolean value)
	{
		grayScale = value;
	}

	public synchronized boolean isDefaultLights()
	{
		return defaultLights;
	}

	public synchronized void setDefaultLights(boolean value)
	{
		defaultLights = value;
	}

	public synchronized int getLighting()
	{
		return lighting;
	}

	public synchronized void setLighting(int value)
	{
		lighting = value;
	}

	public synchronized int getAlphaBody()
	{
		return alphaBody;
	}

	public synchronized void setAlphaBody(int value)
	{
		alphaBody = value;
	}

	public synchronized boolean isAlphaBodyFlag()
	{
		return alphaBodyFlag;
	}

	public synchronized void setAlphaBodyFlag(boolean value)
	{
		alphaBodyFlag = value;
	}

	public synchronized int getAlphaFrame()
	{
		return alphaFrame;
	}

	public synchronized void setAlphaFrame(int value)
	{
		alphaFrame = value;
	}

	public synchronized boolean isAlphaFrameFlag()
	{
		return alphaFrameFlag;
	}

	public synchronized void setAlphaFrameFlag(boolean value)
	{
		alphaFrameFlag = value;
	}

	public synchronized int getRenderMode()
	{
		return renderMode;
	}

	public synchronized void setRenderMode(int value)
	{
		renderMode = value;
	}

	public synchronized void setBackground(int index)
	{
		if (index < 0 || index >= BACKGROUNDS.length)
			return;
		for (int i = 0; i < 3; i++)
			background[i] = (byte) BACKGROUNDS[index][i];
	}

	public synchronized void setBackground(byte[] rgb)
	{
		if (rgb == null)
			return;
		System.arraycopy(rgb, 0, background, 0, Math.min(3, rgb.length));
	}

	public synchronized byte[] getBackground()
	{
		return background.clone();
	}

	// ---- loading ----

	public void load(String file)
	{
		synchronized (this)
		{
			resetLoadedScene();
			if (abortRequested)
			{
				abortRequested = false;
				return;
			}
		}
		Parser parser = new Parser();
		if (!parser.parse(file))
			return;
		synchronized (this)
		{
			layerNames.addAll(parser.layerNames);
			layerColors.addAll(parser.layerColors);
			layerStates.addAll(parser.layerStates);
			viewNames.addAll(parser.viewNames);
			if (parser.layoutNames.isEmpty())
				layoutNames.add("Model");
			else
				layoutNames.addAll(parser.layoutNames);
			is3D = parser.is3D;
			path = file;
		}
	}

	public byte[] getPreviewArray(String file)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String section = null;
		String record = null;
		try (BufferedReader in = open(file))
		{
			String codeLine;
			String value;
			while ((codeLine = in.readLine()) != null && (value = in.readLine()) != null)
			{
				int code = parseCode(codeLine);
				value = value.trim();
				if (code == 0)
				{
					record = value;
					if (value.equals("SECTION") || value.equals("ENDSEC"))
						section = null;
				}
				else if (code == 2 && "SECTION".equals(record) && section == null)
					section = value;
				else if (code == 310 && "THUMBNAILIMAGE".equals(section))
				{
					if (!hexDecode(value, out))
						return null;
				}
			}
		}
		catch (IOException e)
		{
			return null;
		}
		return out.size() == 0 ? null : out.toByteArray();
	}

	public synchronized void resetLoadedScene()
	{
		path = null;
		layerNames.clear();
		layerColors.clear();
		layerStates.clear();
		viewNames.clear();
		layoutNames.clear();
		is3D = false;
		currentLayout = -1;
		currentView = -1;
		currentStandardView = -1;
		vectorized = false;
	}

	public synchronized void resetVectorizedScene()
	{
		vectorized = false;
	}

	// ---- drawing queries ----

	public synchronized String getPath()
	{
		return path;
	}

	public synchronized boolean is3D()
	{
		return is3D;
	}

	public synchronized int getLayerCount()
	{
		return layerNames.size();
	}

	public synchronized String getLayerName(int i)
	{
		return layerNames.get(i);
	}

	public synchronized byte[] getLayerColor(int i)
	{
		return aciToRgb(layerColors.get(i));
	}

	public synchronized boolean getLayerState(int i)
	{
		return layerStates.get(i);
	}

	public synchronized int getViewsCount()
	{
		return viewNames.size();
	}

	public synchronized String[] getViewNames()
	{
		return viewNames.toArray(new String[0]);
	}

	public synchronized int getLayoutsCount()
	{
		return layoutNames.size();
	}

	public synchronized String[] getLayoutNames()
	{
		return layoutNames.toArray(new String[0]);
	}

	public synchronized void changeLayer(int i)
	{
		if (i >= 0 && i < layerStates.size())
			layerStates.set(i, !layerStates.get(i));
	}

	public synchronized void setAllLayers(boolean on)
	{
		for (int i = 0; i < layerStates.size(); i++)
			layerStates.set(i, on);
	}

	public synchronized void invertAllLayers()
	{
		for (int i = 0; i < layerStates.size(); i++)
			layerStates.set(i, !layerStates.get(i));
	}

	// ---- processing ----

	public void abortProcess()
	{
		abortRequested = true;
	}

	public boolean isAbortRequested()
	{
		return abortRequested;
	}

	public synchronized void vectorize(boolean hiddenLines, int precision)
	{
		lastHiddenLines = hiddenLines;
		lastPrecision = precision;
		if (abortRequested)
		{
			abortRequested = false;
			vectorized = false;
			return;
		}
		vectorized = path != null;
	}

	public synchronized boolean isVectorized()
	{
		return vectorized;
	}

	public synchronized boolean getLastHiddenLines()
	{
		return lastHiddenLines;
	}

	public synchronized int getLastPrecision()
	{
		return lastPrecision;
	}

	// ---- view, touch and renderer ----

	public synchronized void selectLayout(int index)
	{
		currentLayout = index;
	}

	public synchronized void selectView(int index)
	{
		currentView = index;
	}

	public synchronized void selectStandardView(int index)
	{
		currentStandardView = index;
	}

	public synchronized void zoomExtents()
	{
		zoomCount++;
	}

	public synchronized int getCurrentLayout()
	{
		return currentLayout;
	}

	public synchronized int getCurrentView()
	{
		return currentView;
	}

	public synchronized int getCurrentStandardView()
	{
		return currentStandardView;
	}

	public synchronized int getZoomCount()
	{
		return zoomCount;
	}

	public synchronized void touch(int action, float x, float y)
	{
		lastTouchAction = action;
		lastTouchX = x;
		lastTouchY = y;
		touchCount++;
	}

	public synchronized int getTouchCount()
	{
		return touchCount;
	}

	public synchronized int getLastTouchAction()
	{
		return lastTouchAction;
	}

	public synchronized float getLastTouchX()
	{
		return lastTouchX;
	}

	public synchronized float getLastTouchY()
	{
		return lastTouchY;
	}

	public synchronized void init(int version)
	{
		initVersion = version;
	}

	public synchronized void resize(int width, int height, int top, int bottom)
	{
		lastResize[0] = width;
		lastResize[1] = height;
		lastResize[2] = top;
		lastResize[3] = bottom;
	}

	public synchronized void clear()
	{
		clearCount++;
	}

	public synchronized void draw()
	{
		drawCount++;
	}

	public synchronized int getInitVersion()
	{
		return initVersion;
	}

	public synchronized int[] getLastResize()
	{
		return lastResize.clone();
	}

	public synchronized int getClearCount()
	{
		return clearCount;
	}

	public synchronized int getDrawCount()
	{
		return drawCount;
	}

	public synchronized String getViewerDir()
	{
		return viewerDir;
	}

	public synchronized boolean isDestroyed()
	{
		return destroyed;
	}

	// ---- helpers ----

	public static byte[] aciToRgb(int aci)
	{
		int[] rgb;
		switch (aci)
		{
			case 1: rgb = new int[] { 255, 0, 0 }; break;
			case 2: rgb = new int[] { 255, 255, 0 }; break;
			case 3: rgb = new int[] { 0, 255, 0 }; break;
			case 4: rgb = new int[] { 0, 255, 255 }; break;
			case 5: rgb = new int[] { 0, 0, 255 }; break;
			case 6: rgb = new int[] { 255, 0, 255 }; break;
			case 8: rgb = new int[] { 128, 128, 128 }; break;
			case 9: rgb = new int[] { 192, 192, 192 }; break;
			default:
				if (aci >= 10 && aci <= 249)
					rgb = hsvToRgb(((aci / 10) - 1) * 15, aci % 2 == 0 ? 1.0 : 0.5, ACI_VALUES[aci % 10]);
				else if (aci >= 250 && aci <= 255)
					rgb = new int[] { ACI_GRAYS[aci - 250], ACI_GRAYS[aci - 250], ACI_GRAYS[aci - 250] };
				else
					rgb = new int[] { 255, 255, 255 };
		}
		return new byte[] { (byte) rgb[0], (byte) rgb[1], (byte) rgb[2] };
	}

	private static int[] hsvToRgb(double hue, double s, double v)
	{
		double c = v * s;
		double h = hue / 60.0;
		double x = c * (1 - Math.abs(h % 2 - 1));
		double r = 0, g = 0, b = 0;
		if (h < 1)
		{
			r = c;
			g = x;
		}
		else if (h < 2)
		{
			r = x;
			g = c;
		}
		else if (h < 3)
		{
			g = c;
			b = x;
		}
		else if (h < 4)
		{
			g = x;
			b = c;
		}
		else if (h < 5)
		{
			r = x;
			b = c;
		}
		else
		{
			r = c;
			b = x;
		}
		double m = v - c;
		return new int[] { (int) Math.round((r + m) * 255), (int) Math.round((g + m) * 255), (int) Math.round((b + m) * 255) };
	}

	private static BufferedReader open(String file) throws IOException
	{
		if (file == null)
			throw new IOException("no file");
		return new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
	}

	private static int parseCode(String line)
	{
		try
		{
			return Integer.parseInt(line.trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	private static boolean hexDecode(String hex, ByteArrayOutputStream out)
	{
		if (hex.length() % 2 != 0)
			return false;
		for (int i = 0; i < hex.length(); i += 2)
		{
			int hi = Character.digit(hex.charAt(i), 16);
			int lo = Character.digit(hex.charAt(i + 1), 16);
			if (hi < 0 || lo < 0)
				return false;
			out.write((hi << 4) | lo);
		}
		return true;
	}

	// Reads the parts of an ASCII DXF file the viewer asks about.
	private static class Parser
	{
		final List<String> layerNames = new ArrayList<String>();
		final List<Integer> layerColors = new ArrayList<Integer>();
		final List<Boolean> layerStates = new ArrayList<Boolean>();
		final List<String> viewNames = new ArrayList<String>();
		final List<String> layoutNames = new ArrayList<String>();
		boolean is3D;

		private String section;
		private String table;
		private String record;
		private String name;
		private Integer color;
		private boolean afterLayoutMarker;

		boolean parse(String file)
		{
			boolean sawSection = false;
			try (BufferedReader in = open(file))
			{
				String codeLine;
				String value;
				while ((codeLine = in.readLine()) != null && (value = in.readLine()) != null)
				{
					int code = parseCode(codeLine);
					value = value.trim();
					if (code == 0)
					{
						endRecord();
						record = value;
						if (value.equals("SECTION"))
						{
							sawSection = true;
							section = null;
						}
						else if (value.equals("ENDSEC"))
							section = null;
						else if (value.equals("TABLE") || value.equals("ENDTAB"))
							table = null;
					}
					else if (code == 2 && "SECTION".equals(record) && section == null)
						section = value;
					else if (code == 2 && "TABLE".equals(record) && table == null)
						table = value;
					else if (code == 2 && name == null && ("LAYER".equals(record) || "VIEW".equals(record)))
						name = value;
					else if (code == 62 && color == null && "LAYER".equals(record))
						color = parseInt(value);
					else if (code == 100 && value.equals("AcDbLayout"))
						afterLayoutMarker = true;
					else if (code == 1 && afterLayoutMarker && name == null && "LAYOUT".equals(record))
						name = value;
					else if (code == 30 && !is3D)
						is3D = parseDouble(value) != 0.0;
				}
				endRecord();
			}
			catch (IOException e)
			{
				return false;
			}
			return sawSection;
		}

		private void endRecord()
		{
			if ("LAYER".equals(record) && "LAYER".equals(table) && "TABLES".equals(section))
			{
				int aci = color == null ? 7 : color;
				layerNames.add(name == null ? "" : name);
				layerColors.add(Math.abs(aci));
				layerStates.add(aci >= 0);
			}
			else if ("VIEW".equals(record) && "VIEW".equals(table) && "TABLES".equals(section))
				viewNames.add(name == null ? "" : name);
			else if ("LAYOUT".equals(record) && "OBJECTS".equals(section) && afterLayoutMarker && name != null)
				layoutNames.add(name);
			record = null;
			name = null;
			color = null;
			afterLayoutMarker = false;
		}

		private static Integer parseInt(String value)
		{
			try
			{
				return Integer.valueOf(value);
			}
			catch (NumberFormatException e)
			{
				return null;
			}
		}

		private static double parseDouble(String value)
		{
			try
			{
				return Double.parseDouble(value);
			}
			catch (NumberFormatException e)
			{
				return 0.0;
			}
		}
	}
}
