// Stand-in for the Google Mobile Ads service, which can't be had here: serves no ad. A loaded
// ad reports onAdLoaded on the main looper; show() reports it opened, then closed by the user.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		mainHandler.post(() -> {
			loaded = true;
			adListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Reports opened and closed even before loading, where the real InterstitialAd shows nothing.
	 */
	public void show() {
		mainHandler.post(() -> {
			adListener.onAdOpened();
			adListener.onAdClosed();
		});
	}
}
