package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import de.belrovo.polish.Sample.MobHeroMIDlet;

/**
 * <p>The splash: a background color with the centered image, and the shared Exit command. Shown as a status
 * screen, close() brings back the screen it covers.</p>
 */
public class SplashScreen extends Screen {
	private final DisplayManager navigator;
	private IconItem background;
	/** The screen that was shown when this one started */
	private Displayable2 covered;

	public SplashScreen(MobHeroMIDlet midlet) {
		// No title and no style, so no padding. The white fallback of Screen.paint is not used,
		// because paint is overridden.
		super(null, null);
		this.navigator = DisplayManager.forMidlet(midlet);
		initialize();
		addCommand(CommandFactory.exitCommand());
		setCommandListener(new ExitCommandListener());
	}

	/**
	 * Creates the painter of the background and the image.
	 */
	public void initialize() {
		this.background = new IconItem(0x003366, "/mh_j2me_about.png", Graphics.HCENTER | Graphics.VCENTER, 0, 0);
	}

	/**
	 * Loads the image now rather than on the first paint.
	 */
	public void loadContent() {
		// The 1x1 offscreen image is thrown away; only the side effect of the paint matters.
		this.background.paint(0, 0, 1, 1, Image.createImage(1, 1).getGraphics());
	}

	/**
	 * Remembers the screen that this one covers.
	 */
	public void start() {
		Displayable2 shown = this.navigator.getCurrent();
		// If the splash is already shown, the earlier covered screen is kept, so close() never
		// returns to the splash itself.
		if (shown != this) {
			this.covered = shown;
		}
	}

	public void show() {
		start();
		this.navigator.show(this);
	}

	/**
	 * Brings back the covered screen if this one is still shown.
	 */
	public void close() {
		// Does nothing if another screen has replaced the splash or nothing was covered.
		if (this.navigator.getCurrent() == this && this.covered != null) {
			this.navigator.show(this.covered);
		}
	}

	protected void paint(Graphics g) {
		layout();
		// Only the background item is painted; the root container's items are not.
		this.background.paint(0, 0, this.width, this.height, g);
	}
}
