/*
 * Exercises the menu commands between screens, and the two commands that end the MIDlet. open()
 * chooses a command, waits for the new screen and returns every painted string, so each assertion
 * recognizes a screen by text it draws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * The commands that move between the screens; About, Terms, Web Site and Exit.
 */
public class NavigationTest {

	private static List<String> open(Phone phone, String command) {
		phone.choose(command);
		phone.current();
		return phone.paint();
	}

	@Test
	public void commandsLeadThroughTheScreensBackHome() {
		Phone phone = new Phone();
		List<String> about = open(phone, "About");
		assertTrue(about.toString(), about.contains("Version 1.01") && about.contains("All rights Reserved."));
		// The About screen draws exactly one image.
		assertEquals(1, phone.images.size());
		assertTrue(open(phone, "Terms").contains("Terms of Use"));
		assertTrue(open(phone, "Contact").contains("Message"));
		assertTrue(open(phone, "Signup").contains("Confirm Password"));
		assertTrue(open(phone, "About").contains("Version 1.01"));
		assertTrue(open(phone, "Back").contains("Network"));
	}

	@Test
	public void webSiteRequestsTheUrlAndExits() {
		final List<String> messages = new ArrayList<String>();
		// Collects the text of the emulator's messages; the test expects one of them to name the
		// site's address.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				messages.add(text);
			}
		});
		Phone phone = new Phone();
		phone.choose("Web Site");
		assertTrue(phone.exited());
		// The message may arrive after the exit, so this polls up to 50 times at 20 ms, about a
		// second.
		for (int i = 0; i < 50 && messages.isEmpty(); i++) {
			Phone.sleep(20);
		}
		assertTrue(messages.toString(), messages.toString().contains("http://adco.example"));
	}

	@Test
	public void exitOnHomeExits() {
		Phone phone = new Phone();
		phone.choose("Exit");
		assertTrue(phone.exited());
	}

	@Test
	public void termsScrollToTheLastLineAndBackButNotPastEitherEnd() {
		Phone phone = new Phone();
		open(phone, "Terms");
		List<String> top = phone.paintVisible();
		assertEquals("Terms of Use", top.get(0));
		String last = "contained herein.";
		int presses = 0;
		// Counts DOWN presses until the last visible line ends the terms; more than one press
		// shows the text really scrolled, and the cap of 50 ends the loop if that never happens.
		while (!phone.paintVisible().get(phone.paintVisible().size() - 1).endsWith(last) && presses++ < 50) {
			phone.press(Canvas.DOWN);
		}
		assertTrue(presses > 1 && presses < 50);
		List<String> end = phone.paintVisible();
		phone.press(Canvas.DOWN);
		// One more DOWN at the end must leave the visible lines as they were, just as one more UP
		// at the top does below.
		assertEquals(end, phone.paintVisible());
		presses = 0;
		while (!phone.paintVisible().equals(top) && presses++ < 50) {
			phone.press(Canvas.UP);
		}
		assertTrue(presses < 50);
		phone.press(Canvas.UP);
		assertEquals(top, phone.paintVisible());
		assertFalse(top.contains(last));
	}
}
