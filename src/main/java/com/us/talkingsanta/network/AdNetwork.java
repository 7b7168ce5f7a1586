package com.us.talkingsanta.network;

/**
 * Holds one <adnetwork> entry as built by ExampleHandler. Its flags are kept as the raw ints from
 * the XML.
 */
public class AdNetwork {
	
	private String name;

	private int banner, wall, pushNotification, customBanner;

	private String img, img2;//banner img
	private String link;

	private static final String NL = System.getProperty("line.separator");

	public AdNetwork(String nm, int banner, int wall, int pushNotification,
			String imglnk, String img, int cstmb, String img2) {
		this.name = nm;
		this.banner = banner;
		this.wall = wall;
		this.pushNotification = pushNotification;
		this.link = imglnk;
		this.img = img;
		this.customBanner = cstmb;
		this.img2 = img2;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the value 1 counts as enabled. The values 0, 2 or any other number read as false, and
	 * the same holds for getWall and getPush.
	 */
	public boolean getBanner() {
		boolean bannerB = false;
		if (banner == 1)
			bannerB = true;
		return bannerB;
	}

	public boolean getWall() {
		boolean wallB = false;
		if (wall == 1)
			wallB = true;
		return wallB;
	}

	public boolean getPush() {
		boolean pushB = false;
		if (pushNotification == 1)
			pushB = true;
		return pushB;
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

	public int getCustomBanner() {
		return customBanner;
	}
	
	/**
	 * customBanner and img2 are not part of this text.
	 */
	public String toString() {
		return "AdNetwork name = " + name + NL + "banner = " + banner + NL + "wall = " + wall + NL + "pushNotification = " + pushNotification + NL + "link = " + link + NL + "img = " + img + NL;
	}
}
