package unnamed;

/**
 * <p>Receives the commands of a screen.</p>
 */
public interface CommandListener {

	/**
	 * <p>Receives a command.</p>
	 * 
	 * @param command the command that was chosen
	 * @param displayable the screen that holds the command
	 */
	public void commandAction( Command command, Displayable2 displayable );

}
