/*
 * Sets up Google Mobile Ads and StartApp, puts banner ads into views, shows interstitials no more
 * often than a fixed gap in seconds, and loads native ads in batches. The constructor calls
 * restart(), which starts the SDKs and preloads the interstitial that show() later displays and
 * reloads. The time of the last show lives in last_showing and is mirrored to the "adstimer"
 * preferences under "ads". Each feature first checks that its id is non-blank and does nothing
 * otherwise.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {

    // Ad unit / application ids; an empty id disables that network
    private static final String admob_interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String admob_banner = "YOUR_ADMOB_BANNER_ID";
    private static final String admob_native = "YOUR_ADMOB_NATIVE_ID";
    private static final String startapp_application = "";

    Context context;
    SharedPreferences sp;
    private long last_showing;
    InterstitialAd interstitialAd;
    /**
     * Minimum whole seconds between two interstitial attempts in show(), set in restart().
     */
    private int INTERVAL;

    public SnjaAds(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    private void restart() {
        last_showing = sp.getLong("ads", new Date().getTime());
        INTERVAL = 10;
        // The stored time is replaced by a fixed past date, so the first show() call after
        // construction always passes the interval check.
        last_showing = new Date("01/01/2018").getTime();
        sp.edit().putLong("ads", last_showing).apply();


        //Init SDKs
        MobileAds.initialize(context);
        // interstitialAd is created only here, so show() repeats this same blank-id check before
        // using it.
        if (!admob_interstitial.trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(admob_interstitial);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading after each close means the next show() can find a ready ad.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // StartApp is initialized only with a non-blank application id, and its splash ad is
        // turned off.
        if (!startapp_application.trim().isEmpty()) {
            StartAppSDK.init(context, startapp_application, false);
            StartAppAd.disableSplash();
        }

    }


    public void banner(ViewGroup container) {
        banner(container, AdSize.SMART_BANNER);
    }

    public void banner(ViewGroup container, AdSize size) {
        if (admob_banner.trim().isEmpty())
            return;
        // Clearing first keeps a single banner in the container when this is called again.
        container.removeAllViews();
        final AdView adView = new AdView(context);
        adView.setAdUnitId(admob_banner);
        adView.setAdSize(size);
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On a failed load the empty AdView is removed, leaving the container with no
                // child views.
                container.removeAllViews();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void show() {
        Date now = new Date();
        // Whole seconds since the last show; with last_showing at 100000 ms and now at 111000 ms
        // this is 11, which is over INTERVAL (10) and shows an ad.
        long sec = (now.getTime() - last_showing) / 1000;
        // The test is strict, so exactly 10 elapsed seconds is not enough. The timer is reset
        // before any ad is tried, so a call that finds nothing loaded still starts a new wait.
        if (sec > INTERVAL) {
            last_showing = now.getTime();
            sp.edit().putLong("ads", last_showing).apply();
            //Show it
            boolean noAdShown = true;
            //Admob
            if (!admob_interstitial.trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    noAdShown = false;
                }
                // A fresh request is made on every passing call, whether or not an ad was shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            //StartApp
            if (!startapp_application.trim().isEmpty() && noAdShown) {
                StartAppAd.showAd(context);
            }
        }
    }

    public void admob_native(int size, NativeAdListener listener) {
        if(admob_native.trim().isEmpty())
            return;
        // Collects ads across loader callbacks until the requested count arrives or a load fails.
        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();

        AdLoader adLoader = new AdLoader.Builder(context, admob_native)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        natives.add(unifiedNativeAd);
                        // The listener fires when the count reaches size: with size 3, the third
                        // loaded ad delivers all three.
                        if (natives.size() == size)
                            listener.onNativeAds(natives);

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // On failure the listener gets whatever was collected so far, which may be
                        // an empty list.
                        listener.onNativeAds(natives);
                    }
                })
                .build();
        // Asks for size ads in one request, matching the count the loaded callback waits for.
        adLoader.loadAds(new AdRequest.Builder().build(), size);
    }

    public interface NativeAdListener {
        void onNativeAds(ArrayList<UnifiedNativeAd> natives);
    }
}
