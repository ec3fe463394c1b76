/*
 * Wraps the code read from a map's country field; optString yields an empty string when that field
 * is missing.
 */
package ru.pelraro.mrgservice.data;

import ru.pelraro.mrgservice.MRGSMap;

public class Country {

    private final String code;

    private Country(String code) {
        this.code = code;
    }

    public static Country fromMap(MRGSMap map) {
        return new Country(map.optString("country"));
    }

    @Override
    public String toString() {
        return code;
    }
}
