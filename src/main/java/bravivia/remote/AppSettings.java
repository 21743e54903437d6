package bravivia.remote;

/** Application-wide settings that the screens read and set. */
public class AppSettings {
	/** Chosen language: 1 system, 2 Russian, 3 Ukrainian, 4 English. */
	public static int lang = 1;
	/** Package name of the running app, set by MainActivity at start. */
	public static String pkgName = "";
}
