/*
 * Ends a tracked ring attempt that ran past the setup window by recording the elapsed time and
 * reporting it as failed. It does nothing once the attempt has already ended.
 */
package com.garnoto.tile.remotering

class VoiceAssistantRingTrackerSetupTimeout(
    private val tracker: VoiceAssistantRingTracker,
    private val tileId: String,
) : Function0<Unit> {
    override fun invoke() {
        tracker.run {
            ringInfos[tileId]?.let {
                val now = clock.currentTimeMillis()
                val elapsedTime = now - it.timestampPush
                it.timeToTimeout = elapsedTime
                logVoiceAssistantRingEvent(tileId)
                timeoutRunnables.remove(tileId)
            }
        }
    }
}
