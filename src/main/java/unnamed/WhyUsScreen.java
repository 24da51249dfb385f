/*
 * Builds one entry screen from a fixed title and body, passing the navigator and MIDlet to
 * EntryScreen unchanged.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

/**
 * The "Why AdCo?" screen.
 */
public class WhyUsScreen extends EntryScreen {

	public WhyUsScreen(DisplayManager navigator, MobHeroMIDlet midlet) {
		super(navigator, midlet, "Why AdCo?",
				"AdCo reaches the customers of the leading mobile operators on a vast array of devices, simply.");
	}
}
