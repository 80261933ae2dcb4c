package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view (the ad service is not rebuilt): it fetches
 * nothing and shows a plain grey block of its ad size; it counts the requests that it was given
 * and keeps whether it is paused or destroyed.
 */
public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private int loadCount;
	private boolean paused;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void loadAd(AdRequest request) {
		// Only counts, while the SDK fetches and shows an ad.
		loadCount++;
	}

	public int getLoadCount() {
		return loadCount;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void destroy() {
		destroyed = true;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize == null || adSize.getWidth() < 0 ? MeasureSpec.getSize(widthMeasureSpec)
				: (int) (adSize.getWidth() * density);
		// Auto height is always 50dp here, while the SDK picks 32, 50 or 90 by screen height.
		int height = (int) ((adSize == null || adSize.getHeight() < 0 ? 50 : adSize.getHeight()) * density);
		setMeasuredDimension(width, height);
	}
}
