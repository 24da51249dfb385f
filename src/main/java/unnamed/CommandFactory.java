package unnamed;

/**
 * <p>Creates the commands of the screens and holds the one shared Exit command.</p>
 */
public class CommandFactory extends CommandFactory2 {
	private static Command exitCommand;

	/**
	 * Creates a new command, the same as newCommand.
	 */
	public static Command create(String label, int commandType, int priority) {
		return newCommand(label, commandType, priority);
	}

	/**
	 * Returns the shared Exit command, created on the first call.
	 */
	public static synchronized Command exitCommand() {
		if (exitCommand == null) {
			exitCommand = newCommand("Exit", 7, 7);
		}
		return exitCommand;
	}
}
