/*
 * Wraps a Vector of strings behind typed accessors; get casts each element back to String, and
 * indexes follow Vector's rules.
 */
package unnamed;

import java.util.Vector;

/**
 * <p>A growing list of strings.</p>
 */
public class StringList {
	private final Vector strings = new Vector();

	public void add(String string) {
		this.strings.addElement(string);
	}

	public int size() {
		return this.strings.size();
	}

	public String get(int index) {
		return (String) this.strings.elementAt(index);
	}

	public void set(int index, String string) {
		this.strings.setElementAt(string, index);
	}

	public void removeAt(int index) {
		this.strings.removeElementAt(index);
	}

	/**
	 * copyInto needs target to hold at least size() elements, and fills and returns that same
	 * array.
	 */
	public String[] toArray(String[] target) {
		this.strings.copyInto(target);
		return target;
	}
}
