/*
 * Shows an error dialog describing a Throwable, and both callbacks set on the builder end the
 * activity with finish().
 */
@file:JvmName("Tile2DFindFragmentHelperKt")

package com.pelsaza.android.ar

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R

fun showErrorDialog(activity: Activity, exception: Throwable): Dialog {
    // E.g. an IOException with no message yields "IOException: Exception encountered"; a non-null
    // message replaces the fallback text.
    val exceptionMessage = "${exception::class.java.simpleName}: " +
            (exception.message ?: "Exception encountered")
    val builder = MaterialDialog.Builder(activity)
    builder.l(R.string.error)
    builder.b(exceptionMessage)
    builder.j(R.string.exit)
    builder.C = false
    builder.y = MaterialDialog.SingleButtonCallback { _, _ -> activity.finish() }
    builder.c2 = DialogInterface.OnDismissListener { activity.finish() }
    // The dialog is already showing when returned.
    return MaterialDialog(builder)
        .apply { show() }
}
