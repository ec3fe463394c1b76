/*
 * Keeps process-wide static state, the application context and the geo host, which service must
 * set before other classes read them.
 */
package ru.pelraro.mrgservice;

import android.content.Context;

public class MRGService {

    private static Context appContext;
    private static MRGSHost host;

    public static void service(Context context, MRGSHost mrgsHost) {
        appContext = context.getApplicationContext();
        host = mrgsHost;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MRGSHost getMRGSHost() {
        return host;
    }
}
