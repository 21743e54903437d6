package bravivia.remote;

import android.graphics.Bitmap;

/** The shortcut a screen is about to make: its icon, type, command, server version and name. */
public class ICOsettings {
	public static Bitmap icoBitmap;
	public static Bitmap icoBitmapOld;
	public static String type;
	public static String command;
	public static String ShortcutName;
	public static int minServerVer;
}
