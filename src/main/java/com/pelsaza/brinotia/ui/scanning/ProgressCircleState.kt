package com.pelsaza.brinotia.ui.scanning

/**
 * The look of one scan's dot around the progress ring: done, under way, or still to come.
 */
enum class ProgressCircleState {
    COMPLETE,
    IN_PROGRESS,
    EMPTY
}
