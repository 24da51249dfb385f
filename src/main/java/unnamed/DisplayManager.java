package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * <p>The phone's Canvas on which the screens of one MIDlet are painted; it hands them the keys and puts their
 * commands on the soft keys. A phone's own screen, such as a TextScreen, is shown in its place.</p>
 */
public class DisplayManager extends Canvas {
	private static final Hashtable managers = new Hashtable();
	private final DisplayHost host;
	private Screen screen;
	private Displayable2 current;
	private final Vector shownCommands = new Vector();

	private DisplayManager(MIDlet midlet) {
		this.host = MidletDisplay.create(midlet);
	}

	/**
	 * @return the one DisplayManager of the MIDlet
	 */
	public static synchronized DisplayManager forMidlet(MIDlet midlet) {
		// Keyed by MIDlet, so every screen of one MIDlet paints onto the same Canvas.
		DisplayManager manager = (DisplayManager) managers.get(midlet);
		if (manager == null) {
			manager = new DisplayManager(midlet);
			managers.put(midlet, manager);
		}
		return manager;
	}

	/**
	 * Shows the given screen with its full screen mode, title and commands.
	 */
	public synchronized void show(Displayable2 displayable) {
		this.current = displayable;
		if (!(displayable instanceof Screen)) {
			// A platform screen goes to the host directly, and the field screen keeps the last
			// toolkit Screen.
			this.host.setDisplayable(displayable);
			return;
		}
		Screen next = (Screen) displayable;
		next.display = this;
		this.screen = next;
		setFullScreenMode(next.fullScreen);
		setTitle(next.title);
		// Commands of the previous screen are removed first; otherwise they would stay on the soft
		// keys beside the new ones.
		for (int i = 0; i < this.shownCommands.size(); i++) {
			removeCommand((Command) this.shownCommands.elementAt(i));
		}
		this.shownCommands.removeAllElements();
		for (int i = 0; i < next.commands.size(); i++) {
			Command command = (Command) next.commands.elementAt(i);
			addCommand(command);
			this.shownCommands.addElement(command);
		}
		// Without a listener the Canvas gets none, so choosing its commands calls nothing.
		setCommandListener(next.commandListener == null ? null : new CommandDispatcher(next.commandListener, next));
		// The host shows the Canvas only after the title, commands and listener are set.
		this.host.setScreen(this);
		repaint();
	}

	public void setCurrent(Displayable2 displayable) {
		show(displayable);
	}

	/**
	 * @return what was shown last
	 */
	public Displayable2 getCurrent() {
		return this.current;
	}

	protected void paint(Graphics g) {
		// Read into a local so that a concurrent show() can't swap the screen between the null
		// check and the call.
		Screen s = this.screen;
		if (s != null) {
			s.paint(g);
		}
	}

	protected void keyPressed(int keyCode) {
		Screen s = this.screen;
		if (s != null) {
			s.handleKeyPressed(keyCode, getGameAction(keyCode));
			// Repaints after every key, whether or not the screen used it.
			repaint();
		}
	}

	protected void keyRepeated(int keyCode) {
		// A held key repeats as presses, so the focus and the scrolling keep moving.
		keyPressed(keyCode);
	}
}
