/*
 * Fills in the fixed heading and paragraph for EntryScreen, whose Home and Back commands open the
 * home screen.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

/**
 * The "Advertise with us" screen.
 */
public class AdvertiseScreen extends EntryScreen {

	public AdvertiseScreen(DisplayManager navigator, MobHeroMIDlet midlet) {
		super(navigator, midlet, "Advertise with us",
				"Advertisers place their campaigns on the AdCo network and reach mobile users everywhere.");
	}
}
