package com.bosch.myspin.serversdk;

/**
 *
 * Interface for observing the block status.
 *
 */
public interface BlockStatusListener {

    /**
     * Called with the new status after the block of the events was activated or deactivated.
     *
     * @param isBlocked true, if blocking has been activated, otherwise false
     */
    public void onBlockStatusChanged(boolean isBlocked);
}
