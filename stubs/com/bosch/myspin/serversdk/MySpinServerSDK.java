// Stand-in for com.bosch.myspin.serversdk.MySpinServerSDK (mySPIN server SDK, not served by Maven
// Central): pF() answers the shared instance, a() registers the application, c() a dialog (the
// names the callers use). A plain stand-in: no head unit ever connects, so no listener is told of
// a connection and the registered dialogs are only kept.
package com.bosch.myspin.serversdk;

import android.app.Application;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

public final class MySpinServerSDK {
    /** Told when the phone connects to or disconnects from a car's head unit. */
    public interface ConnectionStateListener {
        void onCarConnectionChanged(boolean connected);
    }

    private static final MySpinServerSDK INSTANCE = new MySpinServerSDK();

    private Application application;
    private final List<Dialog> dialogs = new ArrayList<>();
    private final List<ConnectionStateListener> listeners = new ArrayList<>();

    private MySpinServerSDK() {
    }

    public static MySpinServerSDK pF() {
        return INSTANCE;
    }

    public synchronized void a(Application application) throws MySpinException {
        if (application == null) {
            throw new MySpinException("application is null");
        }
        this.application = application;
    }

    public synchronized void c(Dialog dialog) throws MySpinException {
        if (dialog == null) {
            throw new MySpinException("dialog is null");
        }
        dialogs.add(dialog);
    }

    public synchronized boolean isConnected() {
        return false;
    }

    public synchronized void registerConnectionStateListener(ConnectionStateListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterConnectionStateListener(ConnectionStateListener listener) {
        listeners.remove(listener);
    }
}
