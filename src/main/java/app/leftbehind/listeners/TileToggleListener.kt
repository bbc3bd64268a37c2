/*
 * Handles the switch on a tile row in the smart-alert tile selection list. It looks the tile up in
 * the provider's node cache and stops if the tile isn't there. In manage-tiles mode it writes two
 * alert flags to the repository and logs an analytics event tagged with a discovery point derived
 * from the adapter's source. Otherwise it adds or removes the tile at the given location through
 * the provider; only on the edit-locations screen does it also log a separate event and show a
 * snackbar naming the location. Both branches end by asking the adapter to redraw the row.
 */
package app.leftbehind.listeners

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import app.analytics.ComposeUtils
import com.google.android.material.snackbar.Snackbar
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.leftywithoutx.ui.AbstractSelectTileForSmartAlertsAdapter
import com.garnoto.tile.leftbehind.leftywithoutx.ui.Screen
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.utils.TileBundle
import com.pelsaza.utils.android.setSnackbarColorAttr

/**
 * manageTiles picks between the two branches; locationId, screen and locationName are read only
 * when it is false.
 */
public class TileToggleListener(holder: AbstractSelectTileForSmartAlertsAdapter.EligibleTileViewHolder, tileId: String, manageTiles: Boolean, locationId: String, screen: Screen, locationName: String) : CompoundButton.OnCheckedChangeListener {
    val holder: AbstractSelectTileForSmartAlertsAdapter.EligibleTileViewHolder
    val tileId: String
    val manageTiles: Boolean
    val locationId: String
    val screen: Screen
    val locationName: String

    init {
        this.holder = holder
        this.tileId = tileId
        this.manageTiles = manageTiles
        this.locationId = locationId
        this.screen = screen
        this.locationName = locationName
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val provider: LeftBehindEligibleTileProvider = holder.leftBehindEligibleTileProvider
        val nodeCache: NodeCache = provider.nodeCache
        val tileNode = nodeCache.findNodeById(tileId)
        // A tile missing from the cache means no write, no event and no row refresh.
        if (tileNode != null) {
            val toggleOff: String = "toggle_off"
            val action: String
            // The action string becomes the "action" entry of whichever event is logged.
            if (isChecked) {
                action = "toggle_on"
            } else {
                action = toggleOff
            }
            val adapter: AbstractSelectTileForSmartAlertsAdapter<*> = holder.adapter
            if (manageTiles) {
                val repository: SmartAlertRepository = provider.smartAlertRepository
                // Both flags get the same isChecked value, so one switch turns both alerts on or
                // off together.
                repository.setSeparationAlertEnabled(tileId, isChecked)
                repository.setAlertEnabledForPlace(tileId, isChecked)
                val event: DcsEvent = Dcs.createEvent("SA_DID_TAKE_ACTION_MANAGE_TILES", "UserAction", "B")
                val bundle: TileBundle = event.bundle
                bundle.put("tile_id", tileId)
                val source: String = adapter.source as String
                // The source is mapped to a discovery point: "ACTIVATION" gives "activation",
                // "SETTING_SCREEN" "settings", "REGISTRATION_INFO_CARD" "info_card", "BANNER"
                // "battery_banner", "WELCOME_SCREEN" "post_purchase"; any other source keeps the
                // initial value.
                var discoveryPoint: String = ""
                if (source != "ACTIVATION") {
                    if (source != "SETTING_SCREEN") {
                        if (source != "REGISTRATION_INFO_CARD") {
                            if (source != "BANNER") {
                                if (source == "WELCOME_SCREEN") {
                                    discoveryPoint = "post_purchase"
                                }
                            } else {
                                discoveryPoint = "battery_banner"
                            }
                        } else {
                            discoveryPoint = "info_card"
                        }
                    } else {
                        discoveryPoint = "settings"
                    }
                } else {
                    discoveryPoint = "activation"
                }
                bundle.put("discovery_point", discoveryPoint)
                ComposeUtils.putAndLogEvent(bundle, "action", action, event)
            } else {
                val location: String = locationId
                // The location is added when isChecked is true and removed when false, with a
                // fixed true passed as the last argument.
                provider.updateTileLocation(tileId, location, isChecked, true)
                // On any other screen the location change happens with no event and no snackbar.
                if (Screen.EDIT_LOCATIONS_FOR_TILES_SCREEN == screen) {
                    val event: DcsEvent = Dcs.createEvent("SA_DID_TAKE_ACTION_EDIT_LOCATIONS_FOR_TILE", "UserAction", "B")
                    val bundle: TileBundle = event.bundle
                    ComposeUtils.putTwoEntries(bundle, "tile_id", tileId, "location_id", location)
                    ComposeUtils.putAndLogEvent(bundle, "action", action, event)
                    // For example, checking the switch for location "Office" picks location_added,
                    // formatted with "Office" as its argument.
                    val messageId: Int = if (isChecked) {
                        R.string.location_added
                    } else {
                        R.string.location_removed
                    }
                    val view: View = holder.itemView
                    val context: Context = view.context
                    // A duration of -1 is Snackbar.LENGTH_SHORT; the snackbar is anchored to the
                    // row's item view.
                    val snackbar: Snackbar = Snackbar.make(view, context.getString(messageId, locationName), -1)
                    setSnackbarColorAttr(snackbar, R.attr.colorAccent)
                    snackbar.show()
                }
            }
            // The position is read at click time, after the write, so the row redraws with the new
            // state.
            adapter.notifyItemChanged(holder.adapterPosition)
        }
    }
}
