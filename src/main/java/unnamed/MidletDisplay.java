package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * <p>
 * Wraps LCDUI-specific Display functionality from the computing layer
 * </p>
 */
public class MidletDisplay implements DisplayHost {
	Display display;

	/**
	 * Make a MidletDisplay host for the given midlet and store the associated LCDUI display
	 */
	protected MidletDisplay(MIDlet midlet) {

		// LCDUI keeps a single Display per MIDlet; every call here goes to it.
		this.display = Display.getDisplay(midlet);
	}

	/**
	 * <p>Runs a runnable in the display's thread serially.</p>
	 */
	public void runSerially(Runnable r) {
		// callSerially returns at once; the runnable runs later on the event thread.
		this.display.callSerially(r);
	}

	/**
	 * Delegate method to support color requests
	 */
	public int getColor(int color) {
		return display.getColor(color);
	}

	/**
	 * Delegate method to support canvas specification.  Calls Display.setCurrent(Displayable)
	 */
	public void setScreen(DisplayManager c) {
		display.setCurrent(c);
	}
	
	public void setDisplayable(Displayable2 c) {
		// Throws ClassCastException unless c is also an LCDUI Displayable.
		display.setCurrent((Displayable) c);
	}
	
	public void setCurrentDisplayable(Displayable c)
	{
		display.setCurrent(c);
	}

	/**
	 * Factory method to create a host from a given midlet
	 */
	public static MidletDisplay create(MIDlet m) {
		return new MidletDisplay(m);
	}



}
