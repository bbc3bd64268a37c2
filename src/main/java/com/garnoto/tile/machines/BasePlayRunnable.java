/*
 * Runs a fixed play sequence for the ringing state machine: read the current state, reset if
 * needed, issue the play command marked PLAY_ISSUED, then run the follow-up hook. Subclasses
 * supply each step.
 */
package com.garnoto.tile.machines;

abstract class BasePlayRunnable implements Runnable {

    @Override
    public void run() {
        RingingStateMachine.RingingStateType currentState = getRingingState();
        // reset unless ready or a play is already issued
        if (currentState != RingingStateMachine.RingingStateType.READY && currentState != RingingStateMachine.RingingStateType.PLAY_ISSUED) {
            resetRinging(RingingStateMachine.actionPlay);
        }
        // Runs in every case, so a play is issued again even when the state is already
        // PLAY_ISSUED.
        issueCommand(RingingStateMachine.RingingStateType.PLAY_ISSUED, RingingStateMachine.actionPlay);
        onPlayIssued();
    }

    abstract RingingStateMachine.RingingStateType getRingingState();

    abstract void resetRinging(String tag);

    abstract void issueCommand(RingingStateMachine.RingingStateType ringingStateType, String actionTag);

    abstract void onPlayIssued();
}
