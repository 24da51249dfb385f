/*
 * Lays out the items of an ItemContainer either as one vertical stack or as a grid of columns,
 * paints them with the focused item drawn last, moves focus on key actions, and scrolls the
 * content horizontally with eased animation, dragging and flinging. layoutChildren is the only
 * shown place that sets container, so it must run before painting, navigation or animation. It
 * writes each item's posX and posY, plus extent, contentSize and the column and row arrays that
 * paintItems, moveFocus and isLastRow read. scrollPos is the offset currently shown and
 * scrollTarget the offset it moves toward; animate advances them each frame, and the pointer
 * handlers feed them through scrollTo and setFling.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScrollableItemBox extends Widget {

	/**
	 * Index of the focused item in container's list, -1 when none; paintItems skips this index in
	 * its main loop and paints focusedItem after all the others.
	 */
	protected int focusIndex = -1;

	/**
	 * Horizontal offset in pixels that is subtracted from item x positions when clipping; animate
	 * moves it one eased step per frame toward scrollTarget.
	 */
	private int scrollPos;
	private int scrollTarget;
	
	protected transient ItemContainer container;
	protected boolean needsLayout;
	protected boolean sizeChanged;
	/**
	 * Set to 3 by layout when any item is focusable and to 0 otherwise.
	 */
	protected int navState;
	protected transient Item focusedItem;

	/**
	 * One of the LAYOUT_ constants below, chosen in applyAttributes from the column attributes.
	 */
	protected int layoutType = LAYOUT_SIMPLE;
	protected int columnCount;
	/**
	 * Per-column widths resolved against the layout width; for LAYOUT_VAR_COLS they come from
	 * applyAttributes and are kept across layouts.
	 */
	protected Dimension[] columnWidths;
	protected int[] rowHeights;
	protected int rowCount;

	/**
	 * Recomputed on every layout from the container's circular flag, and cleared when any
	 * following sibling is a container with more than one child.
	 */
	protected boolean wrapAround = true;
	protected boolean stretchItems;
	protected boolean alignCenter = true;
	protected boolean horizontalNav = true;
	protected boolean verticalNav = true;
	protected boolean alignEnd = true;

	/**
	 * Canvas.LEFT makes animate add the fling offset to scrollPos; any other value subtracts it.
	 */
	private int flingType;
	private int flingVelocity;
	/**
	 * Percentage of the fling velocity removed on each animated frame.
	 */
	private int flingFriction;
	private long lastFrameTime;
	private long dragStartTime;
	private int dragStartPos;
	protected boolean dragging;
	/**
	 * Last pointer x seen; it is updated on each drag event so each delta is measured from the
	 * previous event.
	 */
	private int touchStart;

	private static final int LAYOUT_SIMPLE = 0;
	private static final int LAYOUT_ROWS = 1;
	private static final int LAYOUT_FIXED_COLS = 2;
	private static final int LAYOUT_VAR_COLS = 3;

	/**
	 * Width used by the previous layout; a different width forces every item to be measured again.
	 */
	private int lastWidth;

	protected ScrollableItemBox() {
	}

	/**
	 * Eases scrollPos toward scrollTarget by a third of the gap plus one pixel toward it, so a gap
	 * too small to give a non-zero third still closes. From 0 to 10 the steps give 4, 7, 9 and 10.
	 * A fling, if running, then moves scrollPos by velocity times elapsed time and slows it by the
	 * friction percentage.
	 */
	public void animate(long time, CanvasGraphics g) {
		super.animate(time, g);
		int target = scrollTarget;
		int pos = scrollPos;
		if (target != pos) {
			int diff = target - pos;
			diff /= 3;
			if (target > pos) {
				diff++;
			} else {
				diff--;
			}
			// Clamps the step so the position never passes the target.
			if (diff > 0 && pos + diff > target) {
				diff = target - pos;
			} else if (diff < 0 && pos + diff < target) {
				diff = target - pos;
			}
			int dist = Math.abs(diff);
			pos += diff;
			scrollPos = pos;

			ItemHolder h = getItemHolder();
			// The clip width includes the distance just moved plus one pixel.
			g.setClip(container.getX() - scrollPos, container.getY(), container.width + h.getPaddingLeft() + dist + 1, container.height);
		}
		int velocity = flingVelocity;
		if (velocity != 0) {
			int friction = flingFriction;
			// With friction 20, a velocity of 500 becomes 400 on this frame.
			velocity = velocity * (100 - friction) / 100;
			if (velocity <= 0) {
				velocity = 0;
			}
			flingVelocity = velocity;
			long delta = time - lastFrameTime;
			// Any gap longer than a second is counted as 50 ms, so a stall doesn't turn into one
			// large jump.
			if (delta > 1000) {
				delta = 50;
			}
			lastFrameTime = time;
			// Offset in pixels for this frame; 400 px/s over 50 ms gives 20. A zero offset ends
			// the fling.
			int offset = (int) (velocity * delta / 1000);
			if (offset == 0) {
				flingVelocity = 0;
			}
			pos = this.scrollPos;
			int pos2;
			int contentSize = this.contentSize;
			if (flingType == Canvas.LEFT) {
				pos2 = pos + offset;
				target = pos2;
				// Only the target is clamped, to 0 here and to viewportSize - contentSize below;
				// scrollPos keeps the overshoot, and once the fling stops the easing step pulls it
				// back to the target.
				if (pos2 > 0) {
					target = 0;
					flingVelocity = 0;
				}
			} else {
				pos2 = pos - offset;
				target = pos2;
				if (pos2 + contentSize < viewportSize) {
					target = viewportSize - contentSize;
					flingVelocity = 0;
				}
			}
			scrollPos = pos2;
			scrollTarget = target;
			ItemHolder h = getItemHolder();
			g.setClip(container.getX() - scrollPos, container.getY(), contentSize + h.getPaddingLeft(), container.height + 1);
		}
	}

	/**
	 * @param pos
	 *            the position
	 * @param animated
	 *            if false, the position is set immediately; otherwise it is scrolled to
	 */
	public void scrollTo(int pos, boolean animated) {
		// Clearing flingVelocity stops any running fling, so animate cannot override the new
		// target.
		if (!animated) {
			scrollPos = pos;
		}
		this.scrollTarget = pos;
		flingVelocity = 0;
	}

	public int getScrollPos() {
		return scrollPos;
	}

	public int getScrollTarget() {
		return scrollTarget;
	}

	protected void setItemClip(Item i, CanvasGraphics g) {
		g.setClip(i.getX() - scrollPos, i.getY(), i.width, i.height);
	}

	/**
	 * Uses a single stacked column when the layout is simple, there is at most one item or at most
	 * one column; otherwise it fills a grid row by row. Both paths set every item's posX and posY,
	 * navState, extent (the total height) and contentSize (the content width).
	 */
	protected void layoutChildren(Item view, int itemWidth, int width, int fontFlags) {
		ItemContainer viewBox = (ItemContainer) view;
		
		columnGap = view.horizontalGap;
		rowGap = view.verticalGap;
		
		focusIndex = viewBox.getFocusIndex();
		focusedItem = viewBox.getFocusedItem();

		boolean widthChanged = (width != lastWidth);
		lastWidth = width;
		
		wrapAround = viewBox.circular;
		for (Item i = viewBox.nextSibling; wrapAround && i != null; i = i.nextSibling) {
			if (i instanceof ItemContainer && (((ItemContainer) i).getChildCount() > 1)) {
				wrapAround = false;
			}
		}
		
		int maxW = 0;
		container = viewBox;
		Item[] items = container.getItems();
		if (layoutType == LAYOUT_SIMPLE || items.length <= 1 || columnCount <= 1) {
			horizontalNav = false;
			verticalNav = true;
			// flag 0x400: the focused item is laid out and painted separately
			boolean hideFocusedItem = ((viewBox.layout & 0x400) == 0x400);
			int maxWidth = 0;
			int y = 0;
			boolean hasFocusableItems = false;
			for (int i = 0; i < items.length; ++i) {
				Item item = items[i];
				int w = item.width;
				
				// Uses the item's cached width unless the layout width changed or the item is
				// invalid.
				if (widthChanged || !item.valid) {
					w = item.getItemWidth(itemWidth, width, fontFlags);
				}
				
				int h = item.height;
				if (item.focusable != 0) {
					hasFocusableItems = true;
				}
				// The hidden focused item counts as zero width here and is measured on its own
				// after the loop.
				if (hideFocusedItem && i == focusIndex) {
					w = 0;
				}

				if (w > maxWidth) {
					maxWidth = w;
				}
				item.posY = y;
				if (item.startAligned) {
					item.posX = 0;
				} else if (item.centered) {
					// Width 100 and item width 40 give posX 30.
					item.posX = (width - w) / 2;
				} else if (item.endAligned) {
					item.posX = width - w;
				} else {
					item.posX = 0;
				}
				// Items of zero height add no row gap.
				y += h + ((h == 0) ? 0 : rowGap);
			}

			if (hasFocusableItems) {
				navState = 3;
				// startAligned is cleared while the focused item is measured at full width and
				// then restored. The widest width, raised to the container's size hint if that is
				// larger, is then applied to a start-aligned item through resize.
				if (hideFocusedItem && focusedItem != null) {
					Item item = focusedItem;
					item.setValid(false);
					boolean isStartAligned = item.startAligned;
					int w = item.width;
					if (isStartAligned) {
						item.startAligned = false;
						w = item.getItemWidth(width, width, fontFlags);
						item.setValid(false);
						item.startAligned = true;
					}
					if (w > maxWidth) {
						maxWidth = w;
					}
					if (viewBox.sizeHint != null && maxWidth < viewBox.sizeHint.resolve(itemWidth)) {
						maxWidth = viewBox.sizeHint.resolve(itemWidth);
					}
					if (isStartAligned) {
						item.resize(maxWidth, maxWidth, fontFlags);
					}
				}
			} else {
				navState = 0;
			}

			extent = y;
			contentSize = maxWidth;
			return;
		}

		horizontalNav = true;
		// For LAYOUT_FIXED_COLS every column first gets the full width less the gaps as an upper
		// bound, and items are measured against it. The columns are shrunk to fit after the loop.
		boolean fitColumns = (layoutType == LAYOUT_FIXED_COLS);
		if (layoutType == LAYOUT_VAR_COLS && columnWidths != null) {
			// keep the old column widths
		} else if (fitColumns) {
			int columnWidth = width - (columnCount - 1) * columnGap;
			columnWidths = new Dimension[columnCount];
			for (int i = 0; i < columnCount; ++i) {
				columnWidths[i] = new Dimension(columnWidth, false);
			}
		} else {
			// Equal share: width 320, 3 columns and gap 10 give (320 - 20) / 3 = 100.
			int columnWidth = width - (columnCount - 1) * columnGap;
			columnWidth /= columnCount;
			columnWidths = new Dimension[columnCount];
			for (int i = 0; i < columnCount; ++i) {
				columnWidths[i] = new Dimension(columnWidth, false);
			}
		}

		// Rounded-up division: 7 items in 3 columns give 3 rows.
		rowCount = items.length / columnCount;
		if ((items.length % columnCount) != 0) {
			++rowCount;
		}
		rowHeights = new int[rowCount];

		boolean hasFocusableItems = false;
		int col = 0;
		int row = 0;
		int y = 0;
		int rowHeight = 0;
		int x = 0;
		int lastIndexInRow = 0;
		int maxColumnWidths[] = null;
		if (fitColumns) {
			maxColumnWidths = new int[columnCount];
		}
		for (int i = 0; i < items.length; ++i) {
			Item item = items[i];
			int columnWidth = columnWidths[col].resolve(width);

			if (stretchItems) {
				item.setValid(false);
			}
			int w = item.width;
			
			// An item is also measured again when its cached width is wider than its column.
			if (widthChanged || w > columnWidth || !item.valid) {
				w = item.getItemWidth(columnWidth, columnWidth, fontFlags);
			}
			
			int h = item.height;
			if (item.focusable != 0) {
				hasFocusableItems = true;
			}

			if (h > rowHeight) {
				rowHeight = h;
			}
			if (fitColumns && w > maxColumnWidths[col]) {
				maxColumnWidths[col] = w;
			}
			if (w > maxW) {
				maxW = w;
			}
			++col;
			item.posX = x;
			if (w < columnWidth) {
				if (item.centered) {
					item.posX += (columnWidth - w) / 2;
				} else if (item.endAligned) {
					item.posX += columnWidth - w;
				}
			}
			item.posY = y;
			// The row is complete: its height is recorded, y moves past it and the row gap, and
			// shorter items in it are stretched or aligned within it.
			if (col == columnCount) {
				// In a reversed box, an end-aligned item that closes a row is placed against the
				// right edge.
				if (item.endAligned && isReversed()) {
					item.posX = width - w;
				}

				col = 0;
				x = 0;
				rowHeights[row] = rowHeight;
				y += rowHeight + ((rowHeight == 0) ? 0 : rowGap);
				++row;

				if (rowHeight != 0) {
					for (int j = lastIndexInRow; j <= i; ++j) {
						Item item2 = items[j];
						if (item2.height < rowHeight) {
							if (stretchItems && !item2.isFixedSize()) {
								item2.setHeight(rowHeight);
							} else {
								if (item2.isVerticallyCentered()) {
									// Row height 40 and an item of height 20 move a centred item
									// down 10 and a bottom-aligned one down 20.
									item2.posY += (rowHeight - item2.height) >> 1;
								} else if (item2.isBottomAligned()) {
									item2.posY += (rowHeight - item2.height);
								}
							}
						}
					}
				}

				rowHeight = 0;
				lastIndexInRow = i + 1;
			} else {
				// column offsets are summed in hundredths and rounded
				int sum = 0;
				for (int k = 0; k < col; ++k) {
					Dimension dimension = columnWidths[k];
					sum += (dimension.isPercent() ? dimension.resolve(width * 100) : dimension.resolve(width) * 100) + columnGap * 100;
				}
				// Percentages are resolved against width * 100 so fractions carry, pixel widths and
				// the gap are multiplied by 100; the sum is rounded half up: 3350 gives x = 34.
				x = sum / 100;
				if ((sum % 100) >= 50) {
					++x;
				}
			}
		}
		
		if (hasFocusableItems) {
			navState = 3;
		} else {
			navState = 0;
		}
		// A trailing partial row adds its height but no gap.
		if (col != 0) {
			rowHeights[row] = rowHeight;
			y += rowHeight;
		}

		// Each column gets the equal share; columns whose widest item fits in that share keep
		// their natural width, and the other columns split what remains. With free space 300 and
		// widest items 60, 150 and 200, the share is 100 and the total 410 exceeds 300. Column 0
		// keeps 60, and the others get (300 - 60) / 2 = 120.
		if (fitColumns) {
			int freeSpace = width - (columnCount - 1) * columnGap;

			int idealColumnWidth = freeSpace / columnCount;
			int consumedSpace = 0;
			int maxCount = columnCount;
			int totalW = 0;
			for (int i = 0; i < maxColumnWidths.length; ++i) {
				int columnWidth = maxColumnWidths[i];
				if (columnWidth <= idealColumnWidth) {
					consumedSpace += columnWidth;
					--maxCount;
				}
				totalW += columnWidth;
			}

			// If even the natural widths fit, they are used as they are. Otherwise at least one
			// column is above the share, so maxCount is non-zero in the division below.
			if (totalW <= freeSpace) {
				for (int i = 0; i < columnCount; ++i) {
					columnWidths[i] = new Dimension(maxColumnWidths[i], false);
				}
			} else {
				int largeColumnWidth = (freeSpace - consumedSpace) / maxCount;
				int newColumnWidths[] = new int[columnCount];
				y = 0;
				int col2 = 0;
				int row2 = 0;
				rowHeight = 0;
				int firstIndexInRow = 0;
				// Items in the wide columns are measured again at largeColumnWidth, which can
				// change their heights, so the rows are stacked again from y = 0.
				for (int i = 0; i < items.length; ++i) {
					Item item = items[i];
					int w = item.width;
					int h = item.height;
					int columnWidth = maxColumnWidths[col2];
					if (columnWidth <= idealColumnWidth) {
						newColumnWidths[col2] = columnWidth;
					} else {
						if (w > largeColumnWidth) {
							w = item.getItemWidth(largeColumnWidth, largeColumnWidth, fontFlags);
							h = item.height;
						}
						if (w > newColumnWidths[col2]) {
							newColumnWidths[col2] = w;
						}
					}
					++col2;
					if (h > rowHeight) {
						rowHeight = h;
					}
					item.posY = y;
					if (col2 == columnCount) {
						col2 = 0;
						rowHeights[row2] = rowHeight;
						y += rowHeight + ((rowHeight == 0) ? 0 : rowGap);

						for (int j = firstIndexInRow; j <= i; ++j) {
							Item item2 = items[j];
							if (item2.height < rowHeight) {
								if (stretchItems) {
									item2.setHeight(rowHeight);
								} else if ((item2.layout & 0x30) == 0x30) {
									item2.posY += (rowHeight - item2.height) >> 1;
								} else if ((item2.layout & 0x20) == 0x20) {
									item2.posY += (rowHeight - item2.height);
								}
							}
						}

						rowHeight = 0;
						firstIndexInRow = i + 1;
						++row2;
					}
				}
				for (int i = 0; i < columnCount; ++i) {
					columnWidths[i] = new Dimension(newColumnWidths[i], false);
				}
				if (col2 != 0) {
					y += rowHeight;
				}
			}
		} else {
			// Every column takes the width of the widest item.
			if (layoutType == LAYOUT_ROWS && !isReversed()) {
				for (int i = 0; i < columnWidths.length; ++i) {
					columnWidths[i] = new Dimension(maxW, false);
				}
			}
		}

		// Recomputes posX from the final column widths. LAYOUT_VAR_COLS keeps the positions from
		// the first pass, which were rounded from hundredths.
		x = 0;
		int currCol = 0;
		for (int i = 0; i < items.length; ++i) {
			Item item = items[i];
			int columnWidth = columnWidths[currCol].resolve(width);
			if (layoutType != LAYOUT_VAR_COLS) {
				item.posX = x;
				if (item.width < columnWidth) {
					if (item.centered) {
						item.posX += (columnWidth - item.width) / 2;
					} else if (item.endAligned) {
						item.posX += columnWidth - item.width;
					}
				}
			}
			x += columnWidth + columnGap;
			++currCol;
			if (currCol == columnCount) {
				currCol = 0;
				x = 0;
			}
		}
		
		int totalW;
		if (isReversed()) {
			totalW = width;
		} else {
			// Column widths plus the gaps between them: 60, 120 and 120 with gap 10 give 320.
			totalW = 0;
			for (int i = 0; i < columnWidths.length; ++i) {
				totalW += columnWidths[i].resolve(width) + columnGap;
			}
			totalW -= columnGap;
		}

		verticalNav = (rowCount > 1);
		contentSize = totalW;
		extent = y;
	}

	protected boolean isReversed() {
		return ((flags & 0x800) == 0x800);
	}

	/**
	 * Ignores the item argument and repaints the container's whole list inside the graphics'
	 * current clip.
	 */
	protected void paintItem(Item i, int x, int y, int leftBorder, int rightBorder, Graphics g) {
		Item[] items = container.getItems();
		paintItems(container, items, x, y, leftBorder, rightBorder, g.getClipX(), g.getClipY(), g.getClipWidth(),
				g.getClipHeight(), g);
	}

	/**
	 * Both branches paint every item except the one at focusIndex, in list order. The focused item
	 * is painted last so it draws over its neighbours.
	 */
	protected void paintItems(ItemContainer container, Item[] items, int x, int y, int leftBorder, int rightBorder, int clipX,
			int clipY, int clipWidth, int clipHeight, Graphics g) {
		if (layoutType == LAYOUT_SIMPLE || items.length == 1 || columnCount <= 1) {
			for (int i = 0; i < items.length; ++i) {
				if (i == focusIndex) {
					continue;
				}
				Item item = items[i];
				int itemX = x + item.posX;
				paintItemIfVisible(item, i, itemX, y + item.posY, itemX, itemX + item.width, clipX, clipY, clipWidth, clipHeight, g);
			}
		} else {
			for (int i = 0; i < items.length; ++i) {
				if (i == focusIndex) {
					continue;
				}
				Item item = items[i];
				int itemX = x + item.posX;
				paintItemIfVisible(item, i, itemX, y + item.posY, itemX, itemX + item.width, clipX, clipY, clipWidth, clipHeight, g);
			}
		}
		Item focused = focusedItem;
		if (focused != null) {
			int itemX = x + focused.posX;
			paintItemIfVisible(focused, focusIndex, itemX, y + focused.posY, itemX, itemX + focused.width, clipX, clipY, clipWidth, clipHeight, g);
		}
	}

	/**
	 * An item is painted only if its vertical span overlaps the clip, or its extra clip area does,
	 * and if its horizontal span overlaps the clip too. With clip y 0 and height 100, an item at y
	 * 90 with paint height 20 passes the vertical test.
	 */
	protected void paintItemIfVisible(Item item, int i, int x, int y, int leftBorder, int rightBorder, int clipX, int clipY,
			int clipWidth, int clipHeight, Graphics g) {
		// -9999 marks an item without an extra clip area
		if (!((y < clipY + clipHeight && (y + item.getPaintHeight()) > clipY) || (item.clipAnchor != -9999
				&& (y + item.clipOffset) < clipY + clipHeight && (y + item.clipOffset + item.clipHeight) > clipY))) {
			return;
		}
		if (x >= clipX + clipWidth || x + item.width <= clipX) {
			return;
		}
		item.paint(x, y, leftBorder, rightBorder, g);
	}

	protected Item findFocusTarget(int key, int action) {
		Item[] items = container.getItems();
		// RIGHT and DOWN move forward, LEFT and UP move back. Actions raised by keys 6, 8, 4 and 2
		// fall through to null.
		if ((horizontalNav && action == Canvas.RIGHT && key != Canvas.KEY_NUM6)
				|| (verticalNav && action == Canvas.DOWN && key != Canvas.KEY_NUM8)) {
			if (action == Canvas.DOWN && layoutType != LAYOUT_SIMPLE) {
				// In a grid moveFocus adds this delta and then steps one more, so with 3 columns
				// focus at 1 goes to 4, one row down.
				return moveFocus(true, columnCount - 1, items);
			}
			return moveFocus(true, 0, items);
		} else if ((horizontalNav && action == Canvas.LEFT && key != Canvas.KEY_NUM4)
				|| (verticalNav && action == Canvas.UP && key != Canvas.KEY_NUM2)) {
			if (action == Canvas.UP && layoutType != LAYOUT_SIMPLE) {
				return moveFocus(action == Canvas.DOWN, -(columnCount - 1), items);
			}
			return moveFocus(action == Canvas.DOWN, 0, items);
		}
		return null;
	}

	/**
	 * Starts at focusIndex plus delta and steps one item at a time until it finds a focusable one.
	 * Without wrapAround it returns null past either end, or when moving forward in a grid from
	 * the last row.
	 */
	protected Item moveFocus(boolean forward, int delta, Item[] items) {
		boolean mayWrap = wrapAround;
		if (!wrapAround && forward && delta != 0 && isLastRow(focusIndex)) {
			return null;
		}
		Item currFocus;
		int i = focusIndex + delta;
		if (delta != 0) {
			if (!forward) { // up
				if (i < 0) {
					if (!wrapAround) {
						return null;
					}
					// A start index before the first item is folded to the end of the list.
					i = items.length + i;
				}
			} else {
				if (i >= items.length) {
					if (!wrapAround) {
						return null;
					}
					i = i % items.length;
				}
			}
		}
		// The scan may wrap only while the container is scrolled to the top (backward), or its
		// scroll offset plus height is at most its row height plus one (forward).
		if (mayWrap) {
			if (forward) {
				mayWrap = (container.getScrollOffset() + container.height) <= container.getRowHeight() + 1;
			} else {
				mayWrap = container.getScrollOffset() == 0;
			}
		}
		currFocus = null;
		// Steps one item at a time until it finds a focusable one. It wraps at most once, since
		// mayWrap is cleared when it does.
		while (true) {
			if (forward) {
				++i;
				if (i >= items.length) {
					if (mayWrap) {
						mayWrap = false;
						i = 0;
					} else {
						break;
					}
				}
			} else {
				--i;
				if (i < 0) {
					if (mayWrap) {
						mayWrap = false;
						i = items.length - 1;
					} else {
						break;
					}
				}
			}
			currFocus = items[i];
			if (currFocus.focusable != 0) {
				break;
			}
		}
		// The scan may stop on a non-focusable item, so the focusable check is needed before the
		// focus moves.
		if (currFocus != null && currFocus.focusable != 0 && currFocus != this.focusedItem) {
			ItemHolder v = getItemHolder();
			Item old = focusedItem;
			// A forward move that lands above the old focus has wrapped, so the container scroll
			// is reset to the top.
			if (forward && old != null && currFocus.posY < old.posY) {
				container.setScrollPos(0, true);
			}
			// The sum reduces to the new item's posY plus the content top; if that lies below the
			// viewport, focus is not moved and null is returned.
			if (v != null && old != null && v.owner == container && forward && i > focusIndex
					&& ((currFocus.posY - old.posY) + (old.posY + container.getContentTop())) > v.viewportHeight) {
				return null;
			}
			focusItem(i, currFocus);
			return currFocus;
		}
		return null;
	}

	protected boolean isLastRow(int index) {
		if (layoutType == LAYOUT_SIMPLE || container.getItemCount() <= 1) {
			return (index == (container.getItemCount() - 1));
		}
		// 7 items in 3 columns give 3 rows; index 6 is in row 2, the last.
		int row = index / columnCount;
		return (row == (rowCount - 1));
	}

	/**
	 * Direction is DOWN for a larger index, UP for a smaller one and 0 for the same index.
	 */
	protected void focusItem(int index, Item item) {
		int dir = 0;
		if (this.focusIndex < index) {
			dir = Canvas.DOWN;
		} else if (this.focusIndex == index) {
			dir = 0;
		} else {
			dir = Canvas.UP;
		}
		focusItemDir(index, item, dir);
	}

	/**
	 * @param index
	 *            the index of the new focused item
	 * @param item
	 *            the new focused item
	 * @param direction
	 *            the direction the focus is moved ({@link Canvas#UP}, {@link Canvas#DOWN}, or 0)
	 */
	protected void focusItemDir(int index, Item item, int direction) {
		container.setFocus(index, item, direction, true);
	}

	/**
	 * findFocusTarget moves the focus when it finds a target, so this check also changes the
	 * focus.
	 */
	public boolean isKeyHandled(int key, int action) {
		if (findFocusTarget(key, action) != null) {
			return true;
		}
		return false;
	}

	protected ItemHolder getItemHolder() {
		return container.getItemHolder();
	}

	@Override
	protected void applyAttributes(AttributeMap attributes) {
		super.applyAttributes(attributes);
		// 4: column count, 5: column widths ("equal", "normal" or a comma separated list)
		Integer columns = attributes.getInteger(4);
		// A column count alone gives LAYOUT_FIXED_COLS. "equal" gives LAYOUT_ROWS. A list with one
		// entry per column gives LAYOUT_VAR_COLS, and a list of any other length stays
		// LAYOUT_FIXED_COLS.
		if (columns != null) {
			columnCount = columns;
			layoutType = LAYOUT_FIXED_COLS;
			String special = attributes.getString(5);
			if (special != null) {
				if ("equal".equals(special)) {
					layoutType = LAYOUT_ROWS;
				} else if (!"normal".equals(special)) {
					String[] widthDescs = TextUtil.split(special, ',');
					if (widthDescs.length != columnCount) {
						layoutType = LAYOUT_FIXED_COLS;
					} else {
						layoutType = LAYOUT_VAR_COLS;
						columnWidths = new Dimension[columnCount];
						for (int i = 0; i < widthDescs.length; ++i) {
							String s = widthDescs[i];
							// "30%" becomes Dimension(30, true) and "120" becomes Dimension(120,
							// false). Any entry that is not an integer after this makes
							// Integer.parseInt throw NumberFormatException.
							boolean percent = (s.charAt(s.length() - 1) == '%');
							if (percent) {
								s = s.substring(0, s.length() - 1).trim();
							}
							int width = Integer.parseInt(s);
							columnWidths[i] = new Dimension(width, percent);
						}
						layoutType = LAYOUT_VAR_COLS;
					}
				}
			}
		}
		
		// 381: stretch list items
		Boolean stretchItems = attributes.getBoolean(381);
		if (stretchItems != null){
			this.stretchItems = stretchItems;
		}
	}

	public void invalidate() {
		needsLayout = true;
		super.invalidate();
	}

	protected boolean isFixedLayout() {
		return false;
	}

	protected boolean acceptsItem(Item item, AttributeMap itemAttributes) {
		return item instanceof ItemContainer;
	}
	
	/**
	 * Records the new focus before the item builds its view.
	 */
	public AttributeMap createItemView(int index, Item item, int direction, AttributeMap focusStyle){
		focusIndex = index;
		focusedItem = item;
		return item.buildView(focusStyle, direction);
	}

	/**
	 * A drag can only start when the content is wider than the viewport; the press is still passed
	 * on to the superclass.
	 */
	public boolean pointerPressed(int x, int y) {
		if (contentSize > viewportSize) {
			beginDrag(x, y);
		}
		return super.pointerPressed(x, y);
	}

	private void beginDrag(int x, int y) {
		touchStart = x;
		dragStartPos = getScrollPos();
		dragStartTime = System.currentTimeMillis();
		
		// The drag is tracked only if the container allows a drag at this point.
		this.dragging = container.canDrag(x, y);
	}

	public boolean pointerDragged(int x, int y) {
		int viewport = viewportSize;
		if (this.dragging
				&& contentSize > viewport) {
			int delta = x - touchStart;
			int pos = this.scrollPos;
			pos += delta;
			// A drag can pull past either edge by at most a third of the viewport. With viewport
			// 300, the position is kept at or below 100, and at or above 200 - contentSize.
			int maxPull = viewport - viewport / 3;
			if (pos + contentSize < maxPull) {
				pos = maxPull - contentSize;
			} else if (pos > viewport / 3) {
				pos = viewport / 3;
			}
			scrollTo(pos, false);
			touchStart = x;
			return true;
		}
		return super.pointerDragged(x, y);
	}

	public boolean pointerReleased(int x, int y) {
		if (contentSize > viewportSize) {
			if (endFling(x, y)) {
				return true;
			}
		}
		return super.pointerReleased(x, y);
	}

	/**
	 * Returns false, leaving the release to the superclass, when the drag moved the position 20
	 * pixels or less. A drag lasting between 2 and 999 ms starts a fling at pixels per second: 150
	 * px in 300 ms gives 500, with friction 20. A slower drag snaps an overshoot back into range
	 * with an animated scroll.
	 */
	private boolean endFling(int x, int y) {
		int dragDistance = Math.abs(this.scrollPos - dragStartPos);
		if (dragDistance > 20) {
			long time = System.currentTimeMillis() - dragStartTime;
			if (time < 1000 && time > 1) {
				int type = Canvas.RIGHT;
				// A position that grew means the fling continues in the LEFT direction, which
				// animate treats as adding to scrollPos.
				if (scrollPos > dragStartPos) {
					type = Canvas.LEFT;
				}
				setFling(type, (int) (1000 * dragDistance / time), 20);
			} else if (this.scrollPos > 0) {
				this.scrollTo(0, true);
			} else if (scrollPos + contentSize < viewportSize) {
				this.scrollTo(viewportSize - contentSize, true);
			}
			return true;
		}
		return false;
	}

	public void setFling(int type, int velocity, int friction) {
		// UP and DOWN are passed to the container as a key; any other type starts a horizontal
		// fling here.
		if (type != Canvas.UP && type != Canvas.DOWN) {
			flingType = type;
			flingVelocity = velocity;
			flingFriction = friction;
		} else {
			container.handleKey(type, velocity, friction);
		}
	}
}
