/*
 * Builds a FirebaseTokenProvider around the FirebaseMessaging instance supplied by its single
 * provider, which is resolved afresh on each get() call.
 */
package com.garnoto.tile.pushnotification;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

public final class FirebaseTokenProvider_Factory implements Provider {
    public final Provider<FirebaseMessaging> firebaseMessaging;

    public FirebaseTokenProvider_Factory(Provider<FirebaseMessaging> firebaseMessaging) {
        this.firebaseMessaging = firebaseMessaging;
    }

    @Override
    public Object get() {
        return new FirebaseTokenProvider(this.firebaseMessaging.get());
    }
}
