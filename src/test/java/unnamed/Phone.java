package unnamed;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import de.belrovo.polish.Sample.MobHeroMIDlet;

/**
 * Drives the MIDlet in MicroEmulator's headless host as a user would: keys, menu commands and what is painted.
 */
class Phone {
	final MobHeroMIDlet midlet;
	private final DisplayAccess display;
	/** The images drawn by the last paint: width, height, x, y */
	List<int[]> images;

	/** Starts the MIDlet through the host; returns once the host has run startApp. */
	Phone() {
		// Set before the host starts, so no window is opened.
		System.setProperty("java.awt.headless", "true");
		// The MIDlet must be loaded with the test's class loader, or the cast below fails.
		Headless.main(new String[] { "--usesystemclassloader", MobHeroMIDlet.class.getName() });
		this.midlet = (MobHeroMIDlet) MIDletBridge.getCurrentMIDlet();
		this.display = MIDletBridge.getMIDletAccess(this.midlet).getDisplayAccess();
	}

	DisplayAccess display() {
		return this.display;
	}

	/** What the DisplayManager shows, once the host shows it. */
	Displayable2 current() {
		Displayable2 shown = this.midlet.navigator.getCurrent();
		// A Screen is not a Displayable; the host shows the navigator, which paints it, so the
		// wait is for the navigator. Other screens, such as the text box, are shown by the host
		// directly.
		waitFor(shown instanceof Screen ? this.midlet.navigator : (Displayable) shown);
		return shown;
	}

	/** Waits until the host shows the given displayable. */
	void waitFor(Displayable displayable) {
		// Up to 100 × 20 = 2000 ms.
		for (int i = 0; i < 100 && display().getCurrent() != displayable; i++) {
			sleep(20);
		}
		if (display().getCurrent() != displayable) {
			fail("not shown: " + displayable + ", shown: " + display().getCurrent());
		}
	}

	/** Presses the key of a game action, e.g. Canvas.DOWN. */
	void press(int gameAction) {
		// keyPressed takes key codes, so the game action is mapped through the navigator.
		this.display().keyPressed(this.midlet.navigator.getKeyCode(gameAction));
		settle();
	}

	/** Waits until the host has handled the events sent so far. */
	void settle() {
		// When the empty task has run, every event queued before it has run too.
		onEventThread(new Runnable() {
			public void run() {
			}
		});
	}

	/** Runs the task on the host's event thread, after the events sent so far, and waits for it. */
	void onEventThread(final Runnable task) {
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		display().getDisplay().callSerially(new Runnable() {
			public void run() {
				try {
					task.run();
				} finally {
					done.countDown();
				}
			}
		});
		try {
			// A timeout returns without failing; the caller then sees whatever state exists.
			done.await(5, java.util.concurrent.TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Chooses the command with the label from the menu of what is shown. */
	void choose(String label) {
		// Taken before switching threads, so the command goes to the displayable whose menu held
		// it.
		final Displayable shown = display().getCurrent();
		final Command command = command(label);
		if (command == null) {
			fail("no command " + label + " on " + shown);
		}
		onEventThread(new Runnable() {
			public void run() {
				display().commandAction(command, shown);
			}
		});
	}

	Command command(String label) {
		for (Object c : commands()) {
			if (((Command) c).getLabel().equals(label)) {
				return (Command) c;
			}
		}
		return null;
	}

	List<String> labels() {
		List<String> labels = new ArrayList<String>();
		for (Object c : commands()) {
			labels.add(((Command) c).getLabel());
		}
		return labels;
	}

	/** The commands the host offers on the soft keys and menu of what it shows. */
	private java.util.Vector commands() {
		try {
			// getCommands is not public, so it is read through reflection.
			java.lang.reflect.Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
			getCommands.setAccessible(true);
			return (java.util.Vector) getCommands.invoke(display().getCurrent());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Paints what is shown and returns the strings drawn. */
	List<String> paint() {
		return paint(false);
	}

	/** Paints what is shown and returns the strings drawn within the screen's height. */
	List<String> paintVisible() {
		return paint(true);
	}

	private List<String> paint(boolean visibleOnly) {
		// Integer.MAX_VALUE keeps every string whatever its y.
		final Recorder recorder = new Recorder(visibleOnly ? this.midlet.navigator.getHeight() : Integer.MAX_VALUE);
		onEventThread(new Runnable() {
			public void run() {
				display().paint(recorder);
			}
		});
		this.images = recorder.images;
		return recorder.strings;
	}

	boolean exited() {
		// The exit happens asynchronously; this waits up to 2000 ms.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == this.midlet; i++) {
			sleep(20);
		}
		return MIDletBridge.getCurrentMIDlet() != this.midlet;
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** A Graphics that paints into an image and records the strings and images drawn. */
	static class Recorder extends Graphics {
		final List<String> strings = new ArrayList<String>();
		final List<int[]> images = new ArrayList<int[]>();
		/**
		 * The offscreen image keeps the color, font and clip, so the getters answer as a real
		 * Graphics would.
		 */
		private final Graphics g = Image.createImage(400, 400).getGraphics();
		private final int height;

		Recorder(int height) {
			this.height = height;
		}

		public void drawString(String s, int x, int y, int anchor) {
			// Strings above 0 or below the height are dropped; the anchor is ignored.
			if (y >= 0 && y <= this.height) {
				this.strings.add(s);
			}
		}

		public void drawImage(Image image, int x, int y, int anchor) {
			// Images are recorded whatever their position.
			this.images.add(new int[] { image.getWidth(), image.getHeight(), x, y });
		}

		public void setColor(int color) { this.g.setColor(color); }
		public int getColor() { return this.g.getColor(); }
		public void setFont(Font font) { this.g.setFont(font); }
		public Font getFont() { return this.g.getFont(); }
		/**
		 * Fills and outlines record nothing.
		 */
		public void fillRect(int x, int y, int w, int h) { }
		public void drawRect(int x, int y, int w, int h) { }
		public void fillArc(int x, int y, int w, int h, int a, int b) { }
		public void setClip(int x, int y, int w, int h) { this.g.setClip(x, y, w, h); }
		public void clipRect(int x, int y, int w, int h) { this.g.clipRect(x, y, w, h); }
		public int getClipX() { return this.g.getClipX(); }
		public int getClipY() { return this.g.getClipY(); }
		public int getClipWidth() { return this.g.getClipWidth(); }
		public int getClipHeight() { return this.g.getClipHeight(); }
	}
}
