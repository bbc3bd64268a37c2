package com.garnoto.tile.replacements.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import com.garnoto.tile.dialogs.WebDialog
import com.garnoto.tile.replacements.web.TileWebMessageHandler
import com.garnoto.tile.views.DynamicActionBarView

class JsInterfaceWebDialog(
    context: Context,
    url: String,
    title: String,
    @JvmField val listener: Listener,
    username: String,
    password: String
) : WebDialog(context, url, title, true, username, password) {

    interface Listener : TileWebMessageHandler {
        /**
         * No-op defaults, so a listener overrides only the callbacks it needs.
         */
        fun onClose() {}
        fun onMessage(json: String?) {}
    }

    /**
     * Page script can call postMessage, which hands the raw JSON to the handler unchanged.
     */
    inner class OrderFormJavascriptInterface(@JvmField val messageHandler: TileWebMessageHandler) {
        @JavascriptInterface
        fun postMessage(messageJson: String) {
            messageHandler.postMessage(messageJson)
        }
    }

    override fun onNavigationClicked(view: DynamicActionBarView?) {
        listener.onClose()
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        listener.onClose()
    }

    override fun postMessage(messageJson: String?) {
        listener.onMessage(messageJson)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added after super.onCreate, and page script reaches this object under the name
        // tileAndroidWebView.
        webView.addJavascriptInterface(OrderFormJavascriptInterface(listener), "tileAndroidWebView")
    }

    /**
     * Back is consumed and routed to onClose, and every other key returns false as unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            listener.onClose()
            return true
        }

        return false
    }

    companion object
}
