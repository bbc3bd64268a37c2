/*
 * Hilt_SmartHomeDetailFragment.inject casts its component to this type, then calls it once.
 */
package com.garnoto.tile.smarthome.ui;

public interface SmartHomeDetailFragment_GeneratedInjector {
    void injectSmartHomeDetailFragment(SmartHomeDetailFragment smartHomeDetailFragment);
}
