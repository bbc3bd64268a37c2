/*
 * Presenter for the separation alert settings screen. It takes toggle and click callbacks from the
 * list adapter, writes each change to SmartAlertRepository, refreshes a status line on the view,
 * and logs an analytics event carrying tile_id, an action and source. The lifecycle observer
 * drives the rest: ON_START logs that the screen was reached, ON_RESUME queues an ActionRunnable
 * on the work executor, and ON_DESTROY detaches the view and the adapter listener. nodeId and
 * source must be set before any lifecycle event or callback arrives.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import analytics.putAndLogEvent
import analytics.putTwoEntries
import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.pelsaza.android.analytics.dcs.Dcs
import java.util.concurrent.Executor

class SeparationAlertConfigurationPresenter constructor(
    private val context: Context,
    private val nodeCache: NodeCache,
    val listAdapter: SeparationAlertAdapter,
    private val workExecutor: Executor,
    val smartAlertRepository: SmartAlertRepository,
    val trustedPlaceManager: TrustedPlaceManager,
    val uiHandler: Handler
) : BaseMvpPresenter<SeparationAlertView>(), SeparationAlertAdapterListener {

    /**
     * Computed on first read and then kept. It needs nodeId to be set already, and it falls back
     * to an empty string when the cache has no node with that id.
     */
    val nodeName by lazy {
        nodeCache.findNodeById(nodeId)?.name ?: ""
    }

    /**
     * Both must be assigned before the observer sees ON_START or any adapter callback fires. All
     * of those read them, and an unset lateinit throws.
     */
    lateinit var nodeId: String
    lateinit var source: String

    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                val sal =
                    Dcs.createEvent("SA_DID_REACH_SA_INTERFACE", "UserAction", "B")
                val bundle = sal.bundle
                bundle.put("tile_id", nodeId)
                bundle.putAndLogEvent("source", source, sal)
            }
            Lifecycle.Event.ON_RESUME -> {
                workExecutor.execute(ActionRunnable(this, 3))
            }
            // Drops the view and unhooks the adapter listener. After this, the presenter's view?.
            // calls do nothing.
            Lifecycle.Event.ON_DESTROY -> {
                view?.clear()
                view = null
                listAdapter.listener = null
            }
            else -> {
            }
        }
    }

    /**
     * Reads the stored configuration at call time, so callers must store their change first.
     * Example: separation alerts on, no place with status ENABLED and smart alerts off gives the
     * warning. With one ENABLED place instead, it shows the on or off text with name.
     */
    fun showAlertStatus(name: String, isEnabled: Boolean) {
        val nodeAlert = smartAlertRepository.getSeparationAlertConfiguration(nodeId)
        val places = nodeAlert.placeIdToConfig.filter { it.value.status == "ENABLED" }
        val noneSelected = places.keys.isEmpty()

        if (!nodeAlert.isSeparationAlertsEnabled || (noneSelected && !nodeAlert.isSmartAlertsEnabled)) {
            view?.showStatus(
                R.attr.colorWarning,
                context.getString(R.string.you_will_not_receive_alerts)
            )
        } else {
            if (isEnabled) {
                view?.showStatus(R.attr.colorAccent, context.getString(R.string.alert_is_on, name))
            } else {
                view?.showStatus(R.attr.colorAccent, context.getString(R.string.alert_is_off, name))
            }
        }
    }

    override fun onConfigureSeparationAlertsChecked(isEnabled: Boolean) {
        // Stored before showAlertStatus runs, because that method reads the repository.
        smartAlertRepository.setAlertEnabledForPlace(nodeId, isEnabled)
        showAlertStatus(context.getString(R.string.anywhere_alerts), isEnabled)
        val sal = Dcs.createEvent("SA_DID_TAKE_ACTION_SA_INTERFACE", "UserAction", "B")
        val bundle = sal.bundle
        bundle.put("tile_id", nodeId)
        bundle.put("action", if (isEnabled) "anywhere_alerts_toggle_on" else "anywhere_alerts_toggle_off")
        // Called last, so source is added after tile_id and action, and the finished event is
        // passed in with it.
        bundle.putAndLogEvent("source", source, sal)
    }

    override fun onSmartAlertsToggled(enabled: Boolean) {
        smartAlertRepository.setSeparationAlertEnabled(nodeId, enabled)
        workExecutor.execute(ActionRunnable(this, 3))
        showAlertStatus(context.getString(R.string.smart_alerts), enabled)
        val sal = Dcs.createEvent("SA_DID_TAKE_ACTION_SA_INTERFACE", "UserAction", "B")
        val bundle = sal.bundle
        bundle.put("tile_id", nodeId)
        bundle.put("action", if (enabled) "smart_alert_toggle_on" else "smart_alert_toggle_off")
        bundle.putAndLogEvent("source", source, sal)
    }

    override fun onEditClicked() {
        view?.showAddLocation()
        workExecutor.execute(ActionRunnable(this, 3))
        val sal = Dcs.createEvent("SA_DID_TAKE_ACTION_SA_INTERFACE", "UserAction", "B")
        val bundle = sal.bundle
        bundle.putTwoEntries("tile_id", nodeId, "action", "edit")
        bundle.putAndLogEvent("source", source, sal)
    }

    override fun onConfigurePlaceChecked(placeId: String, name: String, newIsEnabled: Boolean) {
        if (newIsEnabled) {
            smartAlertRepository.updateAlertPlaceName(nodeId, placeId)
        } else {
            smartAlertRepository.assignPlaceToTile(nodeId, placeId)
        }
        // Here name is the place's name, which appears in the on or off message.
        showAlertStatus(name, newIsEnabled)
        val sal = Dcs.createEvent("SA_DID_TAKE_ACTION_SA_INTERFACE", "UserAction", "B")
        val bundle = sal.bundle
        bundle.put("tile_id", nodeId)
        bundle.putTwoEntries(
            "action",
            if (newIsEnabled) "location_toggle_on" else "location_toggle_off",
            "location_id",
            placeId
        )
        bundle.putAndLogEvent("source", source, sal)
    }

    override fun onAddAPlaceClicked() {
        val sal = Dcs.createEvent("SA_DID_TAKE_ACTION_SA_INTERFACE", "UserAction", "B")
        val bundle = sal.bundle
        bundle.putTwoEntries("tile_id", nodeId, "action", "add_location")
        bundle.putAndLogEvent("source", source, sal)
        // Unlike onEditClicked, this logs before opening the screen and queues no ActionRunnable.
        view?.showAddLocation()
    }
}
