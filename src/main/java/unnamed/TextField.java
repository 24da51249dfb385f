package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * <p>An input field: its label above a box with its text. FIRE opens the phone's own text box to edit it;
 * OK keeps the new text, Cancel the old.</p>
 */
public class TextField extends TextLabel implements CommandListener {
	/** The space between the box and its text */
	private static final int BOX_PADDING = 3;
	private final int maxSize;
	/** 0 any, 3 phone number, 65536 password */
	private final int constraints;
	private int labelHeight;
	private Command okCommand, cancelCommand;

	public TextField(String label, String text, int maxSize, int constraints, AttributeMap style) {
		super(label, text, 3, style);
		this.maxSize = maxSize;
		this.constraints = constraints;
	}

	public String getString() {
		// A null text reaches the text box as "".
		return (this.text == null) ? "" : this.text;
	}

	public void setString(String text) {
		setText(text);
	}

	/**
	 * A password is wrapped and shown masked.
	 */
	String[] wrapText(String myText, int firstLineWidth, int availWidth) {
		// Only the drawn text is masked; this.text keeps the real text. The mask has the same
		// length so lines wrap at the same counts: "secret" is drawn as "******".
		if ((this.constraints & 65536) != 0) {
			char[] masked = new char[myText.length()];
			for (int i = 0; i < masked.length; i++) {
				masked[i] = '*';
			}
			myText = new String(masked);
		}
		return super.wrapText(myText, firstLineWidth, availWidth);
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		// The text wraps inside the box padding on both sides: availWidth 100 gives 94.
		int textWidth = availWidth - 2 * BOX_PADDING;
		super.layout(textWidth, textWidth, availHeight);
		this.labelHeight = getFontHeight();
		// The field takes the whole available width whatever its text.
		this.contentWidth = availWidth;
		// Label line, at least one text line, and padding above and below, so an empty field still
		// gets a line-high box. With a 12-pixel font: 12 + 12 + 6 = 30.
		this.contentHeight = this.labelHeight + Math.max(this.contentHeight, getFontHeight()) + 2 * BOX_PADDING;
	}

	/**
	 * The painter of the style draws the box below the label.
	 */
	protected void paintBackground(int x, int y, Graphics g) {
		if (this.style != null && this.style.background != null) {
			// The box starts below the label and fills the rest of the height.
			this.style.background.paint(x, y + this.labelHeight, this.width, this.height - this.labelHeight, g);
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		g.setFont(getFont());
		g.setColor(this.color);
		g.drawString(this.label, x, y, Graphics.LEFT | Graphics.TOP);
		int inset = BOX_PADDING;
		// The text sits BOX_PADDING inside the box on every side.
		super.paint(x + inset, y + this.labelHeight + inset, leftBorder + inset, rightBorder - inset, g);
	}

	/**
	 * FIRE opens the text box with the label, text, maximum size and constraints of this field.
	 */
	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		// Other keys are not consumed, so the container can move the focus.
		if (gameAction != Canvas.FIRE) {
			return false;
		}
		TextScreen textScreen = new TextScreen(this.label, getString(), this.maxSize, this.constraints);
		// New commands on every FIRE. commandAction compares identity with these, so commands of
		// an earlier box no longer match.
		this.okCommand = new Command("OK", Command.OK, 1);
		this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		textScreen.addCommand(this.okCommand);
		textScreen.addCommand(this.cancelCommand);
		textScreen.setCommandListener(this);
		AppContext.instance().getDisplay().show(textScreen);
		return true;
	}

	/**
	 * OK keeps the text of the box; both commands return to the screen of this field.
	 */
	public void commandAction(Command command, Displayable2 displayable) {
		if (command == this.okCommand) {
			// The cast holds because the commands are only added to the TextScreen created above.
			setString(((TextScreen) displayable).getString());
		}
		// Cancel, or any other command, returns without changing the text.
		AppContext.instance().getDisplay().show((Screen) getItemHolder());
	}
}
