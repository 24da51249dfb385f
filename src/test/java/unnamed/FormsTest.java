/*
 * Drives the Contact and Signup forms through Phone: each test reaches a form by menu commands,
 * moves focus with game keys, edits a field in the TextScreen that FIRE opens, then checks the
 * strings a paint records. Calling current() after each command waits until the host shows the new
 * screen, so the next key or command reaches it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The Contact and Sign Up forms: entering text through the phone's text box and pressing their buttons.
 */
public class FormsTest {

	/**
	 * The current() calls between the choices matter because choose takes its commands from
	 * whatever the host shows at that moment.
	 */
	private static Phone contactScreen() {
		Phone phone = new Phone();
		phone.choose("About");
		phone.current();
		phone.choose("Contact");
		phone.current();
		return phone;
	}

	/** FIRE on the focused field, type the text in the text box and choose the command. */
	private static TextScreen type(Phone phone, String text, String command) {
		phone.press(Canvas.FIRE);
		TextScreen box = (TextScreen) phone.current();
		box.setString(text);
		// Choosing OK or Cancel returns to the form; the box is still returned so its title,
		// maximum size and constraints can be checked.
		phone.choose(command);
		phone.current();
		return box;
	}

	@Test
	public void typedTextShowsInTheFieldsAndCancelKeepsTheOld() {
		Phone phone = contactScreen();
		TextScreen box = type(phone, "Ann", "OK");
		assertEquals("Name", box.getTitle());
		assertEquals(30, box.getMaxSize());
		type(phone, "Bob", "Cancel");
		// Two DOWN presses move from the first field to the third, the one whose box carries
		// constraint 3.
		phone.press(Canvas.DOWN);
		phone.press(Canvas.DOWN);
		box = type(phone, "5551234", "OK");
		assertEquals(3, box.getConstraints());
		List<String> painted = phone.paint();
		assertTrue(painted.toString(), painted.contains("Ann") && painted.contains("5551234"));
		// Cancel dropped Bob, so the name field still paints Ann.
		assertFalse(painted.contains("Bob"));
	}

	@Test
	public void aPasswordIsPaintedMasked() {
		Phone phone = new Phone();
		phone.choose("Signup");
		phone.current();
		phone.press(Canvas.DOWN);
		TextScreen box = type(phone, "secret", "OK");
		assertEquals(65536, box.getConstraints());
		List<String> painted = phone.paint();
		assertTrue(painted.contains("******"));
		assertFalse(painted.contains("secret"));
	}

	@Test
	public void downReachesTheLastFieldAndTheButton() {
		Phone phone = contactScreen();
		ItemContainer form = ((Form) phone.current()).owner;
		// Three DOWN presses bring the Message field into the visible height, two more focus the
		// Send button, and four UPs scroll back until the title is visible again.
		for (int i = 0; i < 3; i++) {
			phone.press(Canvas.DOWN);
		}
		assertTrue(phone.paintVisible().contains("Message"));
		phone.press(Canvas.DOWN);
		phone.press(Canvas.DOWN);
		assertEquals("  Send  ", ((TextLabel) form.getFocusedItem()).getText());
		assertTrue(phone.paintVisible().contains("  Send  "));
		phone.press(Canvas.UP);
		phone.press(Canvas.UP);
		phone.press(Canvas.UP);
		phone.press(Canvas.UP);
		assertTrue(phone.paintVisible().contains("Contact"));
	}

	@Test
	public void fireOnAButtonGivesItsDefaultCommandElseItsItemCommand() {
		final Command[] received = new Command[1];
		ItemCommandListener listener = new ItemCommandListener() {
			public void itemCommandAction(Command command, Item item) {
				received[0] = command;
			}
		};
		// The first label has a default command and the second only an added item command; FIRE
		// hands either one to the listener, while DOWN is not taken by a label.
		Command select = new Command("Select", 4, 0);
		TextLabel send = new TextLabel("", "  Send  ", 2, null);
		send.setDefaultCommand(select);
		send.setItemCommandListener(listener);
		assertTrue(send.handleKeyPressed(0, Canvas.FIRE));
		assertSame(select, received[0]);
		TextLabel signUp = new TextLabel("", " SignUp ", 2, null);
		signUp.addCommand(select);
		signUp.setItemCommandListener(listener);
		received[0] = null;
		assertFalse(signUp.handleKeyPressed(0, Canvas.DOWN));
		assertTrue(signUp.handleKeyPressed(0, Canvas.FIRE));
		assertSame(select, received[0]);
	}
}
