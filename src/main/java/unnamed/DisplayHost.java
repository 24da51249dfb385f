package unnamed;

/**
 * <p>Used to abstract away the platform-specific implementation of the Display</p>
 *  
 */
public interface DisplayHost {

	/**
	 * Running a runnable serially in the LCDUI thread
	 */
	public void runSerially(Runnable r);

	/**
	 * Get an integer representing the requested color
	 */
	public int getColor(int color);

	/**
	 * Set the specified Canvas
	 */
	public void setScreen(DisplayManager c);
	
	/**
	 * Sets the specified canvas
	 */
	public void setDisplayable(Displayable2 c);
}
