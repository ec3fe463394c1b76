/*
 * Reports network reachability as 1 when the active network is connected and 0 otherwise, through
 * one shared instance that reads the context MRGService.service must store first.
 */
package ru.pelraro.mrgservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MRGSDevice {

    private static final MRGSDevice INSTANCE = new MRGSDevice();

    public static MRGSDevice instance() {
        return INSTANCE;
    }

    public int getReachability() {
        NetworkInfo info = ((ConnectivityManager) MRGService.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }
}
