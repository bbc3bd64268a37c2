/*
 * Declares request setup for the HTTP clients. Header values are computed from a time, a resource
 * path and a method, alongside S3 header fields, a client id, a user agent and a base URL. Five
 * generic factory methods build typed Retrofit API instances from a service interface class, one
 * per backend named in the method.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.NetworkListener;

import java.util.List;

import retrofit.client.Header;

public interface NetworkDelegate {

    static class RequiredHeaderFields {
        public String timestamp;
        public String authToken;
        public String userAgent;
    }

    static class RequiredS3HeaderFields {
        public String accessKeyId;
        public String host;
        public String secretKey;
    }

    RequiredHeaderFields getRequiredHeaderFields(long timeMillis, String resource, String httpRequestMethod);

    RequiredS3HeaderFields getRequiredS3HeaderFields(long timeMillis, String resource);

    /**
     * Returns void, so any headers are added to the list the caller passes in.
     */
    void addRequestHeaders(List<Header> requestHeaders);

    String getClientId();

    String getUserAgent();

    String getBaseUrl();

    void addNetworkListener(NetworkListener listener);

    void removeNetworkListener(NetworkListener listener);

    void setLastSyncTime(long timeMillis);

    boolean isNetworkAvailable();

    void setCookie(String cookie);

    <T> T createAuthApi(Class<T> apiClass);

    <T> T createTileApi(Class<T> apiClass);

    <T> T createS3Api(Class<T> apiClass);

    <T> T createCloudApi(Class<T> apiClass);

    <T> T createMqttApi(Class<T> apiClass);
}
