/*
 * Checks ItemContainer layout directly, without a screen: grid navigation, columns sized from a
 * width list, horizontal scrolling in a wrapped row, and the DeviceInfo alpha probe. A Phone is
 * started once beforehand so the emulator is running when the tests build fonts and labels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The toolkit's rules for grids, rows and the device probe.
 */
public class LayoutTest {

	@BeforeClass
	public static void startPhone() {
		new Phone();
	}

	/** A container of focusable labels laid out at the given width. */
	private static ItemContainer container(AttributeMap style, int width, String[] texts) {
		ItemContainer container = new ItemContainer(null, 0, style);
		for (int i = 0; i < texts.length; i++) {
			container.add(new TextLabel(null, texts[i], 1));
		}
		container.getItemWidth(width, width, 0);
		return container;
	}

	@Test
	public void downFromACellAboveNoCellKeepsTheFocusInAGridWithoutWrapping() {
		// The tests read key 4 set to 3 as three columns: of four cells, cell 2 has nothing below
		// it and DOWN is refused, while cell 0 has cell 3.
		AttributeMap style = new AttributeMap(Font.getDefaultFont(), 0, 0, null).put(4, new Integer(3));
		ItemContainer grid = container(style, 200, new String[] { "a", "b", "c", "d" });
		Item[] items = grid.getItems();
		grid.setFocus(2, items[2], 0, false);
		assertFalse(grid.handleKeyPressed(0, Canvas.DOWN));
		assertEquals(2, grid.getFocusIndex());
		grid.setFocus(0, items[0], 0, false);
		assertTrue(grid.handleKeyPressed(0, Canvas.DOWN));
		assertEquals(3, grid.getFocusIndex());
	}

	@Test
	public void listedColumnWidthsAreSeparatedByTheGap() {
		String[] lists = { "30%,40%,30%", "60,80,60" };
		for (int i = 0; i < lists.length; i++) {
			AttributeMap style = new AttributeMap(Font.getDefaultFont(), 0, 0, null).put(4, new Integer(3)).put(5, lists[i]);
			style.paddingHorizontal = 10;
			Item[] items = container(style, 200, new String[] { "a", "b", "c" }).getItems();
			assertEquals(0, items[0].posX);
			// Both lists give columns 60, 80 and 60 of the 200 width, and the 10 padding is the
			// gap: 0, then 0 + 60 + 10 = 70, then 70 + 80 + 10 = 160.
			assertEquals(70, items[1].posX);
			assertEquals(160, items[2].posX);
		}
	}

	@Test
	public void anOverflowingRowScrollsTheFocusedItemIntoTheVisibleWidth() {
		ItemContainer row = container(null, 100, new String[] { "first one", "second one", "third one" });
		WrappedRowBox box = new WrappedRowBox();
		box.viewportSize = 100;
		box.layoutChildren(row, 100, 100, 0);
		Item last = row.getItems()[2];
		assertTrue(last.posX + last.width > 100);
		box.createItemView(2, last, Canvas.RIGHT, null);
		// The scroll target shifts the row left by exactly its overflow, so the last item's right
		// edge lands on 100.
		assertEquals(100 - last.posX - last.width, box.getScrollTarget());
	}

	@Test
	public void theAlphaProbeFindsTheEmulatorBlending() {
		assertTrue(DeviceInfo.supportsAlphaBlend());
	}
}
