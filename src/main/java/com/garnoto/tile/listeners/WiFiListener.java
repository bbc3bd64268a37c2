/*
 * Callback pair for Wi-Fi connect and disconnect, each given the network's SSID.
 */
package com.garnoto.tile.listeners;

public interface WiFiListener {

    void onWiFiConnected(String ssid);

    void onWiFiDisconnected(String ssid);

}
