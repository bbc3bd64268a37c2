package com.pelsaza.core.app.process.logging

/**
 * Implementations record the process start and the reason this process is running.
 */
interface AppProcessLoggingDelegate {

    /**
     * Records that the application has started.
     */
    fun onAppStart()

    /**
     * Records the reason why this process is executing.
     */
    fun logStartReason(reason: StartReason)
}
