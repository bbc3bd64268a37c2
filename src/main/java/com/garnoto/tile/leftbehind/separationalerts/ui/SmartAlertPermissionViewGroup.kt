package com.garnoto.tile.leftbehind.separationalerts.ui

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.garnoto.tile.R
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import timber.log.Timber
import javax.inject.Inject

/**
 * The list of permissions smart alerts need, one row each, kept current by
 * SmartAlertPermissionsPresenter. A tap on a row opens the system screen that changes it.
 */
class SmartAlertPermissionViewGroup(context: Context, attrs: AttributeSet?) :
    Hilt_SmartAlertPermissionViewGroup(context, attrs), SmartAlertPermissionsView {

    // Both are set by injection from the Hilt_ constructor, so they carry no initializer here.
    @Inject lateinit var permissionHelper: ActivityRecognitionPermissionHelper

    @Inject lateinit var presenter: SmartAlertPermissionsPresenter

    init {
        orientation = VERTICAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        presenter.locationConnectionChangedManager.addListener(presenter.listener)
        presenter.bleConnectionChangedManager.addListener(presenter.listener)
        // The registry replays the events up to the current state, so a late observer still
        // builds the list.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(presenter.lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(presenter.lifecycleObserver)
        presenter.locationConnectionChangedManager.removeListener(presenter.listener)
        presenter.bleConnectionChangedManager.removeListener(presenter.listener)
        presenter.unbindView()
        super.onDetachedFromWindow()
    }

    override fun addItem(item: SmartAlertPermissionItem) {
        val row = LayoutInflater.from(context).inflate(R.layout.item_smart_alert_permission, this, false)
        row.findViewById<ImageView>(R.id.permission_icon).setImageResource(item.icon)
        row.findViewById<TextView>(R.id.permission_title).setText(item.title)
        row.findViewById<TextView>(R.id.permission_status).setText(item.status)
        row.setOnClickListener { openSettings(item) }
        addView(row)
    }

    override fun clearItems() {
        removeAllViews()
    }

    /**
     * Opens where the user can change the item; the list is rebuilt when the screen resumes.
     */
    private fun openSettings(item: SmartAlertPermissionItem) {
        try {
            when (item.type) {
                SmartAlertPermissionItem.Type.LOCATION ->
                    if (LocationUtils.isLocationEnabled(context)) {
                        AndroidSystemPermissionHelper.openAppSettings(context)
                    } else {
                        LocationUtils.openLocationSettings(context)
                    }
                SmartAlertPermissionItem.Type.BLUETOOTH ->
                    context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                SmartAlertPermissionItem.Type.NOTIFICATION ->
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    )
                SmartAlertPermissionItem.Type.MOTION ->
                    AndroidSystemPermissionHelper.openAppSettings(context)
            }
        } catch (e: Exception) {
            // A missing settings screen or a refused Bluetooth request leaves the row as it is.
            Timber.w(e, "cannot open settings for ${item.type}")
        }
    }
}
