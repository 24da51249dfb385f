/*
 * Appends items or styled text labels to the screen's root container in order; every append and
 * addLabel overload ends in appendItem.
 */
package unnamed;

/**
 * <p>A screen of items, one below the other.</p>
 */
public class Form extends Screen {

	public Form(String title, Item[] items) {
		super(title, null);
		for (int i = 0; i < items.length; i++) {
			appendItem(items[i]);
		}
	}

	public Form(String title, AttributeMap style) {
		super(title, style);
	}

	public void append(String text) {
		append(text, null);
	}

	public void append(String text, AttributeMap style) {
		appendItem(new TextLabel(null, text, style));
	}

	public void append(Item item) {
		appendItem(item);
	}

	/**
	 * @return the index of the item
	 */
	public int appendItem(Item item) {
		// ItemContainer.add sets the parent, links the previous item's nextSibling and invalidates
		// the layout.
		return this.owner.add(item);
	}

	public void addLabel(String text) {
		append(text);
	}

	public void addLabel(String text, AttributeMap style) {
		append(text, style);
	}
}
