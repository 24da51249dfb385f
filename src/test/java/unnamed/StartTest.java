/*
 * Starts the MIDlet in the headless host and checks what the user meets first: the home form with
 * its menu commands and text, and that a pause then resume leaves the current screen in place.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The host starts the MIDlet: the splash, then the home screen.
 */
public class StartTest {

	@Test
	public void startShowsTheHomeFormWithItsCommandsAndText() {
		Phone phone = new Phone();
		assertTrue(phone.current() instanceof Form);
		assertTrue(phone.labels().containsAll(Arrays.asList("View", "Signup", "Terms", "About", "Web Site", "Exit")));
		List<String> painted = phone.paint();
		assertTrue(painted.toString(), painted.contains("Network"));
		assertTrue(painted.toString(), painted.contains("through our simplicity."));
		assertTrue(painted.toString(), painted.containsAll(Arrays.asList("Why AdCo?", "Advertise with us", "Publish with us", "Contact us")));
	}

	@Test
	public void resumingAfterAPauseKeepsTheScreenTheUserIsOn() throws Exception {
		Phone phone = new Phone();
		phone.choose("About");
		Displayable2 about = phone.current();
		MIDletAccess host = MIDletBridge.getMIDletAccess(phone.midlet);
		// Calls the host's pause and start directly; startApp must keep the About screen rather
		// than bring back the home form.
		host.pauseApp();
		host.startApp();
		assertSame(about, phone.current());
	}
}
