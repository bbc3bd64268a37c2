/*
 * Runs one of several behaviours chosen by the constructor's kind. In a(), kinds 7 to 22 react to
 * a feature being enabled: they switch on parts of the Facebook SDK, upload stored crash-shield
 * and error reports, or install crash and ANR handlers. Kind 7 feeds back into the class by
 * passing new instances of kinds 20, 21 and 22 to the gatekeeper check, so those reporter branches
 * run later as callbacks. Many branches skip work for a class that CrashShieldHandler already
 * marks as crashing, and hand any Throwable to CrashShieldHandler so it does not escape.
 * Separately, b() applies a sign-preserving piecewise power curve for kinds 0 and 1, apply() turns
 * a CrashlyticsReport into UTF-8 JSON bytes, and then() returns a fixed value.
 */
package facebook.init

import android.util.Log
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import callbacks.CloudBridgeSettingsCallback
import coil.EventListener
import com.bratavia.berbixverify.util.CameraSource
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.`FeatureManager$checkFeature$1`
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.platforminfo.LibraryVersionComponent
import app.util.sorting.SwitchComparator
import filters.ReportFileFilter
import instrument.report.InstrumentUploadCallback
import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tasks.SdkTaskRunnable

/**
 * Shared implementation of several single-method interfaces; [kind] selects
 * which behaviour runs.
 */
class FacebookFeatureCallback(private val kind: Int) : DoubleFunction, Function<Any?, Any?>, EventListener.Factory,
    CameraSource.AutoFocusCallback, CameraSource.ShutterCallback, FeatureManager.Callback,
    TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Any?>, Transformer<Any?, Any?>,
    Continuation<Any?, Any?>
{
    /**
     * Only acts when enabled is true, except kind 19, which also handles false; every other kind
     * ignores a false value. Any kind that is not one of the named constants, including 0, 1 and
     * 12, falls into the last branch and runs the ANR setup.
     */
    override fun a(enabled: Boolean)
    {
        when (kind)
        {
            FEATURE_INSTRUMENT ->
            {
                // The three reporter checks are registered only when UserSettingsManager.b() also
                // returns true. Each one passes a fresh FacebookFeatureCallback whose kind (20, 21
                // or 22) routes the result back into this method's reporter branches.
                if (enabled && UserSettingsManager.b())
                {
                    // check each reporter feature once the gatekeepers are loaded
                    FetchedAppGateKeepersManager.c(
                        `FeatureManager$checkFeature$1`(
                            FacebookFeatureCallback(FEATURE_ENABLE_CRASH_REPORTER),
                            FeatureManager.Feature.CrashReport
                        )
                    )
                    FetchedAppGateKeepersManager.c(
                        `FeatureManager$checkFeature$1`(
                            FacebookFeatureCallback(FEATURE_ENABLE_ERROR_REPORTER),
                            FeatureManager.Feature.ErrorReport
                        )
                    )
                    FetchedAppGateKeepersManager.c(
                        `FeatureManager$checkFeature$1`(
                            FacebookFeatureCallback(FEATURE_ENABLE_ANR_REPORTER),
                            FeatureManager.Feature.AnrReport
                        )
                    )
                }
            }
            FEATURE_APP_EVENTS ->
            {
                // register the app events start callback and load the app settings
                if (enabled && !CrashShieldHandler.isObjectCrashing(AppEventsManager::class.java))
                {
                    // Failures inside are passed to CrashShieldHandler with AppEventsManager as
                    // the owner, so an exception here does not propagate to the caller of a().
                    try
                    {
                        val rulesTask = `AppEventsManager$start$1`()

                        // call to add to settings list
                        FetchedAppSettingsManager.f.add(rulesTask)

                        // call to load the app settings
                        FetchedAppSettingsManager.c()
                    }
                    catch (thr: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(thr, AppEventsManager::class.java)
                    }
                }
            }
            // The SDK flags in kinds 9 to 11 are only ever set to true here; a false value leaves
            // whatever was set before.
            FEATURE_SDK_FLAG_M ->
            {
                // set FacebookSdk.m to true if enabled
                if (enabled)
                {
                    FacebookSdk.m = true
                }
            }
            FEATURE_SDK_FLAG_N ->
            {
                // set FacebookSdk.n to true if enabled
                if (enabled)
                {
                    FacebookSdk.n = true
                }
            }
            FEATURE_SDK_FLAG_O ->
            {
                // set FacebookSdk.o to true if enabled
                if (enabled)
                {
                    FacebookSdk.o = true
                }
            }
            FEATURE_AAM ->
            {
                if (enabled)
                {
                    if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer::class.java))
                    {
                        // The inner catch drops an Exception from handing SdkTaskRunnable(6) to
                        // the FacebookSdk.d() executor. The outer catch only sees other
                        // Throwables, such as Errors, and reports them against MetadataIndexer.
                        try
                        {
                            try
                            {
                                FacebookSdk.d().execute(SdkTaskRunnable(6))
                            }
                            catch (e: Exception)
                            {
                                // a task that cannot be scheduled is skipped
                            }
                        }
                        catch (thr: Throwable)
                        {
                            CrashShieldHandler.handleThrowable(thr, MetadataIndexer::class.java)
                        }
                    }
                }
            }
            FEATURE_RESTRICTIVE_DATA_FILTER ->
            {
                // enable the restrictive data manager
                if (enabled && !CrashShieldHandler.isObjectCrashing(RestrictiveDataManager::class.java))
                {
                    try
                    {
                        // The flag is set before RestrictiveDataManager.a.b() is called, so it is
                        // already true while that call runs, and a throw from the call leaves it
                        // true.
                        RestrictiveDataManager.b = true

                        RestrictiveDataManager.a.b()
                    }
                    catch (thr: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(thr, RestrictiveDataManager::class.java)
                    }
                }
            }
            FEATURE_MODEL_REQUEST ->
            {
                if (enabled && !CrashShieldHandler.isObjectCrashing(ModelManager::class.java))
                {
                    try
                    {
                        // Same scheduling pattern as kind 13, with SdkTaskRunnable(12) and
                        // ModelManager as the owner for reported failures.
                        val task = SdkTaskRunnable(12)
                        try
                        {
                            FacebookSdk.d().execute(task)
                        }
                        catch (e: Exception)
                        {
                            // a task that cannot be scheduled is skipped
                        }
                    }
                    catch (thr: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(thr, ModelManager::class.java)
                    }
                }
            }
            FEATURE_EVENT_DEACTIVATION ->
            {
                // enable the event deactivation manager
                if (enabled && !CrashShieldHandler.isObjectCrashing(EventDeactivationManager::class.java))
                {
                    try
                    {
                        // As with kind 14, the flag is set first and stays true even if
                        // EventDeactivationManager.a.a() throws.
                        EventDeactivationManager.b = true

                        EventDeactivationManager.a.a()
                    }
                    catch (thr: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(thr, EventDeactivationManager::class.java)
                    }
                }
            }
            FEATURE_IAP_LOGGING ->
            {
                // call to enable IAP logging
                if (enabled && !CrashShieldHandler.isObjectCrashing(InAppPurchaseManager::class.java))
                {
                    try
                    {
                        // b is set before InAppPurchaseManager.a() runs; a throw from a() is
                        // reported against InAppPurchaseManager and leaves b set.
                        InAppPurchaseManager.b.set(true)

                        InAppPurchaseManager.a()
                    }
                    catch (thr: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(thr, InAppPurchaseManager::class.java)
                    }
                }
            }
            FEATURE_CLOUD_BRIDGE ->
            {
                // request the CloudBridge settings if enabled
                if (enabled)
                {
                    val tag = AppEventsCAPIManager.b
                    val loggingBehavior = LoggingBehavior.APP_EVENTS
                    // Example: if FacebookSdk.b() returns "123", the request path is
                    // "123/cloudbridge_settings" and the request is sent by graphRequest.d().
                    try
                    {
                        // FacebookSdk.b() is placed as its own path segment before cloudbridge_settings.
                        // The response goes to CloudBridgeSettingsCallback(0).
                        val graphRequest = GraphRequest(
                            null,
                            "${FacebookSdk.b()}/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            CloudBridgeSettingsCallback(0),
                            32
                        )

                        FacebookSdk.j(loggingBehavior)

                        graphRequest.d()
                    }
                    catch (e : JSONException)
                    {
                        e.stackTraceToString()
                        FacebookSdk.j(loggingBehavior)
                    }
                }
            }
            // Kind 19 is the only branch that acts on both values, writing CodelessManager.f to
            // match enabled. If CodelessManager is flagged as crashing, neither value is written.
            FEATURE_CODELESS_EVENTS ->
            {
                // enable/disable codeless
                if (enabled)
                {
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java))
                    {
                        try
                        {
                            CodelessManager.f.set(true)
                        }
                        catch (thr: Throwable)
                        {
                            CrashShieldHandler.handleThrowable(thr, CodelessManager::class.java)
                        }
                    }
                }
                else
                {
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java))
                    {
                        try
                        {
                            CodelessManager.f.set(false)
                        }
                        catch (thr: Throwable)
                        {
                            CrashShieldHandler.handleThrowable(thr, CodelessManager::class.java)
                        }
                    }
                }
            }
            FEATURE_ENABLE_CRASH_REPORTER ->
            {
                if (enabled)
                {
                    // Locking on CrashHandler.b makes the check of CrashHandler.c and the install
                    // happen as one step, so two concurrent calls cannot each install a handler.
                    synchronized(CrashHandler.b) {
                        if (UserSettingsManager.b())
                        {
                            // This runs under the lock on every enabled call when
                            // UserSettingsManager.b() is true, even if a handler is already
                            // installed.
                            CrashHandler.Companion.a()
                        }
                        // A second enable call finds CrashHandler.c set and only logs a warning,
                        // leaving the existing handler in place.
                        if (CrashHandler.c != null)
                        {
                            // Already enabled
                            Log.w("com.facebook.internal.instrument.crashreport.CrashHandler", "Already enabled!")
                        } else
                        {
                            // The current default handler is read first and passed to the new
                            // CrashHandler before that CrashHandler replaces it as the default.
                            val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.c = CrashHandler(currentHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                        }
                    }
                    // Crash-shield setup runs whether or not a handler was just installed.
                    // ExceptionAnalyzer.a and CrashShieldHandler.b are set even when the upload
                    // below is skipped.
                    if (FeatureManager.c(FeatureManager.Feature.CrashShield))
                    {
                        ExceptionAnalyzer.a = true
                        if (UserSettingsManager.b() && !Utility.x())
                        {
                            // Send crash_shield instrumentation report
                            val reportFolder: File? = InstrumentUtility.b()
                            // A missing report folder gives an empty array, so no requests are
                            // built and nothing is sent.
                            val reports = reportFolder?.listFiles(ReportFileFilter(2)) ?: emptyArray()
                            val validReports = ArrayList<GraphRequest>()
                            for (r in reports)
                            {
                                val report = InstrumentData(r)
                                // Only files whose InstrumentData.b() is true become requests; a
                                // JSONException while building the parameters drops just that
                                // report.
                                if (report.b()) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", report.toString())
                                        val postReqParam = params
                                        // Example: if FacebookSdk.b() returns "42", each report is
                                        // posted to "42/instruments" with a single crash_shield
                                        // parameter holding report.toString().
                                        val graphPath = java.lang.String.format(
                                            "%s/instruments",
                                            FacebookSdk.b()
                                        )
                                        // On Success to process the request
                                        val graphResponseCb: GraphRequest.Callback = InstrumentUploadCallback(report, 0)
                                        val request = GraphRequest.h(null, graphPath, postReqParam,  graphResponseCb)
                                        validReports.add(request)
                                    } catch (e : JSONException) {}
                                }
                            }
                            // All requests go out as one GraphRequestBatch on the FacebookSdk.d()
                            // executor; with no valid reports the batch is never created.
                            if (validReports.isNotEmpty()) {
                                val requests = GraphRequestBatch(validReports)
                                Validate.c(requests)
                                val task = GraphRequestAsyncTask(requests)
                                task.executeOnExecutor(FacebookSdk.d())
                            }
                        }
                        CrashShieldHandler.b = true
                    }
                    // ThreadCheck is tested independently of CrashShield, so either flag can be on
                    // without the other.
                    if (FeatureManager.c(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckHandler.a = true
                    }
                }
            }
            FEATURE_ENABLE_ERROR_REPORTER ->
            {
                // This needs the same conditions as the crash-shield upload: enabled,
                // UserSettingsManager.b() true and Utility.x() false.
                if (enabled && UserSettingsManager.b() && !Utility.x())
                {
                    val reportFolder = InstrumentUtility.b()
                    val reports: Array<File> =
                        if (reportFolder == null) emptyArray() else reportFolder.listFiles(ReportFileFilter(4))

                    val validReports = ArrayList<ErrorReportData>()
                    for (r in reports) {
                        // keep only reports that have both fields set
                        val report = ErrorReportData(r)
                        if (report.b != null && report.c != null) {
                            validReports.add(report)
                        }
                    }
                    // After sorting with SwitchComparator(7), at most the first
                    // ERROR_REPORT_THRESHOLD entries are sent. With 1,200 valid reports, indices 0
                    // to 999 go into the JSON array and the loop stops at index 1,000.
                    validReports.sortWith(SwitchComparator(7))

                    val reportsToSend = JSONArray()
                    for (i in validReports.indices) {
                        if (i >= ERROR_REPORT_THRESHOLD) {
                            break
                        }
                        reportsToSend.put(validReports[i])
                    }

                    // InstrumentUtility.f is called with the "error_reports" type whether or not
                    // any report survived the filter.
                    InstrumentUtility.f(
                        INSTRUMENT_TYPE_ERROR_REPORT,
                        reportsToSend,
                        InstrumentUploadCallback(validReports, 1)
                    )
                }
            }
            else -> // FEATURE_ENABLE_ANR_REPORTER
            {
                if (enabled) {
                    // Locking on the ANRHandler class serializes setup.
                    // ANRHandler.a.getAndSet(true) lets only the first call get past, so the
                    // detector below is scheduled at most once even if this branch runs again.
                    synchronized(ANRHandler::class.java)
                    {
                        if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java))
                        {
                            // These returns leave a() entirely, not just the synchronized block.
                            return
                        }
                        try {
                            val isHandlerEnabled = ANRHandler.a.getAndSet(true)

                            if (isHandlerEnabled) {
                                return
                            }
                            // ANRHandler.a() is only reached on the first setup that gets past the
                            // getAndSet check.
                            if (UserSettingsManager.b() == true) {
                                ANRHandler.a()
                            }
                            if (CrashShieldHandler.isObjectCrashing(ANRDetector::class.java)) {
                                return
                            }
                            try {
                                // ANRDetector.d runs immediately and then every 500 milliseconds
                                // on ANRDetector.b. A failure to schedule is reported against
                                // ANRDetector, and ANRHandler.a stays true.
                                ANRDetector.b.scheduleAtFixedRate(
                                    ANRDetector.d, 0L, 500L, TimeUnit.MILLISECONDS
                                )
                            } catch (t: Throwable) {
                                CrashShieldHandler.handleThrowable(t, ANRDetector::class.java)
                            }
                        } catch (t: Throwable) {
                            CrashShieldHandler.handleThrowable(t, ANRHandler::class.java)
                        }
                    }
                }
            }
        }

    }

    /**
     * o must be a CrashlyticsReport; any other type makes the cast throw ClassCastException.
     */
    override fun apply(o: Any?): Any?
    {
        // serializes a crash report to UTF-8 JSON bytes
        val report = o as CrashlyticsReport
        return CrashlyticsReportJsonTransform.a.b(report).toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Kinds 0 and 1 apply a piecewise curve to the magnitude and restore the sign with copySign;
     * every other kind returns d unchanged. Example for kind 1: d = -0.02 is below 0.04045 in
     * magnitude, so the result is -(0.07739938080495357 × 0.02) ≈ -0.001548. For kind 0, d = 0.001
     * lies under 0.0031308049535603718, giving 0.001 / 0.07739938080495357 ≈ 0.01292.
     */
    override fun b(d: Double): Double
    {
        when (kind)
        {
            0 ->
            {
                val abs = if (d < 0.0) -d else d
                return Math.copySign(
                    if (abs >= 0.0031308049535603718)
                        (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        abs / 0.07739938080495357,
                    d
                )
            }
            1 ->
            {
                val abs = if (d < 0.0) -d else d
                return Math.copySign(
                    if (abs >= 0.04045)
                        Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * abs,
                    d
                )
            }
        }
        return d
    }

    /**
     * Ignores the task and always returns 403.
     */
    override fun then(task: Task<Any?>): Any?
    {
        return 403
    }

    companion object
    {
        // These are the kinds a() handles by name. There is no constant for 12 or for values below
        // 7, so those kinds reach the ANR branch.
        private const val FEATURE_INSTRUMENT = 7
        private const val FEATURE_APP_EVENTS = 8
        private const val FEATURE_SDK_FLAG_M = 9
        private const val FEATURE_SDK_FLAG_N = 10
        private const val FEATURE_SDK_FLAG_O = 11
        private const val FEATURE_AAM = 13
        private const val FEATURE_RESTRICTIVE_DATA_FILTER = 14
        private const val FEATURE_MODEL_REQUEST = 15
        private const val FEATURE_EVENT_DEACTIVATION = 16
        private const val FEATURE_IAP_LOGGING = 17
        private const val FEATURE_CLOUD_BRIDGE = 18
        private const val FEATURE_CODELESS_EVENTS = 19
        private const val FEATURE_ENABLE_CRASH_REPORTER = 20
        private const val FEATURE_ENABLE_ERROR_REPORTER = 21
        private const val FEATURE_ENABLE_ANR_REPORTER = 22

        // This is the upper bound on error reports packed into one upload.
        // INSTRUMENT_TYPE_ERROR_REPORT names that upload when it is passed to InstrumentUtility.f.
        private const val ERROR_REPORT_THRESHOLD = 1000
        private const val INSTRUMENT_TYPE_ERROR_REPORT = "error_reports"
    }
}
