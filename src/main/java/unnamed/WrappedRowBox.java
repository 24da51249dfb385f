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

	/**
	 * Items are placed left to right with columnGap between them. extent is the tallest item's
	 * height and contentSize is the row's width.
	 */
	protected void layoutChildren(Item item, int viewportWidth, int constraint, int fontFlags) {
		ItemContainer container = (ItemContainer) item;
		int focusIndex = container.getFocusIndex();
		int rowHeight = 0;
		int y = 0;
		int x = 0;
		Item items[] = container.getItems();

		int width = constraint;
		for (int i = 0; i < items.length; ++i) {
			Item item2 = items[i];
			rowHeight = item2.measure(width, width, fontFlags);
			int resizedWidth = item2.width;
			if (rowHeight > y) {
				y = rowHeight;
			}
			boolean lastElem = (i == (items.length - 1));
			// A flexible last item is pushed to the right edge when the row is shorter than the
			// width.
			if (lastElem && item2.isFlexible()) {
				if (x + item2.width < width) {
					x = width - item2.width;
				}
			}
			item2.posX = x;
			item2.posY = 0;
			x += resizedWidth + ((lastElem) ? 0 : columnGap);

			// The focused item is scrolled into view. With width 200 and its right end at 260, the
			// row scrolls to -60.
			if (i == focusIndex) {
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
		for (int j = 0; j < items.length; ++j) {
			Item item2 = items[j];
			if (item2.isVerticallyCentered()) {
				item2.posY += (y - item2.height) >> 1;
			} else if (item2.isBottomAligned()) {
				item2.posY += (y - item2.height);
			}
		}

		extent = y;
		if (x > constraint) {
			overflowing = true;
		} else {
			overflowing = false;
		}
		contentSize = x;
		// Mirroring needs both layout flag bits.
		if (((container.getLayoutFlags() & 2) == 2) && ((container.getLayoutFlags() & 0x800) == 0x800)) {
			mirrored = true;
		} else {
			mirrored = false;
		}
	}

	public AttributeMap createItemView(int invalidIndex, Item invalidItem, int direction, AttributeMap toState){
		if (invalidItem != null){
			// Keeps the newly focused item inside the visible range while the row overflows.
			if (overflowing) {
				if (invalidItem != null) {
					if (getScrollTarget() + invalidItem.posX < 0) {
						scrollTo(-invalidItem.posX, true);
					} else if ((getScrollTarget() + invalidItem.posX + invalidItem.width) > viewportSize) {
						scrollTo(viewportSize - invalidItem.posX - invalidItem.width, true);
					}
				}
			}
			return super.createItemView(invalidIndex, invalidItem, direction, toState);
		}
		return null;
	}

	protected void applyAttributes(AttributeMap attributes) {
		super.applyAttributes(attributes);
	}

	protected void paintItems(ItemContainer container, Item[] items, int w, int indent, int d, int alignment, int clipX,
			int clipY, int clipWidth, int clipHeight, Graphics g) {
		// Mirrored rows end at alignment, which serves as the right edge.
		if (mirrored) {
			w = alignment - contentSize;
		}
		// Overflowing rows are clipped to their own area, and the caller's clip is restored after
		// painting.
		if (overflowing) {
			g.clipRect(w, indent, alignment - w + 1, extent + 1);
		}
		super.paintItems(container, items, w + getScrollPos(), indent, d, alignment, clipX, clipY, clipWidth, clipHeight, g);
		if (overflowing) {
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

}
