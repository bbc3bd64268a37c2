package com.garnoto.tile.api;

import com.garnoto.tile.endpoints.GetManifestFileEndpoint;

import retrofit.Callback;

/**
 * Calls to the app's S3 bucket. The result arrives only through the callback.
 */
public interface S3Api {

    void getManifestFile(Callback<GetManifestFileEndpoint.ManifestFileResponse> callback);
}
