/*
 * Shows a sign-up form with email, password and confirmation fields, a button-style label and a
 * terms notice, and wires up navigation commands. Form commands reach commandAction, which opens a
 * new instance of the chosen screen. The label's own Select command reaches itemCommandAction.
 * Each show builds new fields and commands, so the identity checks in both handlers match only
 * those from the latest show.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

import javax.microedition.io.ConnectionNotFoundException;

public class SignUpScreen implements ItemCommandListener, CommandListener {

    private Form form;
    private TextField emailField , passwordField, confirmField;
    private TextLabel signUpButton ;

    private DisplayManager navigator;
    private MobHeroMIDlet midlet;
    
    private Command contactCommand, homeCommand, termsCommand ,aboutCommand, webSiteCommand;
    private Command selectCommand;
    private  Command backCommand;

    public SignUpScreen(DisplayManager navigator, MobHeroMIDlet midlet){
        this.navigator = navigator;
        this.midlet = midlet;
    }

    public void show() {
        this.form = new Form("", ResourceLoader.formStyle); 
        this.form.append("SignUp" ,ResourceLoader.titleStyle);
        // The email field takes up to 30 characters with constraint 0; the two password fields
        // below take up to 20.
        this.emailField = new TextField("Email", null, 30, 0, ResourceLoader.textFieldStyle);
        // 65536: password input
        this.passwordField = new TextField("Password", null, 20, 65536, ResourceLoader.textFieldStyle);
        this.confirmField = new TextField("Confirm Password",null, 20,65536,ResourceLoader.textFieldStyle);
        
        // The label text is padded with spaces on both sides so it reads as a button.
        this.signUpButton = new TextLabel(""," "+" SignUp "+" ", 2,ResourceLoader.buttonStyle);
        
        this.homeCommand = CommandFactory.newCommand("Home", Command.OK, 2);
        this.contactCommand = CommandFactory.newCommand("Contact", Command.OK, 2);
        this.termsCommand = CommandFactory.newCommand("Terms", Command.OK, 2);
        this.aboutCommand = CommandFactory.newCommand("About", Command.OK, 2);
        this.webSiteCommand = CommandFactory.newCommand("Web Site", Command.OK, 2);
        this.backCommand = CommandFactory.newCommand("Back",Command.BACK,4);
        // Select is attached only to the label, not to the form, so it reaches itemCommandAction
        // rather than commandAction.
        this.selectCommand = new Command("Select", Command.OK, 0);
        
        this.form.appendItem(emailField);
        this.form.appendItem(passwordField);
        this.form.appendItem(confirmField);
        this.form.append(" ");
        this.form.appendItem(signUpButton);
        this.form.append(" ");
        this.form.append("By clicking on Sign Up above, you confirm that you accept the Terms of service" ,ResourceLoader.textStyle );


        this.signUpButton.addCommand( this.selectCommand );
        
        this.form.addCommand(this.homeCommand);
        this.form.addCommand(this.contactCommand);
        this.form.addCommand(this.termsCommand);
        this.form.addCommand(this.aboutCommand);
        this.form.addCommand(this.webSiteCommand);
        this.form.addCommand(this.backCommand);
        // Form commands go to commandAction; the button's item command goes to itemCommandAction.
        form.setCommandListener(this);
        signUpButton.setItemCommandListener(this);
        AppContext.getInstance().getDisplay().setCurrent(this.form);
    }


    public void commandAction(Command command, Displayable2 displayable) {
        if(command == this.contactCommand )
        {

            ContactScreen contactForm = new ContactScreen(this.navigator ,this.midlet);
            contactForm.show();
        }
        else if(command == this.termsCommand )
        {
            TermsScreen termsForm = new TermsScreen(this.navigator ,this.midlet);
            termsForm.show();

        }
        else if(command == this.homeCommand )
        {
            HomeScreen homeForm = new HomeScreen(this.navigator ,this.midlet);
            homeForm.show();
        }
        else if(command == this.aboutCommand)
        {
            AboutScreen aboutForm = new AboutScreen(this.navigator ,this.midlet);
            aboutForm.show();
        }
        else if(command == this.webSiteCommand )
        {
            try
            {
                // As on the home screen, the MIDlet exits after a successful platform request and
                // stays on this form if the request fails.
                this.midlet.platformRequest("http://adco.example");
                this.midlet.exitMIDlet();

            } catch (ConnectionNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        else if(command == this.backCommand )
        {
            // Back and Home both build a new HomeScreen instead of returning to an earlier screen
            // object.
            HomeScreen homeForm = new HomeScreen(this.navigator ,this.midlet);
            homeForm.show();
            
        }  
    }

    public void itemCommandAction(Command command , Item item ){
        // Only the Select command coming from the sign-up label passes this check.
        if(command == this.selectCommand && item == this.signUpButton )
        {
            
        }
    }

	

}
