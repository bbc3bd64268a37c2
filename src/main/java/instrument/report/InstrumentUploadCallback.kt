/*
 * Handles the reply to an instrument upload. The payload is a single InstrumentData for _kind 0
 * and a list of ErrorReportData otherwise. That data is cleared only when the response confirms
 * success.
 */
package instrument.report

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class InstrumentUploadCallback(val payload: Any?, val _kind: Int) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val jsonObject = response.jsonObject
        // A non-null error blocks clearing even if the JSON reports success.
        val error = response.error
        when (_kind) {
            0 -> {
                val data = payload as InstrumentData
                try {
                    // data.clear() is reached only when there is no error and "success" is
                    // true. A missing or non-boolean field throws JSONException, which is
                    // swallowed, so nothing is cleared.
                    if (error == null && jsonObject != null && jsonObject.getBoolean("success")) {
                        data.clear()
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                val validReports = payload as ArrayList<ErrorReportData>
                try {
                    // getBoolean runs before the loop, so a JSONException leaves every report
                    // intact, never just some of them. An empty list clears nothing.
                    if (error == null && jsonObject != null && jsonObject.getBoolean("success")) {
                        for (errorReportData in validReports) {
                            errorReportData.clear()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
