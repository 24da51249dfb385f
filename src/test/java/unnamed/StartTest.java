package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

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
}
