/*
 * Runs a fixed ringing step sequence: cancels ringing unless the state is READY or PLAY_ISSUED,
 * then calls prepare and finish, which subclasses supply.
 */
package com.garnoto.tile.remotering;

abstract class BasePlayRunnable implements Runnable {
    public BasePlayRunnable() {}

    @Override
    public final void run() {
        RingingStateMachine.RingingStateType ringingStateType = getRingingStateType();
        // Cancelling does not end the run; prepare and finish still follow.
        if (ringingStateType != RingingStateMachine.RingingStateType.READY && ringingStateType != RingingStateMachine.RingingStateType.PLAY_ISSUED) {
            cancelRinging();
        }
        prepare();
        finish();
    }

    abstract public RingingStateMachine.RingingStateType getRingingStateType();

    abstract public void cancelRinging();

    abstract public void prepare();

    abstract public void finish();
}
