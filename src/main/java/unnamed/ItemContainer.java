package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * <p>An item that holds items; a ScrollableItemBox view lays them out, paints them and moves the focus among
 * them. The root container of a screen also scrolls vertically.</p>
 */
public class ItemContainer extends Item {
	private final Vector items = new Vector();
	private Item[] itemsArray;
	protected final ScrollableItemBox view = new ScrollableItemBox();
	protected int focusIndex = -1;
	protected Item focusedItem;
	/** The style the focused item had before it got the focus */
	private AttributeMap focusedItemStyle;
	/** Whether the focus wraps from the last item to the first */
	public boolean circular;
	public Dimension sizeHint;
	/** The vertical scroll position, 0 or negative */
	private int scrollOffset;
	/** The screen, when this is its root container */
	ItemHolder holder;

	public ItemContainer(String label, int appearanceMode, AttributeMap style) {
		super(label, 0, appearanceMode, style);
	}

	/**
	 * Appends an item.
	 * 
	 * @return the index of the item
	 */
	public int add(Item item) {
		item.parent = this;
		// Links the old last item to the new one, so the siblings can be walked in order.
		if (!this.items.isEmpty()) {
			((Item) this.items.lastElement()).nextSibling = item;
		}
		this.items.addElement(item);
		// Dropping the cached array makes getItems copy the vector again on its next call.
		this.itemsArray = null;
		// A new item invalidates this container and every container above it.
		setValid(false);
		return this.items.size() - 1;
	}

	/**
	 * Returns the cached array itself, so callers must not change it.
	 */
	public Item[] getItems() {
		if (this.itemsArray == null) {
			Item[] array = new Item[this.items.size()];
			this.items.copyInto(array);
			this.itemsArray = array;
		}
		return this.itemsArray;
	}

	public int getFocusIndex() {
		return this.focusIndex;
	}

	public Item getFocusedItem() {
		return this.focusedItem;
	}

	public int getChildCount() {
		return this.items.size();
	}

	public int getItemCount() {
		return getChildCount();
	}

	public int getLayoutFlags() {
		return this.layout;
	}

	public int getScrollOffset() {
		return this.scrollOffset;
	}

	/**
	 * @return the height of the scroll viewport
	 */
	public int getRowHeight() {
		// The root uses the screen's viewport; a nested container uses its own height, so its
		// scroll range is 0.
		return (this.holder != null) ? this.holder.viewportHeight : this.height;
	}

	/**
	 * Scrolls to the given position, kept between the top and the end of the content.
	 */
	public void setScrollPos(int pos, boolean animated) {
		// For example a 200 px viewport and 500 px of content allow -300 to 0; content shorter
		// than the viewport can't scroll.
		int min = Math.min(0, getRowHeight() - this.height);
		this.scrollOffset = Math.max(min, Math.min(0, pos));
	}

	/**
	 * @return the top of the content within the viewport, with the scroll offset
	 */
	public int getContentTop() {
		return this.scrollOffset;
	}

	public int getX() {
		return (this.holder != null) ? this.holder.getPaddingLeft() : super.getX();
	}

	public int getY() {
		// The root's position is its scroll offset alone, so getY of its children is relative to
		// the viewport top.
		return (this.holder != null) ? getContentTop() : super.getY() + getContentTop();
	}

	public ItemHolder getItemHolder() {
		return (this.holder != null) ? this.holder : super.getItemHolder();
	}

	public boolean canDrag(int x, int y) {
		int left = getX();
		int top = getY();
		return x >= left && x < left + this.width && y >= top && y < top + this.height;
	}

	/**
	 * Focuses the given item: the old one gets its style back, the new one its focus style.
	 * 
	 * @param scroll true to scroll the item into view
	 */
	public void setFocus(int index, Item item, int direction, boolean scroll) {
		Item old = this.focusedItem;
		// Focusing the same item again skips defocus but still builds its view with the focus
		// style.
		if (old != null && old != item) {
			old.defocus(this.focusedItemStyle);
		}
		this.focusIndex = index;
		this.focusedItem = item;
		AttributeMap focusStyle = (item.style == null) ? null : item.style.focused;
		// The view returns the style to restore when the focus leaves.
		this.focusedItemStyle = this.view.createItemView(index, item, direction, focusStyle);
		ItemHolder screen = getItemHolder();
		if (scroll && screen != null) {
			screen.owner.scrollIntoView(item);
		}
	}

	/**
	 * Scrolls this root container so that the whole item is seen, or at least its top.
	 */
	void scrollIntoView(Item item) {
		// The bottom is checked first and the top second, so an item taller than the viewport ends
		// up with its top in view.
		int bottom = item.getY() + item.height;
		if (bottom > getRowHeight()) {
			// For example a bottom at 260 in a 200 px viewport scrolls up by 60.
			setScrollPos(this.scrollOffset - (bottom - getRowHeight()), false);
		}
		int top = item.getY();
		if (top < 0) {
			setScrollPos(this.scrollOffset - top, false);
		}
	}

	/**
	 * Focuses the first focusable item that starts within the viewport, without scrolling.
	 */
	void focusFirst() {
		Item[] children = getItems();
		for (int i = 0; i < children.length; i++) {
			// Only the item's top is compared, so an item that shows only partly can get the
			// focus.
			if (children[i].focusable != 0 && children[i].posY + getContentTop() < getRowHeight()) {
				setFocus(i, children[i], 0, false);
				return;
			}
		}
	}

	/**
	 * Scrolls the content by a third of the viewport in the given direction, UP or DOWN.
	 * 
	 * @return true when the content moved
	 */
	public boolean handleKey(int direction, int velocity, int friction) {
		int old = this.scrollOffset;
		// For example a 240 px viewport scrolls 80 px per key.
		int step = getRowHeight() / 3;
		// UP raises the offset toward 0 and DOWN lowers it.
		setScrollPos(old + ((direction == Canvas.UP) ? step : -step), false);
		// False at either end, where setScrollPos clamps the offset back to the old value.
		return this.scrollOffset != old;
	}

	/**
	 * Keys go to the focused item first, then UP and DOWN move the focus; the root container scrolls where
	 * the focus can't move.
	 */
	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		Item item = this.focusedItem;
		// The focused item gets the key first, so a ChoiceGroup uses FIRE before any focus move.
		if (item != null && item.handleKeyPressed(keyCode, gameAction)) {
			return true;
		}
		if (gameAction != Canvas.UP && gameAction != Canvas.DOWN) {
			return false;
		}
		if (this.view.isKeyHandled(keyCode, gameAction)) {
			return true;
		}
		// Only the root container scrolls; a nested one returns false and leaves the key to its
		// parent.
		return this.holder != null && handleKey(gameAction, 0, 0);
	}

	/**
	 * Takes the focus: the first focusable item gets it, or the last when the focus comes from below.
	 */
	public AttributeMap buildView(AttributeMap focusStyle, int direction) {
		Item[] children = getItems();
		// The loop stops once focusIndex is set, so a container that already holds a focus keeps
		// it.
		for (int j = 0; j < children.length && this.focusIndex == -1; j++) {
			// When the focus comes from below (UP), the search runs backwards from the last item.
			int i = (direction == Canvas.UP) ? children.length - 1 - j : j;
			if (children[i].focusable != 0) {
				setFocus(i, children[i], direction, false);
			}
		}
		return super.buildView(focusStyle, direction);
	}

	protected void defocus(AttributeMap originalStyle) {
		if (this.focusedItem != null) {
			this.focusedItem.defocus(this.focusedItemStyle);
			// Clearing the focus lets the next buildView pick an item again by direction.
			this.focusedItem = null;
			this.focusIndex = -1;
		}
		super.defocus(originalStyle);
	}

	public void applyStyle(AttributeMap style, boolean init) {
		super.applyStyle(style, init);
		// The style's paddings also serve as the gaps between children.
		this.verticalGap = style.paddingVertical;
		this.horizontalGap = style.paddingHorizontal;
		this.view.applyAttributes(style);
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		// The available width becomes the view's viewport.
		this.view.viewportSize = availWidth;
		this.view.layoutChildren(this, firstLineWidth, availWidth, availHeight);
		this.contentWidth = this.view.contentSize;
		this.contentHeight = this.view.extent;
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		Item[] children = getItems();
		for (int i = 0; i < children.length; i++) {
			// All backgrounds are painted before the view paints any content, so no background
			// covers a neighbour's content.
			children[i].paintBackground(x + children[i].posX, y + children[i].posY, g);
		}
		this.view.paintItem(this, x, y, leftBorder, rightBorder, g);
	}
}
