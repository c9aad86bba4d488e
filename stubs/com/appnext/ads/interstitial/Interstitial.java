/*
 * Stand-in for the ad SDK's Interstitial: the ad service is not rebuilt here. It holds only the
 * members the activities call; an ad is ready as soon as it is loaded, with no network, and
 * showing it uses it up and writes one log line (tag "Interstitial") naming the placement.
 */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial
{
	private final String placementId;

	private boolean loaded;

	public Interstitial(Context context, String placementId)
	{
		this.placementId = placementId;
	}

	public void loadAd()
	{
		loaded = true;
	}

	public boolean isAdLoaded()
	{
		return loaded;
	}

	public void showAd()
	{
		loaded = false;
		Log.i("Interstitial", "ad shown for placement " + placementId);
	}
}
