package com.pelsaza.android.data.objectbox

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelsaza.android.log.CrashlyticsLogger
import timber.log.Timber

private const val PREFS_OBJECT_BOX_CRASH_REFEREE = "prefs_object_box_crash_referee"
private const val PREF_CRASH_SCORE = "crash_score"
private const val SCORE_THRESHOLD_FOR_DB_RESET = 5

/**
 * Keeps a crash score in SharedPreferences, so the count survives process restarts.
 */
class ObjectBoxDbCrashReferee(appContext: Context) {
    private val sharedPrefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_OBJECT_BOX_CRASH_REFEREE, Context.MODE_PRIVATE)

    private fun getCrashScore(): Int {
        return sharedPrefs.getInt(PREF_CRASH_SCORE, 0)
    }

    private fun setCrashScore(score: Int) {
        sharedPrefs.edit {
            putInt(PREF_CRASH_SCORE, score)
        }
    }

    /**
     * When we detect a serious fatal exception we call this method to update our score and
     * get the answer to the question: is it time to reset the database?
     */
    fun onDbCrash(): Boolean {
        setCrashScore(getCrashScore() + 2) // crash score += 2
        CrashlyticsLogger.log("crashScore increment: ${getCrashScore()}")

        // Crashes add 2 and successful starts subtract 1. Three crashes in a row reach 6, which
        // exceeds 5 and triggers a reset. Strictly alternating crash and success reaches 6 on the
        // fifth crash.
        val shouldResetDb = getCrashScore() > SCORE_THRESHOLD_FOR_DB_RESET
        if (shouldResetDb) Timber.e("CrashReferee: Too many crashes: crashScore=${getCrashScore()}")

        return shouldResetDb
    }

    /**
     * If the boolean answer from `onDbCrash()` is yes, then we
     * call this method after we have erased the database.
     */
    fun onDbReset() {
        setCrashScore(0) // reset crash score to 0
        CrashlyticsLogger.log("crashScore reset: ${getCrashScore()}")
    }

    /**
     * We call this method when the database seems to start successfully. It lowers the
     * crash score by one while it is above zero.
     */
    fun onSuccessfulDbInitialization() {
        // The score never goes below zero, so successes cannot bank credit against later crashes.
        if (getCrashScore() > 0) {
            setCrashScore(getCrashScore() - 1) // decrement crash score by 1
            CrashlyticsLogger.log("crashScore decrement: ${getCrashScore()}")
        }
    }
}
