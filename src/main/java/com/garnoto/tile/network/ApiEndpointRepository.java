/*
 * Supplies the raw hosts, base URLs, path and version suffixes and key URL for the active API
 * environment, which setEnvironment replaces.
 */
package com.garnoto.tile.network;

public interface ApiEndpointRepository {

    String getTileApiBaseUrl();

    String getTileWebBaseUrl();

    void setEnvironment(ApiEnvironment environment);

    String getApiKeyUrl();

    String getSecureWebBaseUrl();

    String getSecureApiHost();

    String getApiHost();

    String getApiPathSuffix();

    String getApiVersionSuffix();

}
