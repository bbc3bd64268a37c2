/*
 * Checks Bluetooth permissions, gates audio modes and adjusts PendingIntent flags, each choosing
 * its behavior by whether the device runs Android 12 (S) or later. On S and later, each Bluetooth
 * check asks for its own permission (scan, connect or advertise). On earlier versions, all three
 * check the single legacy BLUETOOTH permission.
 */
package com.garnoto.tile.utils

import android.app.PendingIntent
import android.content.Context
import android.media.AudioManager
import android.os.Build
import com.pelsaza.utils.GeneralUtils

class AppTargetSdk31HelperImpl : AppTargetSdkHelper {

    /**
     * Below S, all three checks test the same BLUETOOTH permission, so the result equals that one
     * check.
     */
    override fun hasAllBluetoothPermissions(context: Context): Boolean {
        return (hasScanPermission(context)
            && hasConnectPermission(context)
            && hasAdvertisePermission(context))
    }

    override fun isAtLeastSdk31(): Boolean {
        return isSdk31OrLater()
    }

    override fun isAudioModeAllowed(context: Context): Boolean {
        return if(isSdk31OrLater()) {
            with(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager) {
                // The mode is read when the call is made, so during a phone call (MODE_IN_CALL)
                // this returns false.
                mode !in blockedAudioModes
            }
        } else {
            super.isAudioModeAllowed(context)
        }
    }

    override fun hasScanPermission(context: Context): Boolean {
        return if (isSdk31OrLater()) {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH_SCAN")
        } else {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH")
        }
    }

    override fun hasConnectPermission(context: Context): Boolean {
        return if (isSdk31OrLater()) {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH_CONNECT")
        } else {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH")
        }
    }

    override fun hasAdvertisePermission(context: Context): Boolean {
        return if(isSdk31OrLater()) {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH_ADVERTISE")
        } else {
            GeneralUtils.hasPermission(context, "android.permission.BLUETOOTH")
        }
    }

    // Adds a mutability flag when none is set, as required on Android 12 and later
    override fun adjustPendingIntentFlags(flags: Int): Int {
        var newFlags = flags
        // For example, on S and later, flags 0 become FLAG_IMMUTABLE, and FLAG_UPDATE_CURRENT
        // becomes FLAG_UPDATE_CURRENT or FLAG_MUTABLE. Flags that already carry either mutability
        // bit come back unchanged, and so does anything below S.
        if(isSdk31OrLater() &&
            (newFlags and PendingIntent.FLAG_IMMUTABLE) != PendingIntent.FLAG_IMMUTABLE &&
            (newFlags and PendingIntent.FLAG_MUTABLE) != PendingIntent.FLAG_MUTABLE) {
            newFlags = if(newFlags == 0) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                newFlags or PendingIntent.FLAG_MUTABLE
            }
        }
        return newFlags
    }

    /**
     * This compares the device's runtime SDK_INT, not the app's target SDK.
     */
    fun isSdk31OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
