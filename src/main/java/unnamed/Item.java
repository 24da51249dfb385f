package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * <p>An element of a screen. The style is applied when the item is first laid out, see requestInit().</p>
 */
public abstract class Item {
	public AttributeMap style;
	public ItemContainer parent;
	/** 0 plain, 1 hyperlink, 2 button, 3 interactive */
	public int appearanceMode;
	protected String label;
	public int availableHeight;
	public int contentWidth, contentHeight;
	/** The size with paddings */
	public int width, height;
	public int paddingLeft, paddingRight, paddingVertical, paddingHorizontal;
	/** The layout flags: 1 left, 2 right, 3 centered, 0x20 bottom, 0x30 vertically centered, 0x800 expand */
	public int layout;
	/** The position within the parent */
	public int posX, posY;
	public boolean valid;
	public int focusable;
	public boolean startAligned, centered, endAligned;
	public Item nextSibling;
	public int horizontalGap, verticalGap;
	/** -9999: no extra clip area */
	public int clipAnchor = -9999;
	public int clipOffset, clipHeight;
	private boolean initialized;
	private Command defaultCommand;
	private final Vector commands = new Vector();
	private ItemCommandListener itemCommandListener;

	public Item(String label, int layout, int appearanceMode, AttributeMap style) {
		this.label = label;
		this.layout = layout;
		this.appearanceMode = appearanceMode;
		this.style = style;
	}

	/**
	 * Lays out the content: sets contentWidth and contentHeight.
	 */
	protected abstract void layout(int firstLineWidth, int availWidth, int availHeight);

	/**
	 * Paints the content.
	 */
	public abstract void paint(int x, int y, int leftBorder, int rightBorder, Graphics g);

	/**
	 * Lays the item out, applying its style first when it is not initialized yet.
	 * 
	 * @return the width with paddings
	 */
	public int getItemWidth(int firstLineWidth, int availWidth, int availHeight) {
		// The style is applied once, before the first layout, so paddings and layout flags are set
		// when layout reads them.
		if (!this.initialized) {
			this.initialized = true;
			if (this.style != null) {
				applyStyle(this.style);
			}
			// Set after applyStyle; an item with appearance mode 0 is not focusable.
			this.focusable = (this.appearanceMode == 0) ? 0 : 1;
		}
		this.availableHeight = availHeight;
		// For example paddings 2 and 3 with availWidth 100 leave 95 for the content, and width
		// becomes contentWidth plus 5.
		int paddings = this.paddingLeft + this.paddingRight;
		layout(firstLineWidth - paddings, availWidth - paddings, availHeight);
		this.width = this.contentWidth + paddings;
		// Only the left and right paddings count here; height adds no vertical padding.
		this.height = this.contentHeight;
		this.valid = true;
		return this.width;
	}

	/**
	 * Lays the item out.
	 * 
	 * @return the height with paddings
	 */
	public int measure(int firstLineWidth, int availWidth, int availHeight) {
		getItemWidth(firstLineWidth, availWidth, availHeight);
		return this.height;
	}

	/**
	 * Lays the item out again for the given widths.
	 */
	public void resize(int firstLineWidth, int availWidth, int availHeight) {
		setValid(false);
		getItemWidth(firstLineWidth, availWidth, availHeight);
	}

	/**
	 * Marks this item as laid out or not; an invalid item also invalidates its parents.
	 */
	public void setValid(boolean valid) {
		this.valid = valid;
		if (!valid && this.parent != null) {
			// Invalidation climbs to the root, so every enclosing container lays out again.
			this.parent.setValid(false);
		}
	}

	/**
	 * Requests that the style is applied again and the item laid out on the next layout.
	 */
	public void requestInit() {
		// Clearing initialized makes the next getItemWidth apply the style again.
		this.initialized = false;
		setValid(false);
	}

	/**
	 * Lays the item out again when it is invalid.
	 */
	protected void prepare(int width) {
		if (!this.valid) {
			// Uses the same width for the first line and the rest, and the height of the last
			// layout.
			getItemWidth(width, width, this.availableHeight);
		}
	}

	public void setHeight(int height) {
		this.contentHeight = height;
		this.height = height;
	}

	public boolean isFixedSize() {
		// only vertically expanding items may be stretched
		return (this.layout & 0x2000) == 0;
	}

	public boolean isVerticallyCentered() {
		return (this.layout & 0x30) == 0x30;
	}

	public boolean isBottomAligned() {
		// Both bits are masked, so 0x30 (vertically centered) doesn't count as bottom aligned.
		return (this.layout & 0x30) == 0x20;
	}

	public boolean isFlexible() {
		return (this.layout & 0x800) == 0x800;
	}

	public int getPaintHeight() {
		return this.height;
	}

	/**
	 * @return the horizontal position on the screen
	 */
	public int getX() {
		// Requires parent to be set; a root container overrides getX and getY, so the recursion
		// stops there.
		return this.parent.getX() + this.posX;
	}

	/**
	 * @return the vertical position on the screen
	 */
	public int getY() {
		return this.parent.getY() + this.posY;
	}

	/**
	 * Sets the given area of this item as the area to repaint.
	 */
	public void clip(CanvasGraphics region, int x, int y, int width, int height) {
		region.setClip(getX() + x, getY() + y, width, height);
	}

	/**
	 * Focuses this item: applies the focus style.
	 * 
	 * @return the style to restore when the focus leaves
	 */
	public AttributeMap buildView(AttributeMap focusStyle, int direction) {
		// The old style is returned so that defocus can restore it; a null focus style leaves the
		// look unchanged.
		AttributeMap original = this.style;
		if (focusStyle != null) {
			applyStyle(focusStyle);
		}
		return original;
	}

	/**
	 * Removes the focus: restores the given style.
	 */
	protected void defocus(AttributeMap originalStyle) {
		if (originalStyle != null) {
			applyStyle(originalStyle);
		}
	}

	public void applyStyle(AttributeMap style) {
		applyStyle(style, true);
	}

	public void applyStyle(AttributeMap style, boolean init) {
		this.style = style;
		this.paddingLeft = style.paddingLeft;
		this.paddingRight = style.paddingRight;
		this.paddingVertical = style.paddingVertical;
		this.paddingHorizontal = style.paddingHorizontal;
		// A style with layout 0 keeps the item's own layout flags.
		if (style.layout != 0) {
			this.layout = style.layout;
		}
		// The low two bits pick the horizontal alignment: 1 start, 2 end, 3 centered, 0 none of
		// these.
		int horizontal = this.layout & 3;
		this.startAligned = horizontal == 1;
		this.endAligned = horizontal == 2;
		this.centered = horizontal == 3;
	}

	/**
	 * Paints the background of the style.
	 */
	protected void paintBackground(int x, int y, Graphics g) {
		if (this.style != null && this.style.background != null) {
			this.style.background.paint(x, y, this.width, this.height, g);
		}
	}

	protected String getTagName() {
		return "item";
	}

	public void setDefaultCommand(Command command) {
		this.defaultCommand = command;
	}

	public void addCommand(Command command) {
		this.commands.addElement(command);
	}

	public void setItemCommandListener(ItemCommandListener listener) {
		this.itemCommandListener = listener;
	}

	/**
	 * FIRE gives the default command, else the first item command, to the ItemCommandListener.
	 * 
	 * @return true when the key was used
	 */
	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		// Only FIRE with a listener set can be used; other keys return false so that the container
		// can move the focus.
		if (gameAction != Canvas.FIRE || this.itemCommandListener == null) {
			return false;
		}
		Command command = this.defaultCommand;
		// The default command comes first; otherwise the first command added is used.
		if (command == null && !this.commands.isEmpty()) {
			command = (Command) this.commands.elementAt(0);
		}
		if (command == null) {
			return false;
		}
		this.itemCommandListener.itemCommandAction(command, this);
		return true;
	}

	/**
	 * @return the screen that holds this item
	 */
	public ItemHolder getItemHolder() {
		// An item without a parent has no holder.
		return this.parent == null ? null : this.parent.getItemHolder();
	}
}
