package unnamed;

/**
 * <p>Creates the commands of the screens and holds the one shared Exit command.</p>
 */
public class CommandFactory {
	private static Command exitCommand;

	/**
	 * <p>
	 * Creates a new command with the specified parameters.
	 * </p>
	 * 
	 * @param label the label of the command
	 * @param commandType The interpretation of this command
	 * by an application is defined by its command type. It is used
	 * as a hint on how a particular command should be handled.
	 * @param priority the priority - a lower value represents a higher priority
	 * @return the new command instance
	 */
	public static Command  newCommand(String label, int commandType, int priority) {
		// A lower priority value means a higher priority.
		return new Command(label, commandType, priority);		
	}

	/**
	 * Creates a new command, the same as newCommand.
	 */
	public static Command create(String label, int commandType, int priority) {
		// Each call creates a new command, so listeners that compare by identity must keep the
		// returned instance.
		return newCommand(label, commandType, priority);
	}

	/**
	 * Returns the shared Exit command, created on the first call.
	 */
	public static synchronized Command exitCommand() {
		// Synchronized so that concurrent first calls share one command instead of each creating
		// its own.
		if (exitCommand == null) {
			// Priority 7 ranks Exit below the screens' Home (1) and Back (0) commands.
			exitCommand = newCommand("Exit", Command.EXIT, 7);
		}
		return exitCommand;
	}
}
