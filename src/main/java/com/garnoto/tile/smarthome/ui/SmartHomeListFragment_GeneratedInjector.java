/*
 * Hilt_SmartHomeListFragment.inject casts its component to this type, then calls it once.
 */
package com.garnoto.tile.smarthome.ui;

public interface SmartHomeListFragment_GeneratedInjector {
    void injectSmartHomeListFragment(SmartHomeListFragment smartHomeListFragment);
}
