package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

/**
 * <p>A list of entries, each a ChoiceItem; UP and DOWN move among them and FIRE selects one. In an exclusive
 * (type 1) list one entry only is selected.</p>
 */
public class ChoiceGroup extends ItemContainer {
	private final int choiceType;

	public ChoiceGroup(String label, int choiceType, AttributeMap style) {
		// Appearance mode 3 makes the group focusable once it is laid out.
		super(label, 3, style);
		this.choiceType = choiceType;
	}

	/**
	 * Appends an entry.
	 * 
	 * @return the index of the entry
	 */
	public int append(String text, Image image, AttributeMap style) {
		return add(new ChoiceItem(text, image, this.choiceType, style));
	}

	public void setSelectedIndex(int index, boolean selected) {
		Item[] entries = getItems();
		for (int i = 0; i < entries.length; i++) {
			// Selecting in an exclusive list clears every other entry; deselecting leaves the
			// others as they are.
			if (i == index) {
				((ChoiceItem) entries[i]).setSelected(selected);
			} else if (selected && this.choiceType == Choice.EXCLUSIVE) {
				((ChoiceItem) entries[i]).setSelected(false);
			}
		}
	}

	public boolean isSelected(int index) {
		return ((ChoiceItem) getItems()[index]).selected;
	}

	public int size() {
		return getItemCount();
	}

	/**
	 * Fills the array with the selected states.
	 * 
	 * @return the number of selected entries
	 */
	public int getSelectedFlags(boolean[] flags) {
		int count = 0;
		// The array length decides how many entries are read; an array longer than size() throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < flags.length; i++) {
			flags[i] = isSelected(i);
			if (flags[i]) {
				count++;
			}
		}
		return count;
	}

	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		if (gameAction == Canvas.FIRE && this.focusIndex != -1) {
			// FIRE always selects an exclusive entry and never deselects it; other types toggle.
			setSelectedIndex(this.focusIndex, this.choiceType == Choice.EXCLUSIVE || !isSelected(this.focusIndex));
			return true;
		}
		return super.handleKeyPressed(keyCode, gameAction);
	}
}
