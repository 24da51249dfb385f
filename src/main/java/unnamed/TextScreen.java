/*
 * Adapts a platform TextBox to the Displayable2 type. Commands are added unchanged, but any
 * listener reaches the TextBox wrapped in a CommandDispatcher built with this screen. Size changes
 * are ignored.
 */
package unnamed;

import javax.microedition.lcdui.TextBox;

public class TextScreen extends TextBox
        implements Displayable2
{

    public TextScreen( String title,
                       String text,
                       int maxSize,
                       int constraints )
    {
        super(title,text,maxSize,constraints);
    }


    public void addCommand(Command command) {
        super.addCommand(command);
    }

    /**
     * Sets the listener, wrapped so that it receives commands from this screen.
     */
    public void setCommandListener(CommandListener commandListener) {
        super.setCommandListener( new CommandDispatcher( commandListener, this ) );
    }

	public void sizeChanged(int width, int height) {
	}

}
