/*
 * Callbacks for a password-change request: start, success and failure, plus the generic error
 * handling it inherits.
 */
package com.garnoto.tile.network;

import com.pelsaza.android.network.GenericErrorListener;

public interface ChangePasswordCallListener extends GenericErrorListener {
    void onChangePasswordFailed();
    void onChangePasswordStart();
    void onSuccess();
}
