/*
 * Lays out every item in one left-to-right row, adjusts the inherited horizontal scroll so the
 * focused item stays within the width, and paints the row shifted by the scroll offset.
 * layoutChildren sets overflowing, mirrored, contentSize and extent, which createItemView and
 * paintItems then read.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A layout box which positions its items in a single row; if the row is too
 * long, it is clipped and scrolled horizontally to keep the focused item visible.
 */
public class WrappedRowBox extends ScrollableItemBox {

	private boolean overflowing;
	private boolean mirrored;

	public WrappedRowBox() {
		this.alignCenter = false;
		horizontalNav = true;
		verticalNav = false;
	}

	protected void layoutChildren(Item item, int viewportWidth, int width, int fontFlags) {
		ItemContainer container = (ItemContainer) item;
		int focusIndex = container.getFocusIndex();
		int itemHeight = 0;
		int rowHeight = 0;
		int x = 0;
		Item items[] = container.getItems();

		for (int i = 0; i < items.length; ++i) {
			Item item2 = items[i];
			itemHeight = item2.measure(width, width, fontFlags);
			int resizedWidth = item2.width;
			if (itemHeight > rowHeight) {
				rowHeight = itemHeight;
			}
			boolean lastElem = (i == (items.length - 1));
			// A flexible last item is pushed to the right edge: width 200, x 50 and item width 40
			// give posX 160.
			if (lastElem && item2.isFlexible()) {
				if (x + item2.width < width) {
					x = width - item2.width;
				}
			}
			item2.posX = x;
			item2.posY = 0;
			x += resizedWidth + ((lastElem) ? 0 : columnGap);

			if (i == focusIndex) {
				// Scrolls right if the focused item starts before the left edge, or left if its
				// end (x now past it) goes beyond the width.
				if (item2.posX + getScrollPos() < 0) {
					scrollTo(-item2.posX, true);
				} else if ((x + getScrollTarget()) > width) {
					scrollTo(width - x, true);
				}
				focusedItem = item2;
			}
			if (item2.focusable != 0) {
				navState = 3;
			}
		}
		// Items are aligned vertically within the tallest item's height.
		for (int j = 0; j < items.length; ++j) {
			Item item2 = items[j];
			if (item2.isVerticallyCentered()) {
				item2.posY += (rowHeight - item2.height) >> 1;
			} else if (item2.isBottomAligned()) {
				item2.posY += (rowHeight - item2.height);
			}
		}

		extent = rowHeight;
		if (x > width) {
			overflowing = true;
		} else {
			overflowing = false;
		}
		contentSize = x;
		// The row is mirrored only when the container has both layout flags 2 and 0x800.
		if (((container.getLayoutFlags() & 2) == 2) && ((container.getLayoutFlags() & 0x800) == 0x800)) {
			mirrored = true;
		} else {
			mirrored = false;
		}
	}

	public AttributeMap createItemView(int index, Item item, int direction, AttributeMap focusStyle){
		if (item != null){
			// Scrolls just enough to show the new focus fully. Target 0, posX 250, width 60 and
			// viewport 300 reach 310, so the target becomes -10.
			if (overflowing) {
				if (item != null) {
					if (getScrollTarget() + item.posX < 0) {
						scrollTo(-item.posX, true);
					} else if ((getScrollTarget() + item.posX + item.width) > viewportSize) {
						scrollTo(viewportSize - item.posX - item.width, true);
					}
				}
			}
			return super.createItemView(index, item, direction, focusStyle);
		}
		return null;
	}

	protected void applyAttributes(AttributeMap attributes) {
		super.applyAttributes(attributes);
	}

	protected void paintItems(ItemContainer container, Item[] items, int x, int y, int leftBorder, int rightBorder, int clipX,
			int clipY, int clipWidth, int clipHeight, Graphics g) {
		// Mirrored rows end at the right border.
		if (mirrored) {
			// A mirrored row is placed so that it ends at the right border.
			x = rightBorder - contentSize;
		}
		if (overflowing) {
			// An overflowing row is clipped to its own strip, and the clip passed in is restored
			// after painting.
			g.clipRect(x, y, rightBorder - x + 1, extent + 1);
		}
		super.paintItems(container, items, x + getScrollPos(), y, leftBorder, rightBorder, clipX, clipY, clipWidth, clipHeight, g);
		if (overflowing) {
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

}
