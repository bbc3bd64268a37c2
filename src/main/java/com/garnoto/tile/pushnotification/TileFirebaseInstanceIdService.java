/*
 * Receives instance-ID refresh callbacks. The service fills its two @Inject fields through the
 * application component when it is constructed. On each refresh it reads a value with rB(), logs
 * it, and passes it to the authentication delegate unless the value is null or empty.
 */
package com.garnoto.tile.pushnotification;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import javax.inject.Inject;

public class TileFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public static final String TAG = TileFirebaseInstanceIdService.class.getName();

    @Inject protected AuthenticationDelegate authenticationDelegate;
    @Inject protected FirebaseInstanceId firebaseInstanceId;

    public TileFirebaseInstanceIdService() {
        super();
        // Injection runs in the constructor, so both fields are set before onTokenRefresh
        // dereferences them.
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String token = firebaseInstanceId.rB();
        MasterLog.v(TAG, "TileFirebaseInstanceIdService Refreshed token: " + token);

        // TextUtils.isEmpty is true for null as well as for an empty string, so neither case
        // reaches the delegate.
        if (!TextUtils.isEmpty(token)) {
            MasterLog.v(TAG, "token: " + token);
            authenticationDelegate.setUserCountryCode(token);
        }
    }
}
