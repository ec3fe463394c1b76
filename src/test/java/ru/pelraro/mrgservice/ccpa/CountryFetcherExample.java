/*
 * Prints the country fetched from the URL given in the geo system property, for a manual check
 * against a chosen server.
 */
package ru.pelraro.mrgservice.ccpa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryFetcherExample {

    @Test
    public void printCountry() throws Exception {
        System.out.println("country: " + CountryFetcherTest.fetch(System.getProperty("geo")));
    }
}
