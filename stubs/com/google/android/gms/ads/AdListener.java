// Stand-in for the Google Mobile Ads service: the callbacks of an ad, each doing nothing here.
package com.google.android.gms.ads;

/**
 * Has no load-failure callback, unlike the real AdListener.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
