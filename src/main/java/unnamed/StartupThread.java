/*
 * On its own thread, sets up the login screen in order (full-screen mode, initialize, load
 * content, start), then has the navigator show it.
 */
package unnamed;

import de.belrovo.polish.Sample.MobHeroMIDlet;

public class StartupThread extends Thread {
	private final MobHeroMIDlet midlet;
	
	public StartupThread(MobHeroMIDlet midlet){
		this.midlet = midlet;
		
	}

	@Override
	public void run() {
		midlet.login.setFullScreenMode(true); 
		midlet.login.initialize(); 
		midlet.login.loadContent(); 
		midlet.login.start();
		 midlet.navigator.show(midlet.login);
	}

}
