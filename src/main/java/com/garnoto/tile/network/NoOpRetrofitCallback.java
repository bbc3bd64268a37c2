/*
 * Retrofit callback that ignores both the result and any error, for requests whose outcome the
 * caller does not need.
 */
package com.garnoto.tile.network;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NoOpRetrofitCallback<T> implements Callback<T> {
    @Override
    public void success(T o, Response response) {

    }

    @Override
    public void failure(RetrofitError error) {

    }
}
