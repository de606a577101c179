package com.peltafen.borderlightwallpaper.AdsManager;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner with the stored banner id into a screen's ad layout, and shows the ad card once
 * the banner has loaded.
 */
public class BannerAdLoader {

    public static void loadBanner(Activity activity, RelativeLayout adLayout, CardView adsroot) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(new AdsPreferences().getGglBanner());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLayout.removeAllViews();
                adLayout.addView(adView);
                adsroot.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
