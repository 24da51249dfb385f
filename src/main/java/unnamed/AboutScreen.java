/*
 * Builds and shows an about page as a form with an image and footer text, then sends each of its
 * five commands to another screen or to an external browser request. show() must run before
 * commandAction can match anything, because the command fields it compares by reference are
 * created there.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;

public class AboutScreen implements CommandListener{
	private Form form;
	private MobHeroMIDlet midlet;
	private ImageItem aboutImage;
	private DisplayManager navigator;
	private Command homeCommand, termsCommand,backCommand,contactCommand,websiteCommand;


	public AboutScreen(DisplayManager navigator, MobHeroMIDlet midlet) {
		this.navigator = navigator;
		this.midlet = midlet;
	}

	public void show()
	{	
		// Replaces the midlet given to the constructor with the one held by AppContext, so later
		// navigation and platform requests use that instance.
		midlet=AppContext.getInstance().getMidlet();
		try {
			form=new Form("", ResourceLoader.formStyle);

			homeCommand= CommandFactory.create("Home", Command.OK, 1);
			contactCommand= CommandFactory.create("Contact", Command.OK, 1);
			termsCommand = CommandFactory.create("Terms", Command.OK, 1);			
			websiteCommand = CommandFactory.create("Web Site", Command.OK, 2);			
			backCommand= CommandFactory.create("Back",Command.BACK,0);

			form.append("\n");
			form.append("\n");
			// If the image resource cannot be read, the IOException skips every later step, so no
			// form is shown and the current screen stays.
			Image image = Image.createImage("/mh_j2me_about.png");
			aboutImage= new ImageItem("", image, 16387, "", ResourceLoader.imageStyle);
			form.appendItem(aboutImage);
			form.append("\n");
			form.append("Version 1.01",ResourceLoader.footerStyle);
			form.append("\n");
			form.append("Copyright \u00A9 2011 Fablewick Inc.",ResourceLoader.footerStyle);
			form.append("All rights Reserved.",ResourceLoader.footerStyle);


			form.addCommand(homeCommand);
			form.addCommand(contactCommand);
			form.addCommand(termsCommand);
			form.addCommand(websiteCommand);
			form.addCommand(backCommand);
			form.setCommandListener(this);
			AppContext.getInstance().getDisplay().show(form);


		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public void commandAction(Command command, Displayable2 screen) {
		if(command==termsCommand)
			new TermsScreen(navigator,midlet).show();
		else if (command== homeCommand)
			new HomeScreen(navigator,midlet).show();
		else if(command==websiteCommand){
			try{
				// exitMIDlet is reached only when platformRequest returns without throwing; a
				// ConnectionNotFoundException leaves the application running on this screen.
				midlet.platformRequest("http://fablewick.example");
				midlet.exitMIDlet();
			}
			catch(ConnectionNotFoundException e){
				e.printStackTrace();
			}
		}
		else if(command==backCommand)
			new HomeScreen(navigator,midlet).show();
		else if (command== contactCommand)
			new ContactScreen(navigator,midlet).show();

	}
}
