package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads banner sizes (the ad service is not rebuilt), in dp;
 * SMART_BANNER fills the width (-1) at the service's height (-2).
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
