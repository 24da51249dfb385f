/*
 * Builds a form of a styled heading and paragraph, shows it on the display held by AppContext, and
 * opens the home screen on either of its two commands.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

/**
 * The screen of an entry of the home list: a heading, a paragraph, and Home and Back commands that open the
 * home screen.
 */
public class EntryScreen implements CommandListener {
	private final DisplayManager navigator;
	private final MobHeroMIDlet midlet;
	private final String heading, paragraph;
	private Command homeCommand, backCommand;

	protected EntryScreen(DisplayManager navigator, MobHeroMIDlet midlet, String heading, String paragraph) {
		this.navigator = navigator;
		this.midlet = midlet;
		this.heading = heading;
		this.paragraph = paragraph;
	}

	public void show() {
		Form form = new Form("", ResourceLoader.formStyle);
		form.append(this.heading, ResourceLoader.headingStyle);
		// An unstyled label between the heading and the paragraph.
		form.append("\n");
		form.append(this.paragraph, ResourceLoader.bodyStyle);
		// Fresh commands are made on each show, and commandAction compares by identity with those
		// of the latest form.
		this.homeCommand = CommandFactory.create("Home", Command.OK, 1);
		this.backCommand = CommandFactory.create("Back", Command.BACK, 0);
		form.addCommand(this.homeCommand);
		form.addCommand(this.backCommand);
		form.setCommandListener(this);
		// Needs AppContext initialized with a Display entry; the navigator field is only passed on
		// to HomeScreen.
		AppContext.getInstance().getDisplay().show(form);
	}

	public void commandAction(Command command, Displayable2 displayable) {
		if (command == this.homeCommand || command == this.backCommand) {
			new HomeScreen(this.navigator, this.midlet).show();
		}
	}
}
