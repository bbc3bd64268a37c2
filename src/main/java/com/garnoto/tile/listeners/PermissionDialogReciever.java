package com.garnoto.tile.listeners;

import com.garnoto.tile.dialogs.BinaryActionsDialog;

/**
 * Told how a permission request that first shows the app's own explanation dialog goes.
 */
public interface PermissionDialogReciever {

    void onPermissionResult(String permission);

    void onDialogShown(BinaryActionsDialog dialog);

    void onPermissionDialogDismissed();
}
