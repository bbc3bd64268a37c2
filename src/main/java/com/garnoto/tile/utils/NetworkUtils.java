package com.garnoto.tile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.RetrofitError;

public class NetworkUtils {

    /**
     * The status given when a request got no HTTP response at all.
     */
    public static final int NO_RESPONSE = -1;

    private NetworkUtils() {
    }

    /**
     * Outcome of a file download: whether it succeeded and the HTTP response code.
     */
    public static class DownloadResult {
        public final boolean success;
        public final int responseCode;

        public DownloadResult(boolean success, int responseCode) {
            this.success = success;
            this.responseCode = responseCode;
        }
    }

    /**
     * Whether the active network is connected. No connectivity service counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Encodes the value for use as one path segment of a URL.
     */
    public static String encodePathSegment(String segment) {
        return Uri.encode(segment);
    }

    public static String nT(String segment) {
        return encodePathSegment(segment);
    }

    /**
     * Form-encodes the value as UTF-8.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value of the named query parameter in the URL, or null when the URL or the parameter is
     * missing.
     */
    public static String getQueryParameter(String url, String name) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            // Not a hierarchical URI.
            return null;
        }
    }

    /**
     * 4xx and 5xx.
     */
    public static boolean isErrorStatus(int status) {
        return status >= 400;
    }

    public static boolean isNotModified(int status) {
        return status == 304;
    }

    public static boolean isUnauthorizedStatus(int status) {
        return status == 401;
    }

    public static boolean isUpgradeRequiredStatus(int status) {
        return status == 426;
    }

    /**
     * The HTTP status of the failed call, or NO_RESPONSE when it never got a response.
     */
    public static int getStatusCode(RetrofitError error) {
        if (error == null || error.getResponse() == null) {
            return NO_RESPONSE;
        }
        return error.getResponse().getStatus();
    }

    public static boolean isNetworkFailure(int statusCode) {
        return statusCode == NO_RESPONSE;
    }
}
