/*
 * Builds a SmartAlertRepositoryImpl on each get() from five providers captured at construction: a
 * Gson instance, SharedPreferences, the left-behind repository and two trusted-place
 * collaborators.
 */
package com.garnoto.tile.leftbehind.common;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garnoto.tile.trustedplace.TrustedPlaceListeners;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import javax.inject.Provider;

public final class SmartAlertRepositoryImpl_Factory implements Provider {

    public final Provider<Gson> gson;
    /**
     * The SharedPreferences passed on is whatever this provider yields; the factory picks no file
     * name or mode of its own.
     */
    public final Provider<SharedPreferences> sharedPreferences;
    public final Provider<LeftBehindRepository> leftBehindRepository;
    public final Provider<TrustedPlaceManager> trustedPlaceManager;
    public final Provider<TrustedPlaceListeners> trustedPlaceListeners;

    public SmartAlertRepositoryImpl_Factory(
            Provider<Gson> gson,
            Provider<SharedPreferences> sharedPreferences,
            Provider<LeftBehindRepository> leftBehindRepository,
            Provider<TrustedPlaceManager> trustedPlaceManager,
            Provider<TrustedPlaceListeners> trustedPlaceListeners
    ) {
        this.gson = gson;
        this.sharedPreferences = sharedPreferences;
        this.leftBehindRepository = leftBehindRepository;
        this.trustedPlaceManager = trustedPlaceManager;
        this.trustedPlaceListeners = trustedPlaceListeners;
    }

    @Override
    public Object get() {
        // Providers are resolved left to right, Gson first and trusted-place listeners last. A
        // failure in any one of them leaves no repository built.
        return new SmartAlertRepositoryImpl(
                gson.get(),
                sharedPreferences.get(),
                leftBehindRepository.get(),
                trustedPlaceManager.get(),
                trustedPlaceListeners.get()
        );
    }
}
