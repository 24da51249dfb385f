package unnamed;

/**
 * <p>A class, which can receive game loop ticks.</p>
 */
public interface TickListener {
	
	/**
	 * <p>Receives a tick from the game loop.</p>
	 *  
	 * @param time the time in milliseconds.
	 * @param g the graphics instance.
	 */
	public void onTick( long time, CanvasGraphics g );

}
