/*
 * These are the commands the view model emits: its starting state, moving on after a successful
 * save, and a failed save.
 */
package com.garnoto.tile.universalcontact

sealed class UniversalContactViewCommand {

    object Initialized : UniversalContactViewCommand()
    object GoToNextPage : UniversalContactViewCommand()

    object FailedToUpdate : UniversalContactViewCommand()
}
