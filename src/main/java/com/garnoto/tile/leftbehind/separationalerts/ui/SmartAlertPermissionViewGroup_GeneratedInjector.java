/*
 * Declares the inject method the view group's constructor calls through its component.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

public interface SmartAlertPermissionViewGroup_GeneratedInjector {
    void inject(SmartAlertPermissionViewGroup smartAlertPermissionViewGroup);
}
