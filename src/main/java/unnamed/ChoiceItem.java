/*
 * Draws an optional selection icon to the left of an image item's content for radio (EXCLUSIVE)
 * and checkbox (MULTIPLE) choices; other choice types only change the tag name. applyStyle may
 * load icons from style URLs or turn them off. layout then draws any missing default icons,
 * reserves a column for the icon and aligns icon and content vertically. setSelected and paint
 * show the checked or unchecked image. Default icons sit in static fields shared by all instances,
 * so each is drawn once, in the icon color of whichever item first needs it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ChoiceItem extends ImageItem {
	private static Image checkedRadioIcon, uncheckedRadioIcon, checkedBoxIcon, uncheckedBoxIcon; 
	private boolean isCheckbox;
	private Image checkedImage, uncheckedImage;
	public boolean selected;
	private Image currentImage;
	private int iconSpace, contentOffsetY;
	public boolean hasIcon;
	private int choiceType; 
	private int iconColor;
	private boolean noUncheckedImage;
	private boolean noCheckedImage;
	private int iconOffsetY;
	
	/**
	 * Creates a new listitem
	 * 
	 * @param label the item name/label
	 * @param img the image of the item
	 * @param choiceType the type of the item: 1 radio box, 2 check box, 3 list item, otherwise popup
	 * @param style the style of this item
	 */
	public ChoiceItem(String label, Image img, int choiceType, AttributeMap style) {
		super(label, img, style);
		this.choiceType = choiceType;
		// Only radio and checkbox items get an icon; for every other type, layout and paint go
		// straight to the image item's code.
		this.hasIcon = (choiceType == Choice.EXCLUSIVE || choiceType == Choice.MULTIPLE);
		this.isCheckbox = (choiceType == Choice.MULTIPLE);
		this.appearanceMode = 3;
	}
	

	protected String getTagName() {
		if (this.choiceType == Choice.EXCLUSIVE ){
			return "radiobox";
		} else if (this.choiceType == Choice.MULTIPLE){
			return "checkbox";
		} else if (this.choiceType == Choice.IMPLICIT) {
			return "listitem";
		} else {
			return "popup";
		}
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		if (!this.hasIcon){
			super.layout(firstLineWidth, availWidth, availHeight);
			return;
		}
		// A null image is replaced by a default drawn icon unless the style set it to "none"; an
		// icon already loaded by applyStyle is kept.
		if (this.checkedImage == null && ! this.noCheckedImage) {
			this.checkedImage = createCheckedIcon();
		}
		if (this.uncheckedImage == null && ! this.noUncheckedImage) {
			this.uncheckedImage = createUncheckedIcon();
		}
		// The icon column is the wider of the two icons plus horizontal padding, e.g. 12 and 11
		// pixel icons with padding 2 give iconSpace 14.
		int space = (this.checkedImage == null) ? 0 : this.checkedImage.getWidth();
		if (!this.noUncheckedImage && this.uncheckedImage.getWidth() > space){
			space = this.uncheckedImage.getWidth();
		}
		space += paddingHorizontal;
		this.iconSpace = space;
		int iconHeight = this.checkedImage == null ? 0 : this.checkedImage.getHeight();
		if (!this.noUncheckedImage && this.uncheckedImage.getHeight() > iconHeight){
			iconHeight = this.uncheckedImage.getHeight();
		}
		// The content is laid out in the width left after the icon column, and that column is then
		// added back to the content width.
		super.layout(firstLineWidth - space, availWidth - space, availHeight);
		this.contentWidth += space;
		// 0x30: vertically centered, 0x20: bottom aligned
		if (this.contentHeight < iconHeight){
			this.iconOffsetY = 0;
			if ( (this.layout & 0x30) == 0x30 ) {
				this.contentOffsetY = (iconHeight - this.contentHeight) / 2;
			} else if ( (this.layout & 0x20) == 0x20 ) {
				this.contentOffsetY = iconHeight - this.contentHeight;
			} else {
				this.contentOffsetY = 0;
			}
			this.contentHeight = iconHeight;
		} else {
			// Otherwise the icon moves within the taller content: content 20, icon 12, bottom
			// aligned gives iconOffsetY 8.
			if ( (this.layout & 0x30) == 0x30 ) {
				this.iconOffsetY = (this.contentHeight - iconHeight) / 2;
			} else if ( (this.layout & 0x20) == 0x20 ) {
				this.iconOffsetY = this.contentHeight - iconHeight;
			} else {
				this.iconOffsetY = 0;
			}
			this.contentOffsetY = 0;
		}
		// The shown image is picked here because the images may not exist until the first layout.
		if (this.selected){
			this.currentImage = this.checkedImage;
		} else {
			this.currentImage = this.uncheckedImage;
		}
	}
	
	private Image createCheckedIcon() {
		if (this.isCheckbox){
			if (checkedBoxIcon == null){
				checkedBoxIcon = Image.createImage(12, 12);
				Graphics g = checkedBoxIcon.getGraphics();
				g.setColor(this.iconColor);
				g.drawRect(0, 0, 11, 11);
				g.drawRect(1, 1, 9, 9);
				g.drawLine(0, 0, 11, 11);
				g.drawLine(11, 0, 0, 11);
			}
			return checkedBoxIcon;
		} else {
			if (checkedRadioIcon == null){
				checkedRadioIcon = Image.createImage(11, 11);
				Graphics g = checkedRadioIcon.getGraphics();
				g.setColor(this.iconColor);
				g.fillRect(0, 0, 12, 12);
				g.setColor(0xFFFFFF);
				g.fillArc(1, 1, 9, 9, 0, 360);
				g.setColor(this.iconColor);
				g.fillArc(3, 3, 5, 5, 0, 360);			
			}
			return checkedRadioIcon;
		}
	}
	
	private Image createUncheckedIcon() {
		if (this.isCheckbox){
			if (uncheckedBoxIcon == null){
				uncheckedBoxIcon = Image.createImage(12, 12);
				Graphics g = uncheckedBoxIcon.getGraphics();
				g.setColor(this.iconColor);
				g.drawRect(0, 0, 11, 11);
				g.drawRect(1, 1, 9, 9);
			}
			return uncheckedBoxIcon;
		} else {
			if (uncheckedRadioIcon == null){
				uncheckedRadioIcon = Image.createImage(11, 11);
				Graphics g = uncheckedRadioIcon.getGraphics();
				g.setColor(this.iconColor);
				g.fillRect(0, 0, 12, 12);
				g.setColor(0xFFFFFF);
				g.fillArc(1, 1, 9, 9, 0, 360);
			}
			return uncheckedRadioIcon;
		}		
	}
	
	
	/**
	 * Sets the selected state
	 * 
	 * @param selected true when this item is selected
	 */
	public void setSelected(boolean selected) {
		// A call that does not change the state returns at once. Before the first layout both
		// images can still be null, and paint then draws no icon.
		if (selected == this.selected){
			return;
		}
		this.selected = selected;
		if (selected){
			this.currentImage = this.checkedImage;
		} else {
			this.currentImage = this.uncheckedImage;
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		if (this.hasIcon){
			int iconX = x;
			int iconY = y + this.iconOffsetY;
			// Both x and leftBorder move by iconSpace, so the superclass paints its content to the
			// right of the icon column.
			x += this.iconSpace;
			leftBorder += this.iconSpace;
			if (this.currentImage != null) {
				g.drawImage(this.currentImage, iconX, iconY, Graphics.LEFT | Graphics.TOP );
			}
			y += this.contentOffsetY;
		}
		super.paint(x, y, leftBorder, rightBorder, g);
	}

	
	public void applyStyle(AttributeMap newStyle) {
		super.applyStyle(newStyle);
		if (this.hasIcon){
			AttributeMap parentStyle = null;
			if (this.parent != null){
				parentStyle = this.parent.style;
			}
			if (this.choiceType == Choice.EXCLUSIVE ){
				// Property 11 names the checked icon and 12 the unchecked one. When the item's own
				// style lacks it, the parent's style is used. "none" turns the icon off so layout
				// draws no default, and a null URL leaves the current icon unchanged.
				String iconUrl = newStyle.getProperty(11);
				if (iconUrl == null && parentStyle != null){
					iconUrl = parentStyle.getProperty(11);					
				}
				if ("none".equals(iconUrl)){
					this.noCheckedImage = true;
				} else {
					loadIcon( iconUrl, false );
				}
			}
			if (this.choiceType == Choice.EXCLUSIVE ){
				String iconUrl = newStyle.getProperty(12);
				if (iconUrl == null && parentStyle != null){
					iconUrl = parentStyle.getProperty(12);					
				}
				if ("none".equals(iconUrl)){
					this.noUncheckedImage = true;
				} else {
					loadIcon( iconUrl, true );
				}
			}
			// The font color is used for the default icons, but only if they have not yet been
			// drawn into the shared static images.
			this.iconColor = newStyle.getFontColor();
		}
	}
	
	private void loadIcon( String iconUrl, boolean isUnchecked ) {
		if (iconUrl == null) {
			return;
		}
		// If loading fails, the previous icon, or null, stays, and layout then falls back to a
		// default icon.
		try {
			Image icon = ResourceLoader.loadImage(iconUrl, this, true);
			if (isUnchecked){
				this.uncheckedImage = icon;
			} else {
				this.checkedImage = icon;
			}
		} catch (IOException e) {
			// the icon stays unchanged
		}		
	}


}
