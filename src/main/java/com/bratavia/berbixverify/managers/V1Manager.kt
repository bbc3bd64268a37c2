/*
 * Drives one directive's flow. It maps each action's type either to a presenter call or to a
 * background request, and it collects photos and params until a submit. Submit and fetch run a
 * task on a new single-thread executor. Their callbacks replace directiveResponse on success and
 * call updateDirective in both cases; a successful submit also resets the photos, the params and
 * previousAction. previousAction is set through handleActionFrom and replayed by goBack.
 */
package com.bratavia.berbixverify.managers

import android.graphics.Typeface
import android.util.Log
import app.camera.ToaResponseTask
import com.bratavia.berbixverify.BrataviaAPI
import com.bratavia.berbixverify.BrataviaEventLogger
import com.bratavia.berbixverify.BrataviaEventType
import com.bratavia.berbixverify.datatypes.Action
import com.bratavia.berbixverify.datatypes.ActionType
import com.bratavia.berbixverify.datatypes.CaptureAction
import com.bratavia.berbixverify.datatypes.CapturedPhoto
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.FetchAction
import com.bratavia.berbixverify.datatypes.PickFileAction
import com.bratavia.berbixverify.datatypes.ScreenAction
import com.bratavia.berbixverify.datatypes.V1Theme
import com.bratavia.berbixverify.exceptions.BrataviaError
import com.bratavia.berbixverify.exceptions.UnexpectedStateError
import com.bratavia.berbixverify.util.Either
import java.util.concurrent.Executors

class V1Manager(private val api: BrataviaAPI,
                private val presenter: BrataviaUIPresenter,
                var directiveResponse: DirectiveResponse,
                val theme: V1Theme,
                val eventLogger: BrataviaEventLogger) : BrataviaV1ActionHandler {

    var titleTypeface: Typeface? = null
    var bodyTypeface: Typeface? = null

    /**
     * Replayed by goBack and cleared after a successful submit.
     */
    private var previousAction: Action? = null

    var capturedPhotos: MutableList<CapturedPhoto> = mutableListOf()
    /**
     * Filled from extraParams and from photo file names and sent with a submit; a later put under
     * the same key overwrites the earlier value.
     */
    var params: MutableMap<String, Any> = mutableMapOf()

    override fun handleActionFrom(targetAction: Action?,
                                  previousAction: Action?,
                                  loading: Boolean,
                                  extraParams: Map<String, Any>) {
        // Assigned even when null, which clears any earlier back target.
        this.previousAction = previousAction
        handleAction(targetAction, loading, extraParams)
    }

    override fun handleAction(action: Action?, loading: Boolean, extraParams: Map<String, Any>) {
        params.putAll(extraParams)
        if (loading) {
            // Prefers the justAMoment text and falls back to loading; the message is null if
            // neither is set.
            val message = directiveResponse.directive?.messages?.justAMoment
                    ?: directiveResponse.directive?.messages?.loading
            presenter.showLoading(message)
        }
        handleAction(action, null)
    }

    fun handleAction(action: Action?, photos: CapturedPhotos?) {
        when (action?.actionType) {
            // A null action or a type with no handler shows an UnexpectedStateError instead of
            // failing silently.
            null, ActionType.ACTION, ActionType.MALFORMED, ActionType.UNKNOWN -> {
                Log.e("V1Manager", action.toString())
                presenter.showError(UnexpectedStateError("Unknown target $action"))
            }
            ActionType.SUBMIT -> {
                val message = directiveResponse.directive?.messages?.justAMoment
                        ?: directiveResponse.directive?.messages?.loading
                presenter.showLoading(message)
                // directiveResponse.id!! throws if the directive has no id.
                val task = CleanUpCapabilitiesTx(directiveResponse.directive?.outputs, api,
                        directiveResponse.id!!, { result ->
                    when (result) {
                        is Either.Error<BrataviaError, DirectiveResponse> -> {
                            Log.e("V1Manager", result.error.toString())
                            // On failure the unchanged current directive is re-sent, so the
                            // presenter can refresh without losing the collected params.
                            presenter.updateDirective(directiveResponse, this)
                        }
                        is Either.Value -> {
                            directiveResponse = result.value
                            capturedPhotos = mutableListOf()
                            params = mutableMapOf()
                            previousAction = null
                            presenter.updateDirective(result.value, this)
                        }
                    }
                }, params)
                // Each request gets its own executor; calling shutdown right after queueing lets
                // the task finish and then the thread ends.
                Executors.newSingleThreadExecutor().apply { execute(task); shutdown() }
            }

            ActionType.FETCH -> {
                // A FETCH type on an action that is not a FetchAction does nothing, not even show
                // loading.
                if (action is FetchAction) {
                    val message = directiveResponse.directive?.messages?.justAMoment
                            ?: directiveResponse.directive?.messages?.loading
                    presenter.showLoading(message)
                    val resource = action.resource
                    val task = ToaResponseTask(api, directiveResponse.id!!, resource) { result: Either<BrataviaError, DirectiveResponse> ->
                        when (result) {
                            is Either.Error<BrataviaError, DirectiveResponse> -> {
                                Log.e("V1Manager", result.error.toString())
                                presenter.updateDirective(directiveResponse, this)
                            }
                            is Either.Value -> {
                                // Unlike submit, a fetch keeps capturedPhotos, params and
                                // previousAction.
                                directiveResponse = result.value
                                presenter.updateDirective(result.value, this)
                            }
                        }
                    }
                    Executors.newSingleThreadExecutor().apply { execute(task); shutdown() }
                }
            }

            // A type and class that do not match are ignored, as in the next two branches.
            ActionType.SCREEN -> if (action is ScreenAction) presenter.showScreen(action, photos)
            ActionType.CAPTURE -> if (action is CaptureAction) presenter.showCamera(action, directiveResponse, this)
            ActionType.PICK_FILE -> if (action is PickFileAction) presenter.showFilePicker(action, directiveResponse, this)

            ActionType.DISMISS -> {
                // onDismiss runs only when the presenter invokes the confirm callback.
                presenter.confirmDismiss {
                    presenter.onDismiss()
                }
            }

            ActionType.COMPLETE -> {
                presenter.onComplete()
            }

            else -> {
            }
        }
    }

    /**
     * The replay shows no loading and adds no params, and previousAction stays set, so repeated
     * calls replay the same action.
     */
    fun goBack() {
        val action = previousAction
        if (action != null) {
            handleAction(action, false, mapOf())
        } else {
            presenter.goBack()
        }
    }

    fun reportError(error: BrataviaError) {
        presenter.showError(error)
    }

    fun handlePhotos(action: Action?, photos: CapturedPhotos?) {
        if (action !is CaptureAction) {
            presenter.goBack()
        }
        // Null photos add nothing; photos with a duplicate file name are all appended here but
        // keep only the last one in params.
        capturedPhotos.addAll(photos?.photoList ?: listOf())
        photos?.photoList?.forEach {
            params[it.photoFileName] = it
        }
        // The same action is dispatched again with the photos, so a CaptureAction reaches
        // showCamera.
        handleAction(action, photos)
    }

    fun logEvent(eventType: BrataviaEventType, message: String?) {
        eventLogger.log(eventType, message)
    }

}
