/*
 * Stages of a submission, from the initial state through form completion to submit completion.
 */
package com.garnoto.tile.lir

enum class State {
    INIT,
    START_SUBMIT,
    FORM_COMPLETED,
    SUBMIT_COMPLETED
}
