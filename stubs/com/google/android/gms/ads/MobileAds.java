// Stand-in for the Google Mobile Ads SDK's start-up: there is nothing to start here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
