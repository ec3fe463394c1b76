/*
 * Sends verbose and error messages to the Android log under one shared tag.
 */
package ru.pelraro.mrgservice;

import android.util.Log;

public class MRGSLog {

    private static final String TAG = "MRGService";

    public static void vp(String message) {
        Log.v(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
