/*
 * Declares the method the configuration fragment's Hilt base class calls to inject it.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

public interface SeparationAlertConfigurationFragment_GeneratedInjector {
    void injectSeparationAlertConfigurationFragment(SeparationAlertConfigurationFragment separationAlertConfigurationFragment);
}
