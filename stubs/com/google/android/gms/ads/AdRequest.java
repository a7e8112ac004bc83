// Stand-in for the Google Mobile Ads SDK's ad request: answers loads on the main Looper, filled while online.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    void answer(Context context, AdListener listener, Runnable fill) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online)
                fill.run();
            else
                listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        });
    }
}
