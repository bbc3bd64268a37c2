package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.api.AuthenticationApi;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.responsibilities.BleInfoDelegate;
import com.garnoto.tile.responsibilities.DeviceUUIDDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.data.sharedprefs.CookieDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.auth.LogInLogOutListeners;
import com.pelsaza.auth.TileAccountDelegate;
import com.pelsaza.auth.TileAuthClient;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.Lazy;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Provider {
    /**
     * Passes all fourteen dependencies to the AuthenticationManager constructor in the same order.
     * TilesDelegate arrives as a dagger Lazy, so it is not created until the first get(), and
     * later calls return that same instance.
     */
    public static AuthenticationManager newInstance(Context context, PersistenceDelegate persistenceDelegate, CookieDelegate cookieDelegate, TileAppDelegate tileAppDelegate, AuthenticationApi authenticationApi, AppPoliciesDelegate appPoliciesDelegate, BleInfoDelegate bleInfoDelegate, DeviceUUIDDelegate deviceUUIDDelegate, LogInLogOutListeners logInLogOutListeners, TileClock tileClock, Lazy<TilesDelegate> lazy, TileAuthClient tileAuthClient, TileAccountDelegate tileAccountDelegate, TileSchedulers tileSchedulers) {
        return new AuthenticationManager(context, persistenceDelegate, cookieDelegate, tileAppDelegate, authenticationApi, appPoliciesDelegate, bleInfoDelegate, deviceUUIDDelegate, logInLogOutListeners, tileClock, lazy, tileAuthClient, tileAccountDelegate, tileSchedulers);
    }
}
