package unnamed;

/**
 * <p>Allows to react on item changes.</p>
 */
public interface ItemListener {
	
	/**
	 * <p>Receives an item changed event.</p>
	 * 
	 * @param item the item that changed
	 */
	public void itemChanged( Item item );

}
