/*
 * Drives CountryFetcher under Robolectric against local geo endpoints, checking the country it
 * reports and the null it reports when no server answers.
 */
package ru.pelraro.mrgservice.ccpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.mrgservice.MRGSHost;
import ru.pelraro.mrgservice.MRGService;
import ru.pelraro.mrgservice.data.Country;

@RunWith(RobolectricTestRunner.class)
public class CountryFetcherTest {

    /**
     * Registers the Robolectric application and the URL as host, then blocks until the fetcher's
     * callback completes the future with a Country or null.
     */
    static Country fetch(String url) throws Exception {
        MRGService.service(RuntimeEnvironment.getApplication(), new MRGSHost(url));
        CompletableFuture<Country> result = new CompletableFuture<>();
        new CountryFetcher(result::complete).fetchCountry();
        return result.get();
    }

    @Test
    public void fetchesCountryFromGeoServer() throws Exception {
        // Starts a Python stub server on port 8089; destroy in finally stops it even when the
        // assertion fails.
        Process geo = new ProcessBuilder("python3", "stubs/geo.py", "8089", "127.", "US").start();
        try {
            assertEquals("US", fetch("http://localhost:8089").toString());
        } finally {
            geo.destroy();
        }
    }

    @Test
    public void givesNullWhenEveryAttemptFails() throws Exception {
        // No server is started on port 8088, so every request fails.
        assertNull(fetch("http://localhost:8088"));
    }
}
