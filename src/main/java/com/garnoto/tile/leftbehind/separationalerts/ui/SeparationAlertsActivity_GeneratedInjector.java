/*
 * Declares the method the activity's Hilt base class calls to inject it.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

public interface SeparationAlertsActivity_GeneratedInjector {
    void injectSeparationAlertsActivity(SeparationAlertsActivity separationAlertsActivity);
}
