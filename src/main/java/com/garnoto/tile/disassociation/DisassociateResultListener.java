/*
 * Callbacks for the four states of a disassociation: started, succeeded, failed and cancelled.
 */
package com.garnoto.tile.disassociation;

public interface DisassociateResultListener {

    void onDisassociateStarted();

    void onDisassociateSucceeded();

    void onDisassociateFailed();

    void onDisassociateCancelled();
}
