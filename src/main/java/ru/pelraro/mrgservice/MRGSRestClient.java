/*
 * Wraps one HttpURLConnection opened at construction: callers set timeouts, then call Execute,
 * then read the status code, message and body. The body is kept only when the status is 200; on
 * any other status response stays the empty string.
 */
package ru.pelraro.mrgservice;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class MRGSRestClient {

    public enum RequestMethod {GET}

    private final HttpURLConnection connection;
    private String response = "";

    public MRGSRestClient(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public void setConnectionTimeout(int timeout) {
        connection.setConnectTimeout(timeout);
    }

    public void setSocketTimeout(int timeout) {
        connection.setReadTimeout(timeout);
    }

    public void Execute(RequestMethod method) throws IOException {
        connection.setRequestMethod(method.name());
        if (getResponseCode() != 200) return;
        try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so one next() call reads the whole
            // body at once, and an empty body leaves response unchanged.
            if (body.useDelimiter("\\A").hasNext()) response = body.next();
        }
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public String getErrorMessage() throws IOException {
        return connection.getResponseMessage();
    }

    public String getResponse() {
        return response;
    }
}
