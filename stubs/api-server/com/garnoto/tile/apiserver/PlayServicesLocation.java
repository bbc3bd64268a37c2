/*
 * Stand-in for Play services' location service (the service of com.google.android.gms that the
 * served play-services-location client binds to for the fused location provider), for tests under
 * Robolectric. install() puts Play services on the phone as the client checks it (with the Play
 * Store, both at the client's version and signed with the certificate that the served client
 * expects of them), declares the service to the package manager and has Robolectric bind the
 * client to it. It answers the service broker's call (the location service, offering the
 * current-location feature) and the current-location request, with the newest location that the
 * phone's LocationManager holds (what a test set through Robolectric's ShadowLocationManager), or
 * none.
 */
package com.garnoto.tile.apiserver;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PlayServicesLocation extends Binder {

    private static final String PLAY_SERVICES = "com.google.android.gms";
    private static final String PLAY_STORE = "com.android.vending";
    private static final String START_ACTION = "com.google.android.location.internal.GoogleLocationManagerService.START";
    private static final ComponentName SERVICE = new ComponentName(PLAY_SERVICES, "com.google.android.location.internal.GoogleLocationManagerService");

    private static final String BROKER = "com.google.android.gms.common.internal.IGmsServiceBroker";
    private static final String CALLBACKS = "com.google.android.gms.common.internal.IGmsCallbacks";
    private static final String LOCATION_SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private static final String STATUS_CALLBACK = "com.google.android.gms.location.internal.ILocationStatusCallback";

    // The calls, by transaction code.
    private static final int GET_SERVICE = 46;
    private static final int ON_POST_INIT_COMPLETE_WITH_CONNECTION_INFO = 3;
    private static final int GET_CURRENT_LOCATION = 87;
    private static final int ON_LOCATION_STATUS = 1;

    private final LocationManager locationManager;
    private final Binder locationService = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != GET_CURRENT_LOCATION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(LOCATION_SERVICE);
            if (data.readInt() != 0) {
                com.google.android.gms.location.CurrentLocationRequest.CREATOR.createFromParcel(data);
            }
            IBinder callback = data.readStrongBinder();
            reply.writeNoException();
            reply.writeStrongBinder(null); // no cancel token
            Parcel answer = Parcel.obtain();
            try {
                answer.writeInterfaceToken(STATUS_CALLBACK);
                answer.writeInt(1);
                Status.RESULT_SUCCESS.writeToParcel(answer, 0);
                Location location = currentLocation();
                if (location != null) {
                    answer.writeInt(1);
                    location.writeToParcel(answer, 0);
                } else {
                    answer.writeInt(0);
                }
                callback.transact(ON_LOCATION_STATUS, answer, null, IBinder.FLAG_ONEWAY);
            } finally {
                answer.recycle();
            }
            return true;
        }
    };

    private PlayServicesLocation(Application application) {
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        locationService.attachInterface(null, LOCATION_SERVICE);
    }

    /** Puts Play services on the phone and binds the location client's connections to a new stand-in. */
    public static PlayServicesLocation install(Application application) {
        PlayServicesLocation installed = new PlayServicesLocation(application);
        ShadowPackageManager packageManager = Shadows.shadowOf(application.getPackageManager());
        packageManager.addServiceIfNotPresent(SERVICE);
        packageManager.addIntentFilterForService(SERVICE, new IntentFilter(START_ACTION));
        Signature google = new Signature(googleCertificate());
        for (String name : new String[] {PLAY_SERVICES, PLAY_STORE}) {
            PackageInfo info = packageManager.getInternalMutablePackageInfo(name);
            if (info == null) {
                info = new PackageInfo();
                info.packageName = name;
                info.applicationInfo = new android.content.pm.ApplicationInfo();
                info.applicationInfo.packageName = name;
                packageManager.installPackage(info);
                info = packageManager.getInternalMutablePackageInfo(name);
            }
            info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {google};
        }
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(START_ACTION).setPackage(PLAY_SERVICES), SERVICE, installed);
        return installed;
    }

    /** The first certificate that the served client accepts of Play services (its release key). */
    private static byte[] googleCertificate() {
        try {
            Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
            certificates.setAccessible(true);
            Object first = ((Object[]) certificates.get(null))[0];
            Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzd");
            bytes.setAccessible(true);
            return ObjectWrapper.unwrap((IObjectWrapper) bytes.invoke(first));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest location that one of the phone's providers holds. */
    private Location currentLocation() {
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = location;
            }
        }
        return newest;
    }

    /** The service broker: hands the client the location service, with the current-location feature. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != GET_SERVICE) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(BROKER);
        IBinder callbacks = data.readStrongBinder();
        reply.writeNoException();
        Parcel answer = Parcel.obtain();
        Parcel answered = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACKS);
            answer.writeInt(0); // success
            answer.writeStrongBinder(locationService);
            // The connection info: no extras, the features offered, no telemetry.
            answer.writeInt(1);
            int header = SafeParcelWriter.beginObjectHeader(answer);
            SafeParcelWriter.writeBundle(answer, 1, null, false);
            SafeParcelWriter.writeTypedArray(answer, 2, new Feature[] {new Feature("get_current_location", 2L)}, 0, false);
            SafeParcelWriter.writeInt(answer, 3, 0);
            SafeParcelWriter.writeParcelable(answer, 4, null, 0, false);
            SafeParcelWriter.finishObjectHeader(answer, header);
            callbacks.transact(ON_POST_INIT_COMPLETE_WITH_CONNECTION_INFO, answer, answered, 0);
            answered.readException();
        } finally {
            answer.recycle();
            answered.recycle();
        }
        return true;
    }
}
