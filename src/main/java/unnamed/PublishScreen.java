/*
 * Gives EntryScreen a fixed heading and paragraph; EntryScreen builds the form and handles Home
 * and Back.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

/**
 * The "Publish with us" screen.
 */
public class PublishScreen extends EntryScreen {

	public PublishScreen(DisplayManager navigator, MobHeroMIDlet midlet) {
		super(navigator, midlet, "Publish with us",
				"Publishers show AdCo ads in their mobile sites and applications and earn from every one.");
	}
}
