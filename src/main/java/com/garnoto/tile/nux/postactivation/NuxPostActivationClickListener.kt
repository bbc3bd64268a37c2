/*
 * Routes a click to one of several screens by an integer action code. It casts the stored target
 * to the type that code expects and calls into that type's presenter, listener or static helper.
 * Codes 0, 1 and 6 report or act on state before telling the screen's listener to move on. Any
 * code other than 0 to 7 treats the target as a function of the clicked view.
 */
package com.garnoto.tile.nux.postactivation

import analytics.putAndLogEvent
import android.view.View
import com.garnoto.tile.nux.product.NuxBrandSelectFragment
import com.garnoto.tile.peltedor.v1.edit.EditNodeDevOption
import com.garnoto.tile.premium.WelcomeToPremiumFragment
import com.garnoto.tile.premium.protect.PremiumLegalFragment
import com.garnoto.tile.premium.protect.PremiumUpgradeRequestFragment
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.core.permissions.fragments.locationerror.NuxPreciseLocationErrorFragment

/**
 * The target must have the type that the action's branch casts to, or the cast throws
 * ClassCastException when the button is clicked.
 */
class NuxPostActivationClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            0 -> {
                val fragment = target as NuxPostActivationReverseRingEducationFragment
                val presenter = fragment.presenter
                // This value is read once and used both for the logged find_your_phone value and
                // for the branch below, so the two agree.
                val isFindYourPhoneEnabled = presenter.reverseRingHelper.isReverseRingEnabledFor(presenter.tileUuid)
                val event = Dcs.createEvent("DID_TAKE_ACTION_ENABLE_FIND_YOUR_PHONE_SCREEN", "UserAction", "B")
                val params = event.bundle
                params.put("flow", presenter.flow)
                event.putBoolean("find_your_phone", isFindYourPhoneEnabled)
                params.put("tile_id", presenter.tileUuid)
                // Unlike action 1, no separate send() follows here; the event itself goes to
                // putAndLogEvent along with the last parameter.
                params.putAndLogEvent("product_group_code", presenter.productGroupCode, event)
                // The next step opens only when reverse ring is on now and was not on before. For
                // example, alreadyEnabled true ends education even though ringing is enabled.
                if (isFindYourPhoneEnabled && !presenter.alreadyEnabled) {
                    presenter.view?.showNextStep(presenter.tileUuid, presenter.productGroupCode)
                } else {
                    presenter.view?.onEducationDone()
                }
            }
            1 -> {
                val fragment = target as NuxPostActivationStickerEducationFragment
                val event = Dcs.createEvent("DID_TAKE_ACTION_STICKER_EDUCATION_ACTIVATION_SCREEN", "UserAction", "B")
                val params = event.bundle
                params.put("flow", fragment.flow)
                params.put("action", "next")
                params.put("product_group_codes", "PROTEUS")
                event.send()
                fragment.interactionListener?.onStickerEducationDone(fragment.tileUuid)
            }
            2 -> {
                val nuxBrandSelectFragment = target as NuxBrandSelectFragment
                // The loading layout is shown and the error layout hidden before the view model's
                // event is sent.
                nuxBrandSelectFragment.binding().loadingLayout.root.setVisibility(View.VISIBLE)
                nuxBrandSelectFragment.binding().errorLayout.root.setVisibility(View.INVISIBLE)

                val dcsEvent = nuxBrandSelectFragment.viewModel().event
                dcsEvent.send()
            }
            3 -> {
                val option = target as EditNodeDevOption
                option.action.invoke()
            }
            4 -> {
                val fragment = target as WelcomeToPremiumFragment
                fragment.presenter.onContinueClicked()
                // The listener is told to dismiss before it is told the welcome has finished; both
                // calls are skipped when it is null.
                fragment.interactionListener?.dismiss()
                fragment.interactionListener?.onWelcomeFinished()
            }
            5 -> {
                PremiumLegalFragment.openLegalText(target as PremiumLegalFragment)
            }
            6 -> {
                val fragment = target as PremiumUpgradeRequestFragment
                fragment.presenter.feedbackLauncher.launch("[Premium Upgrade Request]")
                fragment.interactionListener?.onUpgradeRequestSent()
            }
            7 -> {
                NuxPreciseLocationErrorFragment.onClickOkay(target as NuxPreciseLocationErrorFragment)
            }
            else -> {
                val block = target as (View) -> Unit
                block.invoke(view)
            }
        }
    }
}
