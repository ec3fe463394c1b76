/*
 * Holds one geo server address string, fixed at construction.
 */
package ru.pelraro.mrgservice;

public class MRGSHost {

    private final String geo;

    public MRGSHost(String geo) {
        this.geo = geo;
    }

    public String getGEO() {
        return geo;
    }
}
