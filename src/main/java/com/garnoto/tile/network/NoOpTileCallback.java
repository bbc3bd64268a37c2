package com.garnoto.tile.network;

/**
 * TileCallback that discards the result, the failure and any error.
 */
public class NoOpTileCallback<T> implements TileCallback<T> {
    @Override
    public void onSuccess(int code, T responseBody) {

    }

    @Override
    public void onFailure(int code, String failureMessage) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
