/*
 * Builds the home form with a title, an intro text, a single-choice list of four topics and six
 * commands, makes it the current display and routes commands to other screens. Each call to show
 * creates a new form and new commands. commandAction compares commands by identity, so it matches
 * only those from the latest show. Navigating creates a fresh screen object and calls its show,
 * passing on the navigator and the midlet.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Choice;

public class HomeScreen implements CommandListener
{

    private Form form;
    private ChoiceGroup adList;
    private int adListIndex;

    private Command exitCommand, viewCommand,signupCommand;
    private Command termsCommand, aboutCommand ,webSiteCommand ;

    private DisplayManager navigator;
    private MobHeroMIDlet midlet;

    public HomeScreen(DisplayManager navigator, MobHeroMIDlet midlet){
        this.navigator = navigator;
        this.midlet = midlet;
    }

    public void show() {
        this.form = new Form("", ResourceLoader.formStyle);
        
        this.viewCommand = CommandFactory.newCommand("View", Command.OK, 1);
        this.signupCommand = CommandFactory.newCommand("Signup" ,Command.OK ,2);
        this.aboutCommand = CommandFactory.newCommand("About" ,Command.OK ,2);
        this.termsCommand = CommandFactory.newCommand("Terms" ,Command.OK ,1);
        this.webSiteCommand = CommandFactory.newCommand("Web Site" ,Command.OK ,2);
        this.exitCommand = CommandFactory.newCommand("Exit", Command.CANCEL, 3);
        
        this.form.append("Global Mobile ad Network" ,ResourceLoader.titleStyle );
        this.form.append("AdCo offers broad mobile advertising solutions to the leading mobile operators, publishers, advertisers. AdCo is supporting the vast array of devices and helps publishers to generate supreme revenue through our simplicity.",ResourceLoader.textStyle);
        this.adList = new ChoiceGroup("", Choice.EXCLUSIVE, ResourceLoader.choiceGroupStyle);
        this.adList.append("Why AdCo?" ,null, ResourceLoader.whyUsItemStyle);
        this.adList.append("Advertise with us" ,null ,ResourceLoader.advertiseItemStyle);
        this.adList.append("Publish with us" ,null ,ResourceLoader.publishItemStyle);
        this.adList.append("Contact us" ,null ,ResourceLoader.contactItemStyle);
        // The first topic is preselected, so an entry is marked the first time View is used.
        this.adList.setSelectedIndex(0 ,true);

        this.adListIndex = this.form.appendItem(this.adList);
        this.form.addCommand(this.exitCommand);
        this.form.addCommand(this.viewCommand);
        this.form.addCommand(this.signupCommand);
        this.form.addCommand(this.termsCommand);
        this.form.addCommand(this.aboutCommand);
        this.form.addCommand(this.webSiteCommand);
        // Registering this object sends all six form commands to commandAction.
        this.form.setCommandListener(this);

       // The form is shown through AppContext's display; the navigator is only handed on to the
       // next screens.
       AppContext.getInstance().getDisplay().setCurrent(this.form);

    }

    public void commandAction(Command command, Displayable2 displayable) {
         if(command == this.exitCommand ){
            this.midlet.exitMIDlet();
        }
        else if (command == this.aboutCommand){
            System.out.println("About Screen");
            AboutScreen aboutForm = new AboutScreen (this.navigator ,this.midlet );
            aboutForm.show();
        }
        else if (command == this.termsCommand){
            TermsScreen termsForm = new TermsScreen (this.navigator ,this.midlet );
            termsForm.show();
        }
        else if(command == this.signupCommand) {
            SignUpScreen signForm = new SignUpScreen(this.navigator ,this.midlet);
            signForm.show();
        }
        else if(command == this.webSiteCommand)
        {
            try
            {
                // The platform is asked to open the web address, and the MIDlet then exits. If the
                // platform cannot handle the request, the exception is printed and the app stays
                // on this screen.
                this.midlet.platformRequest("http://adco.example");
                this.midlet.exitMIDlet();

            } catch (ConnectionNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // any other command opens the screen of the selected list entry
            boolean[] selectedListItems = new boolean[this.adList.size()];
            this.adList.getSelectedFlags(selectedListItems);
            if(this.adList.isSelected(0)){
                WhyUsScreen whyUsForm = new WhyUsScreen(this.navigator ,this.midlet);
                whyUsForm.show();
            }
            else if (this.adList.isSelected(1)){
                AdvertiseScreen advertiseForm = new AdvertiseScreen(this.navigator ,this.midlet);
                advertiseForm.show();
            }
            else if (this.adList.isSelected(2)){
                PublishScreen publishForm = new  PublishScreen(this.navigator ,this.midlet);
                publishForm.show();
            }
            else if (this.adList.isSelected(3)) {
                ContactScreen contactForm = new ContactScreen(this.navigator ,this.midlet);
                contactForm.show();
            }
        }

    }

}
