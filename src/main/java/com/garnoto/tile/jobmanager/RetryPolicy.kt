package com.garnoto.tile.jobmanager

import androidx.annotation.Keep

/**
 * DEFAULT and EXPONENTIAL both map to exponential WorkManager backoff in applyConfig.
 */
@Keep
enum class RetryPolicy {
    // default policy if none is specified, handled as exponential backoff
    RETRY_POLICY_DEFAULT,
    // the job retry intervals will be increased exponentially on every subsequent retry
    RETRY_POLICY_EXPONENTIAL,

    // the job retry intervals will be increased linearly on every subsequent retry
    RETRY_POLICY_LINEAR
}
