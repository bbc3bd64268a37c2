/*
 * Connects the API, event logger and presenter, and holds the V1Manager for the current directive.
 * startFlow asks the API to create a session. Errors from that call and from exitFlow go through
 * reportError, which submits the error, flushes the logger and then shows the error.
 */
package com.bratavia.berbixverify.managers

import android.content.Context
import com.bratavia.berbixverify.BrataviaAPI
import com.bratavia.berbixverify.BrataviaConfiguration
import com.bratavia.berbixverify.BrataviaEventLogger
import com.bratavia.berbixverify.BrataviaEventType
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.V1Theme
import com.bratavia.berbixverify.exceptions.BrataviaError
import com.bratavia.berbixverify.exceptions.UserExitError
import java.util.Locale

class BrataviaStateManager constructor(private val context: Context,
                                     private val presenter: BrataviaUIPresenter,
                                     configuration: BrataviaConfiguration) : BrataviaStateDelegate {

    /**
     * Uses the first configured locale and falls back to the JVM default if reading it throws.
     */
    private val locale = try {
        context.resources.configuration.locales[0]
    } catch (e: Exception) {
        Locale.getDefault()
    }

    /**
     * The app's label, or "UNKNOWN" if loading it throws, is passed to the API with the locale.
     */
    private val api = BrataviaAPI(this, try {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    } catch (e: Exception) {
        "UNKNOWN"
    }, locale, configuration)

    private val eventLogger = BrataviaEventLogger(api)

    /**
     * Null until the first directive arrives; each directive replaces it.
     */
    var manager: V1Manager? = null

    override fun logEvent(eventType: BrataviaEventType) {
        eventLogger.log(eventType, null)
    }

    override fun handleDirective(directiveResponse: DirectiveResponse, theme: V1Theme) {
        val newManager = V1Manager(api, presenter, directiveResponse, theme, eventLogger)
        manager = newManager
        // The manager is stored before the presenter sees it, and prepare always runs before show.
        presenter.prepareDirective(directiveResponse, newManager)
        presenter.showDirective(directiveResponse, newManager)
    }


    /**
     * USER_EXIT is logged before the error path so that the flush in reportError sends it.
     */
    fun exitFlow() {
        logEvent(BrataviaEventType.USER_EXIT)
        reportError(UserExitError)
    }

    fun reportError(error: BrataviaError) {
        api.submitError(error)
        eventLogger.send("flush")
        presenter.showError(error)
    }

    fun startFlow() {
        api.createSession { error: BrataviaError -> reportError(error) }
    }
}
