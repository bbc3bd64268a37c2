/*
 * Fetches the manifest file by asking the NetworkDelegate for an S3 endpoint and passing the
 * Retrofit callback straight through, so the result and any failure arrive on that callback.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.endpoints.GetManifestFileEndpoint;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import retrofit.Callback;

public class S3ApiImpl implements S3Api {

    private NetworkDelegate networkDelegate;

    public S3ApiImpl(NetworkDelegate networkDelegate) {
        this.networkDelegate = networkDelegate;
    }

    @Override
    public void getManifestFile(Callback<GetManifestFileEndpoint.ManifestFileResponse> callback) {
        networkDelegate.createS3Api(GetManifestFileEndpoint.class)
                .getManifestFile(callback);
    }
}
