/*
 * Lists a job's outcomes, which TileJobWorker maps to success, retry or failure.
 */
package com.garnoto.tile.jobmanager

enum class TileJobResult {
    RESULT_SUCCESS, RESULT_FAIL_RETRY, RESULT_FAIL_NORETRY
}
