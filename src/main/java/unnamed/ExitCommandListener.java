package unnamed;

final class ExitCommandListener implements CommandListener {

	/**
	 * dispatch the command if it is the exit command
	 */
	public void commandAction(Command cmd, Displayable2 srcDisp) {
		// Identity check: only the object returned by CommandFactory.exitCommand() exits.
		if(cmd==CommandFactory.exitCommand()){
			AppContext.instance().getMidlet().exitMIDlet();
		}
	}

}
