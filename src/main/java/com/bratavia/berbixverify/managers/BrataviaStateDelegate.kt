package com.bratavia.berbixverify.managers

import com.bratavia.berbixverify.BrataviaEventType
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.V1Theme

/**
 * BrataviaStateManager implements this. Each handleDirective call replaces the current V1Manager.
 */
interface BrataviaStateDelegate {
    /**
     * The event is logged with no message.
     */
    fun logEvent(eventType: BrataviaEventType)

    /**
     * Pass a directive response and theme to the state delegate. This method
     * creates a manager for the directive and calls [BrataviaUIPresenter.prepareDirective]
     * and then [BrataviaUIPresenter.showDirective] on the UI presenter.
     *
     * @param directiveResponse the directive from the server
     * @param theme the theme to apply to the UI
     */
    fun handleDirective(directiveResponse: DirectiveResponse, theme: V1Theme)
}
