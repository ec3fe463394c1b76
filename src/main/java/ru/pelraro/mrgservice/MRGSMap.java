/*
 * A JSON object that only code in this package can build from JSON text.
 */
package ru.pelraro.mrgservice;

import org.json.JSONException;
import org.json.JSONObject;

public class MRGSMap extends JSONObject {

    MRGSMap(String json) throws JSONException {
        super(json);
    }
}
