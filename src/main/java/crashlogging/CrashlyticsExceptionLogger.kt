package crashlogging

import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records logged exceptions with Crashlytics as non-fatal reports.
 */
class CrashlyticsExceptionLogger(private val crashlytics: FirebaseCrashlytics) : LoggedExceptionDelegate {
    override fun logException(tr: Throwable) {
        crashlytics.recordException(tr)
    }
}
