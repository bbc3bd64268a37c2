/*
 * Tracks whether the device is connected to Wi-Fi, caching the SSID and the value read by
 * readCurrentMacAddress. It notifies weakly held listeners only when the connection state changes.
 * refreshWifiState is the single update path; it runs once in the constructor and again on each
 * refreshWifiInfo call.
 */
package com.garnoto.tile.managers;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garnoto.tile.listeners.WiFiListener;
import com.garnoto.tile.responsibilities.WiFiInfoDelegate;
import com.pelsaza.android.log.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class WiFiInfoManager implements WiFiInfoDelegate {

    public static final String TAG = WiFiInfoManager.class.getName();

    /**
     * Backed by a WeakHashMap, so a listener stays in the set only while something else holds a
     * strong reference to it.
     */
    public final Set<WiFiListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Starts false. If the device is already connected when the constructor runs, the first
     * refresh records a transition, but the listener set is still empty, so no one is notified.
     */
    public boolean wasConnectedToWifi;
    public WifiManager wifiManager;
    public String ssid;
    public String macAddress;

    public WiFiInfoManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        refreshWifiState();
    }

    @Override
    public String getSsid() {
        return ssid;
    }

    @Override
    public String getIpAddress() {
        return macAddress;
    }

    @Override
    public void refreshWifiInfo() {
        TLog.i(TAG, "location onNetworkStateChange");

        refreshWifiState();
    }

    public final void refreshWifiState() {
        // Re-read on every refresh, even when the state has not changed, so the getter reflects
        // the latest read.
        macAddress = readCurrentMacAddress();

        boolean connectedToWifi = isConnectedToWifi();

        TLog.i(TAG, "location isConnectedToWifi=" + connectedToWifi + " isCurrentlyConnectedToWifi=" + this.wasConnectedToWifi);

        // Only a change notifies. Repeated refreshes while connected update the cached value but
        // fire no callbacks.
        if (this.wasConnectedToWifi != connectedToWifi) {
            this.wasConnectedToWifi = connectedToWifi;

            if (connectedToWifi) {
                ssid = wifiManager.getConnectionInfo().getSSID();
                notifyWifiConnected(macAddress);
            } else {
                // The SSID is cleared on disconnect, so getSsid returns null while not connected.
                ssid = null;
                notifyWifiDisconnected(macAddress);
            }
        }
    }

    public final boolean isConnectedToWifi() {
        // Disabled Wi-Fi counts as not connected without querying connection info.
        if(!wifiManager.isWifiEnabled()){
            return false;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) return false;

        SupplicantState supplicantState = wifiInfo.getSupplicantState();
        TLog.i(TAG, "location supplicantState=" + supplicantState);

        // Only a COMPLETED supplicant state counts as connected; any earlier association state is
        // treated as disconnected.
        return supplicantState == SupplicantState.COMPLETED;
    }

    public final String readCurrentMacAddress() {
        // Returns null whenever Wi-Fi is disabled.
        if (!wifiManager.isWifiEnabled()) return null;

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }


    public final void notifyWifiConnected(String macAddress) {
        // We make a defensive copy to avoid concurrent modifications
        final ArrayList<WiFiListener> defensiveCopy;
        // The set is copied under its own lock and iterated outside it. Listeners can then
        // register or unregister during a callback without a ConcurrentModificationException and
        // without holding the lock.
        synchronized (listeners) {
            defensiveCopy = new ArrayList<>(listeners);
        }

        for (WiFiListener listener : defensiveCopy) {
            // Entries can be null in the copy, so each one is checked before it is called.
            if (listener != null) listener.onWiFiConnected(macAddress);
        }
    }


    public final void notifyWifiDisconnected(String macAddress) {
        // We make a defensive copy to avoid concurrent modifications
        final ArrayList<WiFiListener> defensiveCopy;
        // Same copy-then-iterate pattern as notifyWifiConnected, invoking onWiFiDisconnected
        // instead.
        synchronized (listeners) {
            defensiveCopy = new ArrayList<>(listeners);
        }

        for (WiFiListener listener : defensiveCopy) {
            if (listener != null) listener.onWiFiDisconnected(macAddress);
        }
    }

}
