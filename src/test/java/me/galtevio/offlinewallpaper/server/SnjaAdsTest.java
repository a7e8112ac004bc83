/*
 * Checks SnjaAds under Robolectric: the constructor resetting the stored ad time, banner views in
 * a container, interstitial pacing and native ads handed over in one batch. Ad loads are answered
 * by callbacks posted to the main Looper, so each test calls idle() before checking load results.
 * offline() makes later loads fail with a network error.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = app.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
    private final SnjaAds ads = new SnjaAds(app);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void offline() {
        // A null active network makes every load after this call fail once idle() runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startResetsTimerAndLoadsInterstitial() {
        // The stored value is nonzero so the next check proves construction overwrote it with
        // 2018-01-01, since month 0 is January in GregorianCalendar.
        sp.edit().putLong("ads", 5L).apply();
        SnjaAds ads = new SnjaAds(app);
        assertEquals(new GregorianCalendar(2018, 0, 1).getTimeInMillis(), sp.getLong("ads", 0));
        // The interstitial load started by the constructor is answered only after the Looper
        // idles.
        idle();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerKeepsOneAdViewAndDropsAFailedOne() {
        FrameLayout container = new FrameLayout(app);
        ads.banner(container);
        // A second call on the same container must not add a second view.
        ads.banner(container);
        idle();
        assertEquals(1, container.getChildCount());
        offline();
        // Once offline the load fails and the view is removed, leaving 0 children.
        ads.banner(container);
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showUsesTheAdUpThenWaitsTheInterval() {
        // This finishes the constructor's load so the first show has an ad to use.
        idle();
        long before = System.currentTimeMillis();
        ads.show();
        assertFalse(ads.interstitialAd.isLoaded());
        long shown = sp.getLong("ads", 0);
        assertTrue(shown >= before);
        idle();
        // The reloaded ad is ready, but show is skipped inside the interval, so the ad stays
        // loaded and the time is unchanged.
        ads.show();
        assertTrue(ads.interstitialAd.isLoaded());
        assertEquals(shown, sp.getLong("ads", 0));
    }

    @Test
    public void nativeAdsComeOnceAllAreLoadedOrEmptyOffline() {
        List<ArrayList<UnifiedNativeAd>> calls = new ArrayList<>();
        ads.admob_native(3, natives -> calls.add(new ArrayList<>(natives)));
        idle();
        assertEquals(1, calls.size());
        // A set size of 3 proves three distinct ad objects came in one callback.
        assertEquals(3, new HashSet<>(calls.get(0)).size());
        offline();
        ads.admob_native(3, natives -> calls.add(new ArrayList<>(natives)));
        idle();
        assertEquals(2, calls.size());
        // Offline, the callback still runs once, with an empty list.
        assertTrue(calls.get(1).isEmpty());
    }
}
