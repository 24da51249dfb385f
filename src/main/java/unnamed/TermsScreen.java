/*
 * Builds a scrolling terms-of-use form from a heading, body paragraphs and a subheading, then
 * handles its five commands. Home and Back both open HomeScreen, Contact and About open their
 * screens with the same navigator and midlet, and Web Site hands a URL to the platform. Commands
 * are matched by reference to the fields created in show(), so a new set is made each time the
 * form is built.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

import javax.microedition.io.ConnectionNotFoundException;

public class TermsScreen implements CommandListener {
	private Form form;
	private MobHeroMIDlet midlet;
	private DisplayManager navigator;
	private Command homeCommand, contactCommand, websiteCommand, aboutCommand, backCommand;

	public TermsScreen(DisplayManager navigator, MobHeroMIDlet midlet) {
		this.navigator = navigator;
		this.midlet = midlet;
	}

	/**
	 * Unlike AboutScreen, this keeps the midlet from the constructor, and no step here declares a
	 * checked exception, so the form is built and shown without a catch.
	 */
	public void show() {
		form = new Form("", ResourceLoader.formStyle);
		form.append("Terms of Use", ResourceLoader.headingStyle);
		form.append("\n");
		String msg ="Welcome to our website. The web pages available at www.fablewick.example, and all linked pages unless indicated otherwise (Site) are owned and property by Fablewick (Company,us or we). The use of this website by you(User or you) is subject to the following terms of use:";
		form.append(msg, ResourceLoader.bodyStyle);
		form.append("\n");
		form.append("ACCEPTANCE OF THIS AGREEMENT", ResourceLoader.subheadingStyle);
		msg="Yours access to and use of this website is subject to these Terms of Use and Privacy Policy,which together govern Fablewick's relationship with you in relation to this website. If you continue to browse and use this website you are agreeing to comply with and be legally bound by the following terms of use. PLEASE READ THE FOLLOWING TERMS OF USE (Terms) AND THE PRIVACY POLICY(Privacy Policy) CAREFULLY BEFOREYOU REGISTER ON THE WWW.FABLEWICK.EXAMPLE WEBSITE(Website) OR BEGIN USING ANY SERVICES OBTAINED FROM SUCH SITE. Ifyou do not agree to these Terms, you must immediately stop using the Website or any of the Services contained herein.";
		form.append(msg, ResourceLoader.bodyStyle);


		homeCommand = CommandFactory.create("Home", Command.OK, 1);
		contactCommand = CommandFactory.create("Contact", Command.OK, 2);
		// About and Web Site share priority 3, so their order relative to each other in the
		// command menu is left to the device.
		aboutCommand = CommandFactory.create("About", Command.OK, 3);
		websiteCommand= CommandFactory.create("Web Site",Command.OK,3);
		backCommand= CommandFactory.create("Back", Command.BACK, 0);
		form.addCommand(homeCommand);
		form.addCommand(contactCommand);
		form.addCommand(aboutCommand);
		form.addCommand(websiteCommand);
		form.addCommand(backCommand);
		form.setCommandListener(this);
		AppContext.getInstance().getDisplay().show(form);
	}

	public void commandAction(Command command, Displayable2 displayable) {
		if (command== contactCommand)
			new ContactScreen(navigator,midlet).show();
		else if (command == homeCommand)
			new HomeScreen(navigator,midlet).show();
		else if(command==websiteCommand){
			try{
				// exitMIDlet runs only if platformRequest returns normally; on
				// ConnectionNotFoundException the trace is printed and the terms form stays
				// current.
				midlet.platformRequest("http://fablewick.example");
				midlet.exitMIDlet();
			}
			catch(ConnectionNotFoundException e){
				e.printStackTrace();
			}
		}
		else if(command==aboutCommand)
			new AboutScreen(navigator,midlet).show();
		else if(command==backCommand)
			new HomeScreen(navigator,midlet).show();

	}
}
