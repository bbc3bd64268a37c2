/*
 * Declares the one call that injects a post notifications permission fragment's dependencies.
 */
package com.pelsaza.core.permissions.fragments.notification;

public interface NuxPostNotificationsPermissionFragment_GeneratedInjector {
    void injectPostNotificationsPermissionFragment(NuxPostNotificationsPermissionFragment fragment);
}
