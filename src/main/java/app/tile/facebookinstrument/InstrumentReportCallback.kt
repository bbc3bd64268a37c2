/*
 * Handles the Graph API reply to an instrument report upload. When the reply has no error and its
 * JSON field success is true, every InstrumentData in validReports is cleared; otherwise the
 * reports are left as they were. Type 0 wraps this in CrashShieldHandler checks for ANRHandler;
 * any other type runs the same check without them.
 */
package app.tile.facebookinstrument

import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException
import org.json.JSONObject

class InstrumentReportCallback(val validReports: List<*>, val type: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        val jsonObject: JSONObject? = response.jsonObject
        val error: FacebookRequestError? = response.error
        when (type) {
            0 -> {
                // If ANRHandler is flagged as crashing, the reply is ignored and no report is
                // cleared.
                if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) return
                try {
                    // getBoolean throws JSONException when success is missing or not a boolean;
                    // that exception is swallowed and the reports stay.
                    if (error == null && jsonObject != null && jsonObject.getBoolean("success") == true) {
                        for (instrumentData in validReports as List<InstrumentData>) {
                            instrumentData.clear()
                        }
                    }
                } catch (e: JSONException) {
                } catch (t: Throwable) {
                    // Any other failure goes to CrashShieldHandler under ANRHandler instead of
                    // propagating.
                    CrashShieldHandler.handleThrowable(t, ANRHandler::class.java)
                }
            }
            else -> {
                try {
                    // Only JSONException is caught here, so other throwables reach the caller.
                    if (error == null && jsonObject != null && jsonObject.getBoolean("success") == true) {
                        for (instrumentData in validReports as List<InstrumentData>) {
                            instrumentData.clear()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
