/*
 * Bundles many small, unrelated actions (view updates, cache writes, listener calls, logging) into
 * one Runnable, so a single object type can be handed to any executor or thread. The integer
 * taskId picks the action, target is the object it acts on and argument is its one input. Each
 * branch casts both fields to its own types, reads or changes state held by the target (bindings,
 * preferences, databases, listener lists) and returns nothing. Branch 24 does not update the view
 * itself: it builds a second TaskRunnable with id 25 and passes it to the fragment's
 * runOnUiThread, splitting the image lookup from the view update. The three fields are vals set at
 * construction, so each instance carries its whole input.
 */
package app.tile.tasks

import android.location.Location
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.nux.callbacks.SkipClickListener
import com.google.android.material.snackbar.Snackbar
import com.garnoto.tile.R
import com.garnoto.tile.activities.SignedInBaseActivity
import com.garnoto.tile.analytics.dcs.DcsLogManagerImpl
import com.garnoto.tile.banners.BannerControllerFragment
import com.garnoto.tile.ble.BleThreadManager
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.databinding.TurnKeyTurnOnActivationMultipleInstructionsViewBinding
import com.garnoto.tile.leftbehind.common.SmartAlertTrigger
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationPresenter
import com.garnoto.tile.lir.basic.LirBasicReimburseMeFragment
import com.garnoto.tile.location.geofence.AbstractGeofenceManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.RingTileAfterActivationManager
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDeviceFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDeviceFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductView
import com.garnoto.tile.nux.activation.turnkey.TurnOnActivationInstructionListAdapter
import com.garnoto.tile.nux.postactivation.NuxPostActivationArchetype
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypeView
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTileFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationOption
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileFragment
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.trustedplace.getName
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.SmartAlertLocation
import com.pelsaza.android.data.table.toLocation
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.android.applyColorAttr
import com.pelsaza.utils.common.FileUtils
import java.io.IOException
import timber.log.Timber

/**
 * Runnable that runs one of several small tasks, chosen by [taskId],
 * on [target] with [argument].
 */
class TaskRunnable(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    // Runs the task selected by taskId
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each taskId expects a fixed target and argument type. A mismatch throws
        // ClassCastException at the cast. Any id outside 2..28 falls through to the else branch.
        when (taskId) {
            2 -> {
                val activity = target as SignedInBaseActivity
                val nodeId = argument as String
                val node = activity.nodeCache.findNodeById(nodeId)
                // A node that is absent and a node that exists but is not of tag type both reach
                // the same handler. A tag node found in the cache leaves the activity untouched.
                if (node == null || !node.isTagType()) {
                    activity.handleMissingTag()
                }
            }
            3 -> {
                val dcsLogManager = target as DcsLogManagerImpl
                val message = argument as String
                val persistenceDelegate = dcsLogManager.persistenceDelegate
                // The stored value is a day number counted from the epoch, widened back to Long
                // here for the comparison below. For example, 1,700,000,000,000 ms divided by
                // 86,400,000 gives 19675 by integer division.
                val lastCycleStartDay: Long = persistenceDelegate.tileLoggerLastCycleStartDay.toLong()
                val timeProvider = dcsLogManager.timeProvider
                // a new upload cycle starts each day
                if (lastCycleStartDay < timeProvider.currentTimeMillis() / DateUtils.DAY_IN_MILLIS) {
                    persistenceDelegate.tileLoggerAllowedToUploadData = true
                    // The day number is narrowed to Int for storage. Day counts since the epoch
                    // are far below Int.MAX_VALUE, so nothing is lost.
                    persistenceDelegate.tileLoggerLastCycleStartDay = (timeProvider.currentTimeMillis() / DateUtils.DAY_IN_MILLIS).toInt()
                }
                // If the flag was cleared during the current day, this task does not log the
                // message until the next day's reset sets the flag again.
                if (persistenceDelegate.tileLoggerAllowedToUploadData) {
                    dcsLogManager.dcsLogger.logger.info(message)
                    val configName = dcsLogManager.logConfig.name
                }
            }
            4 -> {
                val bannerController = target as BannerControllerFragment
                val fragment = argument as Fragment
                val childFragmentManager = bannerController.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                // Only enter and exit animations are set. The two zeros mean back-stack pops play
                // no animation.
                transaction.setCustomAnimations(R.anim.slide_in_top, R.anim.slide_out_top, 0, 0)
                // replace removes any fragment already in banner_parent_layout, so at most one
                // banner child sits there. The fixed tag lets it be found again by
                // findFragmentByTag.
                transaction.replace(R.id.banner_parent_layout, fragment, "BANNER_CHILD_FRAGMENT_TAG")
                // commit schedules the transaction asynchronously rather than running it at once.
                // It throws IllegalStateException if the host has already saved its state.
                transaction.commit()
            }
            5 -> {
                val bleThreadManager = target as BleThreadManager
                val runnable = argument as Runnable
                // Task 5 only forwards the runnable. The work runs on the BLE manager's executor
                // thread, not on the thread that runs this task.
                bleThreadManager.executor.execute(runnable)
            }
            6 -> {
                val tileSeenListeners = target as TileSeenListeners
                val macAddress = argument as String
                for (listener in tileSeenListeners.getIterable()) {
                    // The time is read once per listener, so listeners later in the loop can
                    // receive a slightly later timestamp for the same sighting.
                    listener.onTileSeen(macAddress, System.currentTimeMillis())
                }
            }
            7 -> {
                val triggerManager = target as GeofenceTriggerManager
                val geofenceId = argument as String
                val trustedPlaceManager = triggerManager.trustedPlaceManager
                val trustedPlace = trustedPlaceManager.getTrustedPlace(geofenceId)
                // The steps form a chain: find the place for the geofence id, fetch the triggered
                // dwell location, convert it, then find the place containing it. A null at any
                // step ends the task with no log and no session.
                if (trustedPlace != null) {
                    val dwellRepository = triggerManager.dwellRepository
                    val dwellLocation = dwellRepository.getTriggeredSmartAlertLocation()
                    if (dwellLocation != null) {
                        val location = dwellLocation.toLocation()
                        if (location != null) {
                            val currentPlace = trustedPlaceManager.getTrustedPlace(location)
                            // When the dwell location lies inside no trusted place, currentPlace
                            // is null. The safe call then yields null, which is unequal to any
                            // non-null id, so a session is started.
                            if (trustedPlace.id == currentPlace?.id) {
                                Timber.i("Do not create session if triggered separation alert matches the triggered trusted place")
                            } else {
                                val id = trustedPlace.id
                                val name = trustedPlace.getName()
                                // A place without a name gets an empty string, so
                                // SmartAlertLocation always receives a non-null name.
                                val placeName = name ?: ""
                                val latitude = trustedPlace.latitude
                                val longitude = trustedPlace.longitude
                                val radius = trustedPlace.radius
                                val smartAlertLocation = SmartAlertLocation(id, placeName, latitude, longitude, radius)
                                // If no entry time was ever stored, the trigger carries 0 as its
                                // timestamp.
                                val enterTimestamp = dwellRepository.sharedPreferences.getLong("ENTER_TIMESTAMP", 0L)
                                val trigger = SmartAlertTrigger(smartAlertLocation, enterTimestamp, "LYWX")
                                val session = triggerManager.smartAlertSessionFactory.createSession(trigger)
                                // Listeners are told about the session only after the factory has
                                // built it, and they receive that same instance.
                                triggerManager.smartAlertListeners.notifySessionStarted(session)
                            }
                        }
                    }
                }
            }
            8 -> {
                val presenter = target as SeparationAlertConfigurationPresenter
                val list = argument as List<Nothing>
                // The presenter's adapter is given the argument list as its new contents.
                presenter.listAdapter.submitList(list)
            }
            9 -> {
                val fragment = target as LirBasicReimburseMeFragment
                val startDate = argument as String
                // Binding and resources are touched only while the fragment is attached. A
                // detached fragment makes this task do nothing.
                if (fragment.isAdded) {
                    // A blank start date (empty or whitespace only) leaves the button's enabled
                    // state unchanged. The snackbar below is still shown.
                    if (!startDate.isBlank()) {
                        fragment.binding.reimburseMeButton.isEnabled = true
                        ViewUtils.setEnabledAppearance(true, fragment.binding.reimburseMeButton)
                    }
                    val anchorView = fragment.binding.reimburseMeButton
                    // The button serves only as an anchor from which Snackbar.make finds a parent
                    // to show the message in.
                    val snackbar = Snackbar.make(anchorView, anchorView.resources.getText(R.string.basic_is_on), Snackbar.LENGTH_LONG)
                    applyColorAttr(snackbar, R.attr.colorAccent)
                    snackbar.show()
                }
            }
            10 -> {
                val geofenceManager = target as AbstractGeofenceManager
                val location = argument as Location
                // The geofence is built from the location by the manager itself and then
                // registered through its geofence client.
                geofenceManager.tileGeofenceClient.addGeofence(geofenceManager.createGeofence(location))
            }
            11 -> {
                val fileCachingManager = target as FileCachingManager
                val entries = argument as List<FileCachingManager.CachedFileEntry>
                // The manifest is rebuilt from scratch: it is deleted, recreated empty, then
                // filled with every entry in the argument list.
                fileCachingManager.manifestFile.delete()
                try {
                    fileCachingManager.manifestFile.createNewFile()
                    val entryArray = entries.toTypedArray()
                    // The entries are serialized as one JSON array that replaces the whole
                    // manifest.
                    FileUtils.writeToFile(fileCachingManager.gson.toJson(entryArray), fileCachingManager.manifestFile, true)
                } catch (e: IOException) {
                    // An IOException is logged and swallowed, so the caller sees no failure. The
                    // manifest may then be left empty or missing.
                    CrashlyticsLogger.logNonFatal(e)
                    val message = "write cac e=$e"
                    Timber.e(message)
                }
            }
            12 -> {
                val manager = target as RingTileAfterActivationManager
                val state = argument as TileDetailState?
                val listener = manager.ringListener
                if (listener != null && state != null) {
                    // This mapping depends on the declaration order of TileDetailState, so
                    // reordering its constants changes which callback fires. Ordinals 1, 2 and any
                    // above 6 call nothing, as does a null state or a null listener.
                    when (state.ordinal) {
                        0 -> listener.onDisconnected()
                        3 -> listener.onConnecting()
                        4 -> listener.onConnected()
                        5 -> listener.onRinging()
                        6 -> listener.onRingFailed()
                    }
                }
            }
            13 -> {
                val repository = target as NotificationCenterRepository
                val uuid = argument as String
                val notificationDb = repository.notificationDb
                // An unknown uuid gives null, and the task then changes nothing.
                val notification = notificationDb.getNotification(uuid)
                if (notification != null) {
                    notification.read = true
                    // The changed object is written back, so the read flag is stored in the
                    // database and not only in memory.
                    notificationDb.updateNotification(notification)
                }
            }
            14 -> {
                val fragment = target as ActivationEducationFragment
                val description = argument as String
                fragment.binding.descriptionText.text = description
            }
            15 -> {
                val fragment = target as ActivationEducationFragment
                val instructions = argument as List<Nothing>
                // ViewStub.inflate works only once, because the stub removes itself from the
                // layout. A second task 15 on the same fragment view would throw.
                val instructionsBinding = TurnKeyTurnOnActivationMultipleInstructionsViewBinding.bind(
                    fragment.binding.instructionsStub.inflate()
                )
                // requireContext throws when the fragment is not attached, so this task must run
                // while it is attached.
                val context = fragment.requireContext()
                val adapter = TurnOnActivationInstructionListAdapter(
                    context,
                    instructions,
                    fragment.mediaAssetUrlHelper,
                    fragment.imageBacked,
                    fragment.htmlClickableUtil
                )
                val recyclerView = instructionsBinding.recyclerView
                recyclerView.adapter = adapter
                // A span count of 1 places one instruction per row, like a vertical list.
                recyclerView.layoutManager = GridLayoutManager(fragment.context, 1)
            }
            16 -> {
                val fragment = target as ActivationEducationFragment
                val skipClickedFunction = argument as () -> Unit
                fragment.binding.skipLayout.skipButton.visibility = View.VISIBLE
                // Setting a listener replaces any earlier one, so running this task again rebinds
                // the button to the newest function.
                fragment.binding.skipLayout.skipButton.setOnClickListener(SkipClickListener(0, skipClickedFunction))
            }
            17 -> {
                val fragment = target as TurnKeyMultipleCompatibleDeviceFragment
                val brandName = argument as String
                // The brand name is substituted into the string resource's format argument.
                fragment.binding.questionText.text = fragment.getString(R.string.turn_key_multiple_devices_question, brandName)
            }
            18 -> {
                val fragment = target as TurnKeySingleCompatibleDeviceFragment
                val brandAndName = argument as String
                fragment.binding.descriptionText.text = fragment.getString(R.string.turn_key_single_product_description, brandAndName)
                // The same text appears twice: inside the formatted description and on its own as
                // the product name.
                fragment.binding.productNameText.text = brandAndName
            }
            19 -> {
                // Here the roles are swapped compared with most tasks: the requester is the target
                // and the fragment is the argument.
                val imageRequester = target as ImageRequester
                val fragment = argument as TurnKeySingleCompatibleDeviceFragment
                val devicePhoto = fragment.binding.devicePhoto
                imageRequester.into(devicePhoto, null)
            }
            20 -> {
                val fragment = target as TurnKeyTurnOnActivationFragment
                val skipClickedFunction = argument as () -> Unit
                fragment.binding.turnKeyHeader.skipButton.visibility = View.VISIBLE
                fragment.binding.turnKeyHeader.skipButton.setOnClickListener(SkipClickListener(2, skipClickedFunction))
            }
            21 -> {
                val fragment = target as TurnKeyTurnOnActivationFragment
                val instructions = argument as List<Nothing>
                // Like task 15, this inflates a ViewStub, which can happen only once per fragment
                // view.
                val instructionsBinding = TurnKeyTurnOnActivationMultipleInstructionsViewBinding.bind(
                    fragment.binding.multipleTurnOnInstructionsStub.inflate()
                )
                val context = fragment.requireContext()
                val adapter = TurnOnActivationInstructionListAdapter(
                    context,
                    instructions,
                    fragment.mediaAssetUrlHelper,
                    fragment.imageBacked,
                    fragment.htmlClickableUtil
                )
                val recyclerView = instructionsBinding.recyclerView
                recyclerView.adapter = adapter
                recyclerView.layoutManager = GridLayoutManager(fragment.context, 1)
            }
            22 -> {
                val view = target as TurnKeyVerifyProductView
                val flow = argument as String
                // The flow string is passed on unchanged, with null as the second argument.
                view.onFlowSelected(flow, null)
            }
            23 -> {
                val view = target as NuxPostActivationChooseArchetypeView
                val archetypesMap = argument as Map<NuxPostActivationArchetype, NuxPostActivationOption>
                // The archetype map is passed straight to the view.
                view.showArchetypes(archetypesMap)
            }
            24 -> {
                val fragment = target as NuxPostActivationNonRingableTileFragment
                val tile = argument as Tile
                val requester = fragment.nodeIconHelper.getNodeImageRequester(tile)
                // The new task puts the requester in target and the fragment in argument, matching
                // the casts in task 25. Swapping them would throw ClassCastException when task 25
                // runs.
                fragment.runOnUiThread(TaskRunnable(25, requester, fragment))
            }
            25 -> {
                val requestCreator = target as ImageRequester
                val fragment = argument as NuxPostActivationNonRingableTileFragment
                val tileImageView = fragment.binding.tileImageView
                // The image is loaded into the tile view through the requester built in task 24.
                requestCreator.into(tileImageView, null)
            }
            26 -> {
                val fragment = target as NuxPostActivationReverseRingFragment
                val skipClickedFunction = argument as () -> Unit
                // The loading indicator is hidden before the skip button appears.
                fragment.binding.skipLayout.loadingIndicator.visibility = View.GONE
                fragment.binding.skipLayout.skipButton.visibility = View.VISIBLE
                fragment.binding.skipLayout.skipButton.setOnClickListener(SkipClickListener(3, skipClickedFunction))
            }
            27 -> {
                val fragment = target as NuxPostActivationRingTileFragment
                val tileUuid = argument as String
                val interactionListener = fragment.interactionListener
                // If the fragment has no interaction listener, the ring request is silently
                // skipped.
                interactionListener?.onRingRequestedFromTile(tileUuid)
            }
            28 -> {
                val fragment = target as NuxPostActivationRingTileFragment
                val skipClickedFunction = argument as () -> Unit
                // The loading indicator is hidden before the skip button appears.
                fragment.binding.skipLayout.loadingIndicator.visibility = View.GONE
                fragment.binding.skipLayout.skipButton.visibility = View.VISIBLE
                fragment.binding.skipLayout.skipButton.setOnClickListener(SkipClickListener(4, skipClickedFunction))
            }
            else -> {
                // This branch handles ids 0, 1, negative ids and any id above 28. Every one of
                // those ids must carry an ImageRequester target and a ring-tile fragment argument.
                val imageRequester = target as ImageRequester
                val fragment = argument as NuxPostActivationRingTileFragment
                val tileImageView = fragment.binding.tileImageView
                imageRequester.into(tileImageView, null)
            }
        }
    }

}
