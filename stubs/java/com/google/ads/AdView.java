// Stand-in for the AdMob banner view, which no registry here serves: it holds the banner's place in
// the layouts and shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, whereas AdMob's loadAd fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
