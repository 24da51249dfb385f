package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * User Interface Screen class that views the Contact Screen.
 */
public class ContactScreen  implements ItemCommandListener,
		CommandListener {

	
	private Form form;
	private TextField nameField;
	private TextField emailField;
	private TextField mobileField;
	private TextField messageField;
	private TextLabel sendButton;
	private DisplayManager display;
	private MobHeroMIDlet midlet;
	
	private Command signupCommand;
	private Command homeCommand;
	private Command termsCommand;
	private Command aboutCommand;
	private Command webCommand;
	private Command selectCommand;
	private Command backCommand;
	
	/**
	 * creates new instance of ContactScreen class
	 */
	public ContactScreen(DisplayManager display,MobHeroMIDlet midlet){
		// Nothing is built here; the form and commands are created on each show().
		this.display = display;
		this.midlet=midlet;
	}
	
	/**
	 * view the output on the display screen
	 */
	public void show() {
		// create the Contact form and fill the form
		// with the elements such as TextField and Buttons
		// and hand it to the navigator to show it on display.
		
		this.form = new Form("", ResourceLoader.formStyle);
		this.form.addLabel("Contact", ResourceLoader.titleStyle);
		this.nameField = new TextField("Name", "",  30, 0, ResourceLoader.fieldStyle);
		this.emailField = new TextField("Email", "",  30, 0, ResourceLoader.fieldStyle);
		this.mobileField = new TextField("Mobile", "",  10, 3, ResourceLoader.fieldStyle);
		this.messageField = new TextField("Message", "",  80, 0, ResourceLoader.fieldStyle);
		this.sendButton = new TextLabel("", "  Send  ", 2, ResourceLoader.buttonStyle);
		
		this.homeCommand = CommandFactory.create("Home", Command.OK, 1);
		this.signupCommand = CommandFactory.create("Signup", Command.OK, 1);
		this.termsCommand  = CommandFactory.create("Terms", Command.OK, 1);
		this.aboutCommand = CommandFactory.create("About", Command.OK, 1);
		this.webCommand = CommandFactory.create("Web Site", Command.OK, 2);
		this.backCommand = CommandFactory.create("Back", Command.BACK, 2);
		
		// Created directly, as the send button's default command; itemCommandAction compares
		// against this exact instance.
		this.selectCommand = new Command("Select",Command.OK,0);
		
		// starting point for the output to be displayed
		this.form.append(this.nameField);
		this.form.append(this.emailField);
		this.form.append(this.mobileField);
		this.form.append(this.messageField);
		this.form.addLabel(" ");
		this.form.append(this.sendButton);
		this.sendButton.setDefaultCommand(this.selectCommand);
		this.form.addCommand(this.homeCommand);
		this.form.addCommand(this.signupCommand);
		this.form.addCommand(this.termsCommand);
		this.form.addCommand(this.aboutCommand);
		this.form.addCommand(this.webCommand);
		
		this.form.addCommand(this.backCommand);
		this.form.setCommandListener(this);
		this.sendButton.setItemCommandListener(this);
		
		// Shown through the context's navigator, not the display passed to the constructor.
		AppContext.instance().navigator().show(this.form);
	}

	/**
	 * notifiy the commands when pressed action by the user
	 */
	public void commandAction(Command cmd, Displayable2 srcDisp) {
		// check whether the commands are the signup,terms,home,about
		// commands are pressed by the user
		// if the action is true, then the call is passed to the 
		// correct screens to integrate with the system
		if(cmd==this.signupCommand){
			// Each command opens a new screen instance sharing the same display and midlet.
			new SignUpScreen(this.display,this.midlet).show();
		}else if(cmd==this.termsCommand){
			new TermsScreen(this.display,this.midlet).show();
		}else if(cmd==this.homeCommand){
			new HomeScreen(this.display,this.midlet).show();
		}else if(cmd==this.aboutCommand){
			new AboutScreen(this.display,this.midlet).show();
		}else if(cmd==this.webCommand) {
			try {
				// The MIDlet exits after handing off the URL; if the request throws, exit is
				// skipped and this screen stays.
				this.midlet.platformRequest("http://www.vendor.example");
				midlet.exitMIDlet();
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		} else if(cmd==this.backCommand){
			// Back leads to the home screen, the same as the Home command.
			new HomeScreen(this.display,this.midlet).show();
		}
		
	}

	/**
	 * dispatch the command according to the Item commands
	 */
	public void itemCommandAction(Command cmd, Item item) {
		// Both the command and the source item must match; commands are recreated on every show(),
		// so only the latest form's instances match.
		if(cmd==this.selectCommand){
			if(item==this.sendButton) {
				// selecting the send button has no effect
			}
		}
		
	}

}
