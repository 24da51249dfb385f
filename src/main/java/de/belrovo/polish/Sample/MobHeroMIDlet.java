package de.belrovo.polish.Sample;

import javax.microedition.midlet.MIDlet;

import unnamed.AppContext;
import unnamed.CommandFactory;
import unnamed.Command;
import unnamed.CommandListener;
import unnamed.DisplayManager;
import unnamed.Displayable2;
import unnamed.Form;
import unnamed.HomeScreen;
import unnamed.Item;
import unnamed.Screen;
import unnamed.SplashScreen;
import unnamed.StartupThread;
import unnamed.TextLabel;

/**
 * This is the main MIDlet class that will handle the management of 
 * the application interaction process sorted the splash Screen.
 */
public class MobHeroMIDlet extends MIDlet implements CommandListener {
	
	private boolean midletPaused = false;
	
	private DisplayManager display;
	private SplashScreen splash;
	/** The display and the status splash, for StartupThread */
	public DisplayManager navigator = DisplayManager.forMidlet(this);
	public SplashScreen login;
	private Command cmdOk=CommandFactory.newCommand("OK", Command.OK, 4);
	private Command cmdExit=CommandFactory.newCommand("Exit", Command.EXIT, 7);
	
	private Command exitCommand;
	private Form form;
	private TextLabel stringItem;
	
	
	/**
	 * creates a new instance of MobHeroMidlet class
	 */
	public MobHeroMIDlet() {
		  // The display must be set before createObject(), which registers it in the context;
		  // otherwise "Display" would be stored as null.
		  this.display = DisplayManager.forMidlet(this);
        // The context is initialized before anything is put into it.
        AppContext.initialize();
        this.createObject();
        this.splash = new SplashScreen(this);
        this.splash.setFullScreenMode(true);
        splash.show();
	}
	
	private void initialize() {
		
	}
	
	/**
	 * start the MIDlet behavior.
	 */
    public void startMIDlet() {
        switchDisplayable(null, getForm());
    }

    public void resumeMIDlet() {}

    /**
     * switch the active displayable screen
     */
    public void switchDisplayable(Screen from, Displayable2 to) {
            DisplayManager display = getDisplay();
            // Without a source screen the target is shown directly; otherwise Screen.switchTo
            // handles the change between them.
            if (from == null) {
                    display.show( to);
            } else {
            	Screen.switchTo(display, from, to);
            }
    }
    
    /**
     * Called by a form to indicate a command occurrence.
     * @param c the command which occurred
     * @param disp the object which received the command
     */
    public void commandAction(Command c, Displayable2 disp) {
        // Only the exit command of the welcome form is handled; commands from any other
        // displayable are ignored here.
        if (disp == form) {
            if (c == exitCommand) {
            	exitMIDlet();
            }
        }
    }

    /**
     * Returns the exit command.
     * @return the exit command
     */
    public Command getExitCommand() {
        // Created once and then reused, so the identity check in commandAction matches the command
        // added to the form.
        if (exitCommand == null) {
            exitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }

    /**
     * Returns the form instance and firstly constructs it.
     * @return the constructed form
     */
    public Form getForm() {
        if (form == null) {
            form = new Form("Welcome", new Item[] { getStringItem() });
            form.addCommand(getExitCommand());
            form.setCommandListener(this);
        }
        return form;
    }

    /**
     * Returns the stringItem instance and firstly constructs it.
     * @return the constructed stringItem
     */
    public TextLabel getStringItem() {
        if (stringItem == null) {
            stringItem = new TextLabel("Hello", "Hello, World!");
        }
        return stringItem;
    }

    /**
     * Returns the display instance of the midlet.
     * @return the display instance of the MIDlet
     */
    public DisplayManager getDisplay() {
    	return DisplayManager.forMidlet(this);
    }

	/**
     * Exits the MIDlet.
     */
    public void exitMIDlet() {
        // destroyApp runs first because the platform does not call it after notifyDestroyed().
        destroyApp(true);
        notifyDestroyed();
    }
    
    public void startApp() {
		// Resuming after pauseApp keeps the screen the user is on.
		if (this.midletPaused) {
			this.midletPaused = false;
			resumeMIDlet();
			return;
		}
		try {
			this.display.show(this.splash);
			// Keeps the splash visible for about two seconds, blocking the thread that called
			// startApp; if interrupted, the home screen is not shown.
			Thread.sleep(2000);
			new HomeScreen(display, this).show();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }
    
    public void GPRSstatus() {
		try {
			// Replaces the splash, so a later closeStatusBar() closes this new instance.
			this.login = this.splash = new SplashScreen(this);
			new StartupThread(this).start();
		} catch (Exception e) {
			System.out.println("Exception inside GPRSstatus:" + e.getMessage());
		}

    }

    /**
     * Registers the display and the midlet in the application context
     */
    private void createObject() {
        // initialize context
        AppContext.instance().put("Display", display);
        AppContext.instance().put("MobHeroMidlet", this);

    }
    
	/**
	 * pause the MIDlet behavior
	 */
	public void pauseApp() {
		this.midletPaused = true;
	}

	/**
	 * destroy the MIDlet
	 * 
	 * @param unconditional
	 *            true if unconditional clean up is required
	 */
	public void destroyApp(boolean unconditional) {
	}

    public void log(String msg) {
        // Logs only when the application property "log" is exactly "true"; a missing property
        // disables logging.
        if("true".equals(this.getAppProperty("log"))) {
            System.out.println("log msg..........."+msg);
        }
    }


    public void closeStatusBar() {
        log("splash:" + splash);
        splash.close();
    }

   
}
