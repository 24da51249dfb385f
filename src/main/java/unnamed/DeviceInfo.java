package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Provides informations about the devices platform and device model.
 */
public class DeviceInfo {

	private static boolean alphaSupported;
	private static boolean alphaChecked;
	
	private DeviceInfo() {}


	/**
	 * Get platform.
	 * Codes: 1 Nokia, 2 Samsung, 3 LG, 4 Sony Ericsson,
	 * 5 Symbian ("j2me"), 6 ZTE, 9 BlackBerry.
	 * @return the platform code, -1 if unknown
	 */
	public static int getPlatform() {
		// A null platform becomes "", so the prefix checks below need no null test and fall
		// through to the device.model check.
		String platform = System.getProperty("microedition.platform");

		if (platform == null) {
			platform = "";
		} else {
			platform = platform.toLowerCase();
		}

		// An exact "j2me" with a device.model is checked before any vendor prefix.
		if ("j2me".equals(platform) && System.getProperty("device.model") != null) {
			return 5;
		} else if (platform.startsWith("nokia")) {
			return 1;
		} else if (platform.startsWith("sonyericsson")) {
			return 4;
		} else if (platform.startsWith("samsung")) {
			return 2;
		} else if (platform.startsWith("lg")) {
			return 3;
		} else if (platform.startsWith("zte")) {
			return 6;
		} else if (platform.startsWith("blackberry")) {
			return 9;
		} else if (System.getProperty("device.model") != null) {
			// use Samsung as default platform
			return 2;
		} else {
			// Only when no prefix matches and device.model is absent.
			return -1;
		}
	}
	
	public static int getRowHeight() {
		 
		int platform = getPlatform();
		
		 // 35 by default, 42 for codes 4 and 2; menu height is the reverse (48 vs 35).
		int modRowHeight = 35;
		// Sony Ericsson or Samsung
		if(platform == 4 || platform == 2) {
			
		modRowHeight=42;
		}
		
		return modRowHeight;
	}

	public static int getMenuHeight() {
		int platform = getPlatform();
		int menuHeight = 48;
		// Sony Ericsson or Samsung
		if (platform == 4 || platform == 2) {
			menuHeight = 35;
		}
		
		return menuHeight;
	}
	
	public static boolean supportsAlphaBlend() {
		// The probe runs once; the result is cached in alphaSupported.
		if(!alphaChecked) {
			int[] rgb = new int[10];
			for(int i = 0; i < rgb.length; i++) {
				rgb[i] = 0x99000000;
			}
			try {
				
				Image image1 = Image.createImage(10, 10);
				// A scanlength of 0 makes every row reuse the same 10 pixels.
				image1.getGraphics().drawRGB(rgb, 0, 0, 0, 0, 10, 10, true);
				image1.getRGB(rgb, 0, 10, 0, 7, 10, 1);
				if(rgb[4] != 0xffffffff) {
					alphaSupported = true;
				}
			} catch (Exception e) {
				// Any exception during the probe reports alpha blending as supported.
				alphaSupported = true;
			}
			alphaChecked = true;
		}
		return alphaSupported;
	}

}
