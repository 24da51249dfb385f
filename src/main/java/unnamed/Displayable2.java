package unnamed;

/**
 * <p>Something the DisplayManager shows: a screen of the toolkit or a phone's own screen.</p>
 */
public interface Displayable2 {

	/**
	 * Adds a command.
	 */
	public void addCommand( Command command );

	/**
	 * Sets the listener of the commands.
	 */
	public void setCommandListener( CommandListener commandListener );
}
