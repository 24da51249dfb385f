/*
 * Drives the status splash and the welcome form through the MIDlet's own methods rather than the
 * menu, then checks full-screen mode, the painted image and each Exit command.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The GPRS status splash and the welcome form.
 */
public class SplashTest {

	private static Phone statusSplash(Phone phone) {
		phone.midlet.GPRSstatus();
		// The splash may appear later, so this polls up to 100 times at 20 ms before checking that
		// the shown screen is the MIDlet's login member.
		for (int i = 0; i < 100 && !(phone.midlet.navigator.getCurrent() instanceof SplashScreen); i++) {
			Phone.sleep(20);
		}
		assertSame(phone.midlet.login, phone.current());
		return phone;
	}

	@Test
	public void statusSplashShowsFullScreenAndCloseBringsBackHome() {
		Phone phone = new Phone();
		Displayable2 home = phone.current();
		statusSplash(phone);
		assertTrue(phone.display().isFullScreenMode());
		phone.paint();
		int width = phone.midlet.navigator.getWidth();
		int height = phone.midlet.navigator.getHeight();
		// The one image is 64 by 64 and drawn at the screen's centre point, matching the HCENTER
		// and VCENTER anchors of the splash.
		assertEquals(Arrays.toString(new int[] { 64, 64, width / 2, height / 2 }), Arrays.toString(phone.images.get(0)));
		phone.midlet.closeStatusBar();
		assertSame(home, phone.current());
		assertTrue(phone.paint().contains("Network"));
	}

	@Test
	public void exitOnTheSplashExits() {
		Phone phone = statusSplash(new Phone());
		assertEquals(Arrays.asList("Exit"), phone.labels());
		phone.choose("Exit");
		assertTrue(phone.exited());
	}

	@Test
	public void welcomeFormExitsThroughItsCommand() {
		Phone phone = new Phone();
		phone.midlet.startMIDlet();
		assertSame(phone.midlet.getForm(), phone.current());
		assertTrue(phone.paint().contains("Hello, World!"));
		phone.choose("Exit");
		assertTrue(phone.exited());
	}
}
