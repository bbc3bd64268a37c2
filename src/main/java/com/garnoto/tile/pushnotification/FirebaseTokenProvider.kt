package com.garnoto.tile.pushnotification

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

/**
 * Provides a method for obtaining the Firebase Token
 */
class FirebaseTokenProvider(val firebaseMessaging: FirebaseMessaging) {

    /**
     * Provides a new or existing FCM token.
     */
    fun getToken(): Single<String> = Single.create { emitter ->
        firebaseMessaging.token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    emitter.onSuccess(token)
                } else {
                    // A failed task becomes an error carrying the Firebase exception as its cause.
                    emitter.onError(Exception("Firebase failure", task.exception))
                }
            }
    }
}
