/*
 * Checks the home form's choice list: DOWN and UP move the focus and restyle the focused entry,
 * FIRE marks only that entry, and View opens the screen for the marked one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The home list: moving among its entries, selecting one and viewing it.
 */
public class HomeListTest {

	/**
	 * Relies on the list being the last item of the form's container.
	 */
	private static ChoiceGroup list(Phone phone) {
		Item[] items = ((Form) phone.current()).owner.getItems();
		return (ChoiceGroup) items[items.length - 1];
	}

	@Test
	public void viewWithTheFirstEntrySelectedOpensWhyUs() {
		Phone phone = new Phone();
		phone.choose("View");
		phone.current();
		assertTrue(phone.paint().contains("Why AdCo?"));
		assertEquals(new HashSet<String>(Arrays.asList("Home", "Back")), new HashSet<String>(phone.labels()));
		phone.choose("Home");
		phone.current();
		assertTrue(phone.paint().contains("Network"));
	}

	@Test
	public void fireSelectsTheFocusedEntryOnlyAndViewOpensIt() {
		Phone phone = new Phone();
		ChoiceGroup list = list(phone);
		phone.press(Canvas.DOWN);
		phone.press(Canvas.DOWN);
		assertEquals(2, list.getFocusIndex());
		// The focused entry takes the focused variant of its own style.
		assertSame(list.getItems()[2].style, ResourceLoader.publishItemStyle.focused);
		phone.press(Canvas.FIRE);
		boolean[] selected = new boolean[list.size()];
		assertEquals(1, list.getSelectedFlags(selected));
		// Two DOWNs from index 0 reach index 2, so FIRE marks only the third of the four entries.
		assertArrayEquals(new boolean[] { false, false, true, false }, selected);
		phone.choose("View");
		phone.current();
		assertTrue(phone.paint().contains("Publish with us"));
		assertEquals(new HashSet<String>(Arrays.asList("Home", "Back")), new HashSet<String>(phone.labels()));
	}

	@Test
	public void downPastTheLastEntryKeepsTheFocusOnTheList() {
		Phone phone = new Phone();
		ChoiceGroup list = list(phone);
		for (int i = 0; i < 6; i++) {
			phone.press(Canvas.DOWN);
		}
		// Six DOWNs stop at index 3, the last entry, and the container keeps focus on the list;
		// six UPs stop at 0, and the unfocused last entry is back on its plain style.
		assertEquals(3, list.getFocusIndex());
		assertSame(list, ((Form) phone.current()).owner.getFocusedItem());
		for (int i = 0; i < 6; i++) {
			phone.press(Canvas.UP);
		}
		assertEquals(0, list.getFocusIndex());
		assertSame(list.getItems()[0].style, ResourceLoader.whyUsItemStyle.focused);
		assertSame(list.getItems()[3].style, ResourceLoader.contactItemStyle);
	}
}
