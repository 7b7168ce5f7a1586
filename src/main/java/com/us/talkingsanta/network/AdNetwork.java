/*
 * Holds one ad-network entry as a plain value. The constructor sets a name, three on/off flags, a
 * custom-banner code, a link and two image strings once, and the getters only read them.
 */
package com.us.talkingsanta.network;

public class AdNetwork {
	
	private String name;

	private int banner, wall, pushNotification, customBanner;

	private String img, img2;//banner img
	private String link;

	private static final String NL = System.getProperty("line.separator");

	public AdNetwork(String name, int banner, int wall, int pushNotification,
			String link, String img, int customBanner, String img2) {
		this.name = name;
		this.banner = banner;
		this.wall = wall;
		this.pushNotification = pushNotification;
		this.link = link;
		this.img = img;
		this.customBanner = customBanner;
		this.img2 = img2;
	}

	public String getName() {
		return name;
	}

	/**
	 * The three flag getters treat exactly 1 as true, so any other stored value, such as 0 or 2,
	 * reads as false.
	 */
	public boolean getBanner() {
		return banner == 1;
	}

	public boolean getWall() {
		return wall == 1;
	}

	public boolean getPush() {
		return pushNotification == 1;
	}

	public String getLink() {
		return link;
	}

	public String getImg() {
		return img;
	}
	
	public String getImg2() {
		return img2;
	}

	/**
	 * Returned as the raw int, unlike the three flags, and left out of toString along with img2.
	 */
	public int getCustomBanner() {
		return customBanner;
	}
	
	public String toString() {
		return "AdNetwork name = " + name + NL + "banner = " + banner + NL + "wall = " + wall + NL + "pushNotification = " + pushNotification + NL + "link = " + link + NL + "img = " + img + NL;
	}
}
