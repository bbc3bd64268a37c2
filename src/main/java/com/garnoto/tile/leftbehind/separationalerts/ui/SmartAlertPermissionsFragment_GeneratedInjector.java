/*
 * Declares the inject method called from the permissions fragment's Hilt base.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

public interface SmartAlertPermissionsFragment_GeneratedInjector {
    void inject(SmartAlertPermissionsFragment smartAlertPermissionsFragment);
}
