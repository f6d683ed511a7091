/*
 * Stand-in for the Casee ad SDK's banner view, which no registry serves; ad services are not
 * rebuilt. No ad network is here, so each time the banner is shown it tells its listener that no
 * ad came. It shows as a plain grey bar.
 */
package com.casee.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class CaseeAdView extends View {

	public interface AdListener {
		void onReceiveAd(CaseeAdView cav);

		void onFailedToReceiveAd(CaseeAdView cav);

		void onReceiveRefreshAd(CaseeAdView cav);

		void onFailedToReceiveRefreshAd(CaseeAdView cav);
	}

	private AdListener listener;

	public CaseeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void onShown() {
		if (listener != null)
			listener.onFailedToReceiveAd(this);
	}

	public void onUnshown() {
	}
}
