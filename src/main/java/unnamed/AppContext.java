package unnamed;

import java.util.Hashtable;

import de.belrovo.polish.Sample.MobHeroMIDlet;

/**
 * <p>Holds the objects that the screens share: the MIDlet and its display.</p>
 */
public class AppContext {
	private static AppContext instance;
	private final Hashtable values = new Hashtable();

	/**
	 * Creates a new, empty context.
	 */
	public static void initialize() {
		// Replaces any earlier context and drops its values; until this runs, instance() and
		// getInstance() return null.
		instance = new AppContext();
	}

	public static AppContext instance() {
		return instance;
	}

	public static AppContext getInstance() {
		return instance;
	}

	public void put(Object key, Object value) {
		this.values.put(key, value);
	}

	public MobHeroMIDlet getMidlet() {
		// Returns null when nothing was put under this exact key.
		return (MobHeroMIDlet) this.values.get("MobHeroMidlet");
	}

	public DisplayManager getDisplay() {
		return (DisplayManager) this.values.get("Display");
	}

	public DisplayManager navigator() {
		return getDisplay();
	}
}
