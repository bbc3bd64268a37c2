/*
 * Opens the app's ObjectBox store with staged recovery: a normal build, then a build from the
 * previous commit, then a wipe of the objectbox folder under filesDir and a fresh build. The crash
 * referee is told of each successful open, each reset and each database exception reported after
 * opening. handleDbException is installed as the store's listener only after the build, so
 * failures while opening are handled inside buildBoxStore instead.
 */
package com.pelsaza.android.data.objectbox

import android.content.Context
import android.os.Looper
import com.garnoto.tile.database.objectbox.MyObjectBox
import com.pelsaza.android.log.CrashlyticsLogger
import io.objectbox.BoxStore
import java.io.File
import timber.log.Timber

internal object ObjectBoxModule {

    @JvmName("provideContext\$tile_android_data_release")
    internal fun provideContext(context: Context): Context = context

    @JvmName("provideBoxStore\$tile_android_data_release")
    internal fun provideBoxStore(
        context: Context,
        crashReferee: ObjectBoxDbCrashReferee
    ): BoxStore {
        // Opening on the main thread is only reported, as a logged non-fatal exception; the build
        // still goes ahead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.w("ObjectBox initialization on main thread")
            CrashlyticsLogger.logException(IllegalAccessException("ObjectBox initialization on main thread"))
        }
        val boxStore = buildBoxStore(context, crashReferee)
        boxStore.setDbExceptionListener { e -> handleDbException(crashReferee, context, e) }
        // This line is reached only after some build succeeded, because a failed rebuild rethrows.
        // So the referee hears of every good open.
        crashReferee.onSuccessfulDbInitialization()
        return boxStore
    }

    /**
     * The BoxStore's DbExceptionListener (adapters/CallbackAdapter.onDbException runs it too).
     */
    fun handleDbException(crashReferee: ObjectBoxDbCrashReferee, context: Context, e: Exception) {
        Timber.d(e)
        // Files are deleted only when the referee's onDbCrash returns true; otherwise the
        // exception is just logged.
        if (crashReferee.onDbCrash()) {
            deleteDb(context, crashReferee)
        }
    }

    private fun buildBoxStore(
        context: Context,
        crashReferee: ObjectBoxDbCrashReferee
    ): BoxStore {
        return MyObjectBox.builder()
            .androidContext(context)
            .maxReaders(256)
            .validateOnOpen(3)
            .run {
                // Falls back to the previous commit; if that fails too, the database is wiped and rebuilt
                try {
                    build()
                } catch (e: RuntimeException) {
                    CrashlyticsLogger.logException(e)
                    Timber.w("RuntimeException. Trying previous commit...")
                    // usePreviousCommit changes this same builder, so the retry keeps the context,
                    // the 256 readers and the validation setting.
                    usePreviousCommit()
                    try {
                        build()
                    } catch (e: RuntimeException) {
                        Timber.d(e)
                        // The files are wiped and a fresh store is built from an empty directory.
                        deleteDb(context, crashReferee)
                        // A new builder is used, so the previous-commit option is not carried
                        // over; if this build throws too, the exception leaves provideBoxStore.
                        MyObjectBox.builder()
                            .androidContext(context)
                            .maxReaders(256)
                            .validateOnOpen(3)
                            .build()
                    }
                }
            }
    }

    private fun deleteDb(
        context: Context,
        crashReferee: ObjectBoxDbCrashReferee
    ) {
        Timber.w("Delete ObjectBox database due to exception")
        CrashlyticsLogger.log("deleteDb")
        val boxDirectory = File(context.filesDir.path, "objectbox")
        if (boxDirectory.exists()) {
            // The result is only logged, so a partial delete still goes on to onDbReset.
            val deleteResult = boxDirectory.deleteRecursively()
            CrashlyticsLogger.log("deleteRecursively: deleteResult=$deleteResult")
        }
        CrashlyticsLogger.log("deleteDb complete")
        // onDbReset runs even when the directory was absent and nothing was deleted.
        crashReferee.onDbReset()
    }

}
