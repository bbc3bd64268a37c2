/*
 * Routes a single Android click callback to one of many screen-specific handlers, picking the
 * handler by an integer action id fixed at construction. Each branch casts the stored target to
 * the type that branch expects, then either calls one of its methods or reads its presenter, sends
 * an analytics event through Dcs and moves the flow forward. The listener keeps no state of its
 * own beyond the target and id, so the same instance gives the same branch on every click. A
 * target whose runtime type does not match the branch for its id fails with a ClassCastException
 * when clicked.
 */
package com.bratavia.berbixverify.fragments

import android.app.DatePickerDialog
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.bratavia.berbixverify.views.TextFieldView
import com.facebook.internal.WebDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter
import com.garnoto.tile.fragments.NotificationCenterPresenter
import com.garnoto.tile.homescreen.v2.AddATileViewHolder
import com.garnoto.tile.homescreen.v2.LostNodeViewHolder
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertAdapterListener
import com.garnoto.tile.lir.basic.BasicProtectLegalFragment
import com.garnoto.tile.lir.basic.LirBasicReimburseMeFragment
import com.garnoto.tile.notificationcenter.GenericNotificationViewHolder
import com.garnoto.tile.notificationcenter.ImageNotificationViewHolder
import com.garnoto.tile.notificationcenter.MapNotificationViewHolder
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationFragment
import com.garnoto.tile.nux.activation.turnkey.FooterInstructionItem
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDeviceFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductFragment
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailFragment
import com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailFragment2
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypeFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTileFragment
import com.garnoto.tile.peltedor.v1.edit.EditNodeDevOption
import com.garnoto.tile.utils.GeneralUtils
import com.pelsaza.android.analytics.dcs.Dcs

import app.nux.callbacks.ActivatedPresenterRunnable

import java.util.Calendar
import java.util.Locale

/**
 * Click listener shared by many screens; [actionId] selects which handler runs for [target].
 */
class SwitchingClickListener(private val target: Any, private val actionId: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; only actionId and target decide what happens.
     */
    override fun onClick(view: View) {
        // Ids 4, 5, 7, 8, negatives and anything above 28 have no branch of their own and all fall
        // through to the else case at the end.
        when (actionId) {
            0 -> (target as AlertDialog).dismiss()
            1 -> {
                val fragment = target as CameraFragment
                fragment.handleButtonClick(fragment.buttonState)
            }

            2 -> (target as V1CaptureFragment).capturePhoto()

            3 -> {
                val textFieldView = target as TextFieldView
                // A date is created only when none is set yet, so a reopened picker starts on the
                // previously chosen date rather than today.
                if (textFieldView.selectedDate == null) {
                    textFieldView.selectedDate = Calendar.getInstance()
                    textFieldView.selectedDate?.timeInMillis = System.currentTimeMillis()
                }
                // Calendar.MONTH and the DatePickerDialog month are both zero-based, so they are
                // passed through unchanged; for example, January 5 gives month 0, and the picker
                // also shows that as January.
                DatePickerDialog(
                    textFieldView.context,
                    { datePicker, year, month, dayOfMonth ->
                        TextFieldView.onDateSet(textFieldView, datePicker, year, month, dayOfMonth)
                    },
                    textFieldView.selectedDate!!.get(Calendar.YEAR),
                    textFieldView.selectedDate!!.get(Calendar.MONTH),
                    textFieldView.selectedDate!!.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            6 -> (target as WebDialog).cancel()
            9 -> (target as AppUpdateManager).completeUpdate()
            10 -> (target as EditNodeDevOption).action.invoke()
            11 -> FeatureFlagAdapter.ResetViewHolder.handleClick(
                target as FeatureFlagAdapter.ResetViewHolder
            )

            12 -> (target as AddATileViewHolder).addTileListener?.onAddTileClicked()
            13 -> {
                val holder = target as LostNodeViewHolder
                holder.listener.onNodeClicked(holder.item)
            }

            // The cast is to a nullable type and the call is safe-called, so a null target makes
            // this click do nothing instead of throwing.
            14 -> (target as SeparationAlertAdapterListener?)?.onEditClicked()
            15 -> BasicProtectLegalFragment.handleClick(target as BasicProtectLegalFragment)
            16 -> LirBasicReimburseMeFragment.handleClick(target as LirBasicReimburseMeFragment)
            17 -> {
                val holder = target as GenericNotificationViewHolder
                val listener = holder.clickListener
                // Without a click listener on the holder, no action runs and no analytics event is
                // sent.
                if (listener != null) {
                    val notification = holder.boundItem()
                    // The listener is assumed to be a NotificationCenterPresenter; any other
                    // listener type throws here.
                    val presenter = listener as NotificationCenterPresenter
                    // A notification already in the dismissed state is restored through the fixed
                    // "undismissNotification" action with no parameters, rather than running its
                    // own action.
                    if (notification.isStateDismiss()) {
                        presenter.actionManager.performAction(
                            presenter.activity,
                            notification,
                            "undismissNotification",
                            emptyList(),
                            0
                        )
                    } else {
                        // Runs the notification's own action and parameters, passing -1 where the
                        // undismiss path passes 0.
                        presenter.actionManager.performAction(
                            presenter.activity,
                            notification,
                            notification.action,
                            notification.actionParams,
                            -1
                        )
                    }
                    // The tap event is sent after either action, so a tap on a dismissed
                    // notification is logged the same way as any other tap.
                    val event = Dcs.createEvent("DID_TAP_ON_NOTIFICATION")
                    val properties = event.bundle
                    properties.put("uuid", notification.id)
                    properties.put("title", notification.localizedHeader)
                    properties.put("type", notification.type)
                    properties.put("source", "notification")
                    event.send()
                }
            }

            18 -> (target as ImageNotificationViewHolder).onNotificationClicked()
            19 -> (target as MapNotificationViewHolder).onNotificationClicked()
            20 -> {
                val fragment = target as ActivationEducationFragment
                // Navigation back is requested before the close event is logged; if the
                // interaction listener is null, only the event is sent.
                fragment.interactionListener?.onBackPressed()
                val event = Dcs.createEvent(
                    "DID_TAKE_ACTION_ACTIVATION_EDUCATION_SCREEN",
                    "UserAction",
                    "B"
                )
                val flow = fragment.flow
                val properties = event.bundle
                properties.put("flow", flow)
                properties.put("action", "close")
                properties.put("product_group_code", fragment.productGroupCode)
                event.send()
            }

            21 -> {
                val fragment = target as TurnKeyActivatedFragment
                val presenter = fragment.presenter
                val event = Dcs.createEvent(
                    "DID_TAKE_ACTION_FINALIZING_ACTIVATION_SCREEN",
                    "UserAction",
                    "B"
                )
                val properties = event.bundle
                properties.put("action", "next")
                // This key is set on the event itself, while the other keys go into its bundle.
                event.putString("product_group_code", presenter.productGroupSelected)
                properties.put("flow", presenter.flow)
                event.send()
                // The event is sent before either finishing path, so it is logged even when the
                // view is gone and nothing else happens.
                if (presenter.finishImmediately) {
                    val activatedView = presenter.view
                    if (activatedView != null) {
                        activatedView.finishActivation(presenter.activatedTileUuid)
                    }
                } else {
                    val tileUuid = presenter.activatedTileUuid
                    val productCode = presenter.product.code
                    // The follow-up work runs on the presenter's executor with the product code
                    // and tile uuid captured now, not on the click thread.
                    presenter.executor.execute(
                        ActivatedPresenterRunnable(presenter, productCode, tileUuid, 0)
                    )
                }
            }

            22 -> (target as TurnKeyMultipleCompatibleDeviceFragment).interactionListener?.onBackPressed()

            23 -> {
                val fragment = target as TurnKeyVerifyProductFragment
                val presenter = fragment.requirePresenter()
                // The view is prepared before the activation manager is reset; the view is then
                // read again, so a view that became null in between skips showNextScreen.
                presenter.view?.prepareForNextStep()
                presenter.activationManager.reset()
                val verifyView = presenter.view
                if (verifyView != null) {
                    val flow = presenter.flow
                    verifyView.showNextScreen(flow, presenter.productGroupCode)
                }
            }

            24 -> (target as FooterInstructionItem).clickListener.onClick()
            25 -> (target as NuxLogInChangeEmailFragment).changeEmail()
            26 -> (target as NuxLogInChangeEmailFragment2).submit()
            27 -> (target as NuxLogInForgotPasswordFragment).submit()
            28 -> {
                val fragment = target as NuxPostActivationChooseArchetypeFragment
                val presenter = fragment.presenter
                val archetype = presenter.selectedArchetype
                // Without a selected archetype, the click does nothing at all, including sending
                // analytics.
                if (archetype != null) {
                    val event = Dcs.createEvent(
                        "DID_TAKE_ACTION_NUX_ARCHETYPE_SELECTION_SCREEN",
                        "UserAction",
                        "B"
                    )
                    val properties = event.bundle
                    properties.put("flow", presenter.flow)
                    properties.put("action", archetype.code)
                    event.send()
                    presenter.view?.showProgress()
                    // The default name is built from the archetype's display name together with
                    // the names of the currently visible tiles.
                    val tileNames = GeneralUtils.getTileNames(presenter.nodeCache.getVisibleTiles())
                    val tileName = com.pelsaza.utils.GeneralUtils.getDefaultTileName(
                        archetype.displayName,
                        tileNames
                    )
                    // The comparison lowercases the code first, so "Other" and "OTHER" both count
                    // as the other archetype.
                    val isOther = archetype.code.lowercase(Locale.getDefault()) == "other"
                    // The other archetype always reports an empty display name, whatever default
                    // name was computed.
                    val displayName = if (isOther) "" else tileName
                    val productCode = presenter.productCode
                    // The edit call is made only when the product code is not "QUADRO1" and the
                    // archetype is not other. For example, code "keys" on product "QUADRO1" goes
                    // to onArchetypeSelected with the computed name, and code "OTHER" goes there
                    // with "".
                    if (productCode != "QUADRO1" && !isOther) {
                        presenter.makeArchetypeEditCall(archetype, tileName)
                    } else {
                        val archetypeView = presenter.view
                        if (archetypeView != null) {
                            archetypeView.onArchetypeSelected(
                                presenter.tileUuid,
                                archetype.code,
                                displayName
                            )
                        }
                    }
                }
            }

            else -> {
                // This branch serves every id not matched above, so any unlisted id with a target
                // of another type throws here.
                val fragment = target as NuxPostActivationNonRingableTileFragment
                val presenter = fragment.presenter
                val event = Dcs.createEvent(
                    "DID_TAKE_ACTION_HOW_TO_FIND_NOT_RINGABLE_ACTIVATION_SCREEN",
                    "UserAction",
                    "C"
                )
                val flow = presenter.flow
                val properties = event.bundle
                properties.put("flow", flow)
                properties.put("action", "done")
                properties.put("tile_id", presenter.tileUuid)
                properties.put("product_group_code", presenter.productGroup.code)
                event.send()
                // The done event is sent first; onDone runs afterwards with the same tile uuid,
                // and only while the presenter still has a view.
                val nonRingableView = presenter.view
                if (nonRingableView != null) {
                    nonRingableView.onDone(presenter.tileUuid)
                }
            }
        }
    }
}
