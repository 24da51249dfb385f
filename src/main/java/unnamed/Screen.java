package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * <p>A screen of the toolkit: its root container, title, commands and style, shown by a DisplayManager.</p>
 */
public class Screen extends ItemHolder implements Displayable2 {
	protected String title;
	protected AttributeMap style;
	protected boolean fullScreen;
	final Vector commands = new Vector();
	CommandListener commandListener;
	/** The display that shows this screen */
	DisplayManager display;

	public Screen(String title, AttributeMap style) {
		this.title = title;
		this.style = style;
		// The root container links back to this screen through holder.
		this.owner = new ItemContainer(null, 0, style);
		this.owner.holder = this;
		// A null style, as the splash passes, leaves paddingLeft at 0.
		if (style != null) {
			this.paddingLeft = style.paddingLeft;
		}
	}

	/**
	 * Shows the screen "to" in place of "from".
	 */
	public static void switchTo(DisplayManager display, Screen from, Displayable2 to) {
		display.show(to);
	}

	public void setFullScreenMode(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public void addCommand(Command command) {
		this.commands.addElement(command);
	}

	public void setCommandListener(CommandListener commandListener) {
		this.commandListener = commandListener;
	}

	/**
	 * Lays the items out for the display's size, when they are not laid out for it yet, and focuses the
	 * first focusable item.
	 */
	protected void layout() {
		int w = this.display.getWidth();
		int h = this.display.getHeight();
		// Relays out only when the display size changed or the container was invalidated.
		// Otherwise paint and keys reuse the last layout.
		if (w != this.width || h != this.height || !this.owner.valid) {
			this.width = w;
			this.height = h;
			this.viewportHeight = h;
			this.owner.getItemWidth(w, w, h);
			// Applies the scroll offset again against the new measure.
			this.owner.setScrollPos(this.owner.getScrollOffset(), false);
			// Keeps the existing focus across relayouts; only a screen without focus gets the
			// first item.
			if (this.owner.getFocusedItem() == null) {
				this.owner.focusFirst();
			}
		}
	}

	protected void paint(Graphics g) {
		layout();
		if (this.style != null && this.style.background != null) {
			this.style.background.paint(0, 0, this.width, this.height, g);
		} else {
			// Without a background painter the screen is cleared to white.
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, this.width, this.height);
		}
		// Content spans from paddingLeft to width minus paddingLeft.
		this.owner.paint(this.paddingLeft, this.owner.getContentTop(), this.paddingLeft, this.width - this.paddingLeft, g);
	}

	protected void handleKeyPressed(int keyCode, int gameAction) {
		// Laying out first makes sure the first key finds a focused item.
		layout();
		this.owner.handleKeyPressed(keyCode, gameAction);
	}
}
