/*
 * Parses JSON text into an MRGSMap, returning null instead of throwing when the text is malformed.
 */
package ru.pelraro.mrgservice;

import org.json.JSONException;

public class MRGSJson {

    public static MRGSMap mapWithString(String json) {
        try {
            return new MRGSMap(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
