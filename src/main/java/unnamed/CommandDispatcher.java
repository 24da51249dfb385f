package unnamed;

import javax.microedition.lcdui.Displayable;

/**
 * <p>Hands a command of the phone on to a CommandListener, with the Displayable2 as its source.</p>
 */
public class CommandDispatcher implements javax.microedition.lcdui.CommandListener {
	private final CommandListener listener;
	private final Displayable2 source;

	public CommandDispatcher(CommandListener listener, Displayable2 source) {
		this.listener = listener;
		this.source = source;
	}

	/**
	 * The platform's displayable is ignored; the listener always gets the Displayable2 given at
	 * construction.
	 */
	public void commandAction(javax.microedition.lcdui.Command command, Displayable displayable) {
		// Every command of this toolkit is a unnamed.Command.
		this.listener.commandAction((Command) command, this.source);
	}
}
