/*
 * Callback for a network call that reports success, failure or error; Stub gives empty versions of
 * all three so callers can ignore outcomes.
 */
package com.garnoto.tile.network;

public interface GenericCallListener extends GenericErrorListener {

    void onSuccess();

    void onFailure();

    class Stub implements GenericCallListener {

        public void onSuccess() {
        }

        public void onFailure() {
        }

        public void onError() {
        }
    }

}
