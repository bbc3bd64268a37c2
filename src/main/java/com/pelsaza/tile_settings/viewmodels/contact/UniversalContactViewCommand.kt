/*
 * A closed set of commands for a contact view: initialized, go to next page, and failed to update.
 */
package com.pelsaza.tile_settings.viewmodels.contact

sealed class UniversalContactViewCommand {
    object Initialized : UniversalContactViewCommand()
    object GoToNextPage : UniversalContactViewCommand()
    object FailedToUpdate : UniversalContactViewCommand()
}
