/*
 * Declares the inject method used by the banner controller fragment's Hilt base.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

public interface SeparationAlertsBannerControllerFragment_GeneratedInjector {
    void inject(SeparationAlertsBannerControllerFragment separationAlertsBannerControllerFragment);
}
