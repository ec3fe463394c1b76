/*
 * Looks up the device's country from the service's geo host on a background thread and hands the
 * result to a listener on the UI thread. fetchCountry starts the work unless a fetch is already in
 * progress. The private overload makes the request and retries itself recursively on any failure,
 * up to MAX_RETRIES times. The final Country, or null if no attempt succeeded, is posted to the
 * listener.
 */
package ru.pelraro.mrgservice.ccpa;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ru.pelraro.mrgservice.MRGSDevice;
import ru.pelraro.mrgservice.MRGSJson;
import ru.pelraro.mrgservice.MRGSLog;
import ru.pelraro.mrgservice.MRGSMap;
import ru.pelraro.mrgservice.MRGSRestClient;
import ru.pelraro.mrgservice.MRGSThreadUtil;
import ru.pelraro.mrgservice.MRGService;
import ru.pelraro.mrgservice.data.Country;

class CountryFetcher {

    private static final String TAG = CountryFetcher.class.getSimpleName();
    private static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(5);
    private static final int MAX_RETRIES = 3;

    /**
     * Set before the background task starts and cleared after the result is posted, so calls made
     * while a fetch is in progress return without starting another.
     */
    private volatile boolean isRunning = false;

    private OnCountryChangedListener listener;

    CountryFetcher(OnCountryChangedListener listener) {
        this.listener = listener;
    }

    public void fetchCountry() {
        if (isRunning) return;
        isRunning = true;
        MRGSLog.vp(TAG + " fetch country");
        MRGSThreadUtil.invokeInBackground(new Runnable() {
            @Override
            public void run() {
                // Attempt 0 multiplies the delay to zero, so the first request goes out without
                // waiting.
                Country country = fetchCountry(RETRY_DELAY, 0);
                notifyListener(country);
                // Cleared once the result is posted to the UI thread, not once the listener has
                // run, so a new fetch can begin before the listener sees this result.
                isRunning = false;
            }
        });
    }

    /**
     * Returns the parsed country or null. The recursion goes at most MAX_RETRIES levels deep, and
     * each level returns the result of the next.
     */
    private Country fetchCountry(long delay, int attempt) {
        Country country = null;
        try {
            // Wait grows linearly with each retry attempt
            Thread.sleep(delay * attempt);

            // Throwing here goes to the catch, so an unreachable device uses up a retry without
            // sending a request.
            checkNetworkAccessible();

            MRGSRestClient restClient = new MRGSRestClient(MRGService.getMRGSHost().getGEO());
            restClient.setConnectionTimeout(5000);
            restClient.setSocketTimeout(5000);
            restClient.Execute(MRGSRestClient.RequestMethod.GET);

            // A non-200 status becomes an IOException so it takes the same retry path as
            // connection errors.
            if (restClient.getResponseCode() != 200) {
                throw new IOException("status code: " + restClient.getResponseCode() +
                        " reason phrase: " + restClient.getErrorMessage());
            }
            country = parseResponse(restClient.getResponse());
        } catch (Throwable e) {
            MRGSLog.error(TAG + " cannot fetch country cause: " + e.getMessage(), e);
            // Attempts run from 0 to MAX_RETRIES, so there are up to four requests in all.
            // The waits before them are 0, 5, 10 and 15 seconds, about 30 s in total.
            if (attempt < MAX_RETRIES) {
                MRGSLog.vp(TAG + " retry fetch country.");
                country = fetchCountry(delay, attempt + 1);
            }
        }
        return country;
    }

    private void checkNetworkAccessible() throws IOException {
        if (MRGSDevice.instance().getReachability() == 0) {
            throw new IOException(TAG + " The network is not accessible.");
        }
    }

    private Country parseResponse(String response) {
        // An empty body or a failed JSON parse returns null without throwing, so these cases end
        // the fetch with no retry.
        if (TextUtils.isEmpty(response)) {
            MRGSLog.vp(TAG + " Cannot fetch country cause: The response is empty.");
            return null;
        }
        MRGSMap data = MRGSJson.mapWithString(response);
        if (data == null) {
            MRGSLog.vp(TAG + " Cannot convert response: " + response);
            return null;
        }

        Country country = Country.fromMap(data);

        MRGSLog.vp(TAG + " fetching country result: " + country.toString());
        return country;
    }

    private void notifyListener(final Country country) {
        MRGSThreadUtil.invokeInUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is checked when the result is delivered and may receive null.
                if (listener != null) listener.onCountryChanged(country);
            }
        });
    }

    interface OnCountryChangedListener {
        void onCountryChanged(Country country);
    }
}
