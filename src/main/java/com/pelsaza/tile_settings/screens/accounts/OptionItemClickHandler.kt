/*
 * Routes a click on an account option row by the type of the item given at construction.
 * Verification goes to the view model, full name and password open navigation actions, and the
 * Facebook entry emits a bottom sheet event. Contact info opens the universal contact screen with
 * an update label and a settings discovery point, and shipping opens the shipping address screen.
 * The invoke argument is never read, and item types not listed fall through the when and do
 * nothing.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.garnoto.tile.R
import com.pelsaza.tile_settings.fragments.accounts.ManageAccountFragmentDirections
import com.pelsaza.tile_settings.fragments.contact.UniversalContactScreenDcsContext
import com.pelsaza.tile_settings.viewmodels.accounts.AccountBottomSheetItem
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

/**
 * Click handler for option items in the manage account screen.
 * Routes the click based on the specific option type.
 */
internal class OptionItemClickHandler(
    private val items: AccountItems,
    private val viewModel: ManageAccountViewModel,
    private val navController: NavController,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    // NavController.context is not public in the navigation version the build serves.
    private val context: Context
) : (AccountItems.OptionItems) -> Unit {
    override fun invoke(optionItems: AccountItems.OptionItems) {
        when {
            // The when takes the first matching branch in order, so an item that matched two
            // checks would only run the earlier one.
            items is AccountItems.VerifyAccount ->
                viewModel.startAccountVerification(navController, launcher)
            items is AccountItems.FullName ->
                navController.navigate(ActionOnlyNavDirections(R.id.actionToFullName))
            // hasPassword picks between changing an existing password and creating one; the create
            // route is reached with false as its action argument.
            items is AccountItems.Password ->
                if (items.hasPassword) {
                    navController.navigate(ActionOnlyNavDirections(R.id.actionToPassword))
                } else {
                    navController.navigate(ManageAccountFragmentDirections.actionToCreatePassword(false))
                }
            // Nothing opens here; only the event is emitted, for whatever collects
            // bottomSheetEvents to act on.
            items is AccountItems.ConnectedFacebook ->
                viewModel.bottomSheetEvents.tryEmit(AccountBottomSheetItem.FacebookBottomSheet)
            // context supplies the Update label string, which is resolved when the click happens,
            // and SETTINGS records where the contact screen was opened from.
            items is AccountItems.ContactInfo ->
                navController.navigate(
                    ManageAccountFragmentDirections.actionToUniversalContactFragment(
                        context.getString(R.string.update),
                        UniversalContactScreenDcsContext(UniversalContactScreenDcsContext.DcsDiscoveryPoint.SETTINGS)
                    )
                )
            items is AccountItems.Shipping ->
                navController.navigate(ManageAccountFragmentDirections.navToShippingAddress())
        }
    }
}
