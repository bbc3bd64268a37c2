/*
 * Shows a web page in a dialog and passes messages from the page's script to a Listener. onCreate
 * exposes an OrderFormJavascriptInterface to the page as tileAndroidWebView. When the page calls
 * postMessage, the call goes through that object to this dialog's postMessage and then to
 * listener.onMessageReceived. The back key is consumed and reported as onClose.
 */
package com.garnoto.tile.replacements.ui

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.dialogs.WebDialog
import com.garnoto.tile.replacements.web.TileWebMessageHandler

class JsInterfaceWebDialog(
    activity: FragmentActivity,
    url: String,
    title: String,
    @JvmField val listener: Listener
) : WebDialog(activity, url, title), TileWebMessageHandler {

    interface Listener {
        /**
         * No-op default, so a listener overrides only the callbacks it needs.
         */
        fun onClose() {}
        fun onMessageReceived(messageJson: String)
        fun onRetryRequested()
    }

    inner class OrderFormJavascriptInterface(@JvmField val messageHandler: TileWebMessageHandler) {
        /**
         * Without this annotation the WebView does not expose the method to the page's script.
         */
        @JavascriptInterface
        fun postMessage(messageJson: String) {
            messageHandler.postMessage(messageJson)
        }
    }

    override fun postMessage(messageJson: String) {
        listener.onMessageReceived(messageJson)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getWebView().addJavascriptInterface(OrderFormJavascriptInterface(this), "tileAndroidWebView")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            listener.onClose()
            return true
        }

        // Every other key returns false without calling the base handler.
        return false
    }

    companion object
}
