package com.garnoto.tile.jobmanager

import androidx.annotation.Keep

/**
 * A lifetime provides a hint for the background engine about whether a job should persist beyond the current
 * device boot cycle, or not
 */
@Keep
enum class JobLifetime {
    // the engine should let this job live forever, regardless if the device is rebooted or not
    FOREVER,

    // the engine should let this job live until the next device boot, then never won't see it !
    UNTIL_NEXT_BOOT
}
