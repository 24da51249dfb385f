package unnamed;

/**
 * <p>A command of the toolkit; the phone shows it on a soft key or in its menu.</p>
 */
public class Command extends javax.microedition.lcdui.Command {

	/**
	 * Creates a new command.
	 * 
	 * @param label the label of the command
	 * @param commandType the type of the command, e.g. 7 for exit
	 * @param priority the priority - a lower value represents a higher priority
	 */
	public Command(String label, int commandType, int priority) {
		// Type and priority go unchanged to the platform, which decides between soft key and menu.
		super(label, commandType, priority);
	}
}
