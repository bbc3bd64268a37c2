package com.bratavia.berbixverify.managers

import com.bratavia.berbixverify.datatypes.CaptureAction
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.PickFileAction
import com.bratavia.berbixverify.datatypes.ScreenAction
import com.bratavia.berbixverify.exceptions.BrataviaError

/**
 * Driven by V1Manager and BrataviaStateManager, which call it in response to actions and errors.
 */
interface BrataviaUIPresenter {
    /**
     * Prepare to display a new directive. Called immediately after receiving
     * a directive. This method should set up the theme, fonts, strings, etc.
     * for the next action.
     *
     * @param directiveResponse the retrieved directive.
     * @param manager the manager that is driving the flow. This is user should
     *                retain the manager to interact with it.
     */
    fun prepareDirective(directiveResponse: DirectiveResponse,
                         manager: V1Manager)

    /**
     * Update the presenter after a submit or fetch request has finished.
     *
     * @param directiveResponse the updated directive.
     * @param manager the manager that is driving the flow. This is user should
     *                retain the manager to interact with it.
     */
    fun updateDirective(directiveResponse: DirectiveResponse,
                        manager: V1Manager)

    /**
     * Display a directive. Called after prepareDirective.
     *
     * @param directiveResponse the retrieved directive.
     * @param manager the manager that is driving the flow. This is user should
     *                retain the manager to interact with it.
     */
    fun showDirective(directiveResponse: DirectiveResponse,
                      manager: V1Manager)

    /**
     * Display a loading spinner. Called when the manager is about to handle
     * an action.
     *
     * @param message text to display alongside to spinner to tell the user
     *                what it's loading.
     */
    fun showLoading(message: String?)

    /**
     * Present a camera view, as described by the given action.
     */
    fun showCamera(action: CaptureAction,
                   directiveResponse: DirectiveResponse,
                   manager: V1Manager)

    /**
     * Present a file picker view, as described by the given action.
     */
    fun showFilePicker(action: PickFileAction,
                       directiveResponse: DirectiveResponse,
                       manager: V1Manager)

    /**
     * Display an informational screen.
     */
    fun showScreen(action: ScreenAction, capturedPhotos: CapturedPhotos?)

    /**
     * Inform the user that the flow is finishing.
     */
    fun confirmDismiss(onConfirm: () -> Unit)

    /**
     * Fallback to showing a directive outside the normal action-based flow.
     */
    fun showFallback(directiveResponse: DirectiveResponse,
                     manager: V1Manager)

    /**
     * Called when the flow fails.
     * @param error A description of the failure.
     */
    fun showError(error: BrataviaError)

    /**
     * Called when the flow is dismissed.
     */
    fun onDismiss()

    /**
     * Called when the flow completes successfully.
     */
    fun onComplete()

    /**
     * Called when the user intends to go back one screen.
     */
    fun goBack()
}
