package unnamed;

/**
 * <p>Receives the commands of an item.</p>
 */
public interface ItemCommandListener {

	/**
	 * <p>Receives a command of an item.</p>
	 * 
	 * @param command the command that was chosen
	 * @param item the item that holds the command
	 */
	public void itemCommandAction( Command command, Item item );

}
