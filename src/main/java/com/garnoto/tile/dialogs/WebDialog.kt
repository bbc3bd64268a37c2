/*
 * Shows a web page full-screen inside a dialog, with an optional titled action bar that closes it.
 * The init block inflates the layout, checks that the loading overlay, action bar and web view
 * exist, and wraps them in a binding. It then sets up the window and starts loading the URL. The
 * inner client hides the overlay when a page finishes, logs load times, answers HTTP auth, and
 * hands links flagged with openOnDevice to another app.
 */
package com.garnoto.tile.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.garnoto.tile.R
import com.garnoto.tile.databinding.DialogWebBinding
import com.garnoto.tile.databinding.LayoutLoadingGrayBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.listeners.ActionBarListener
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.core.replacements.WebViewUrlBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

open class WebDialog(activity: FragmentActivity, url: String?, title: String?) :
    Dialog(activity, R.style.TileAppTheme),
    ActionBarListener {
    /**
     * Inner so it can reach the dialog's progressBarLoading; the credentials are fixed at
     * construction and used only for HTTP auth challenges.
     */
    inner class TileWebViewClient : WebViewClient {
        constructor(username: String?, password: String?) : super() {
            this.username = username
            this.password = password
        }

        private val username: String?
        private val password: String?
        var startTime: Long = 0
        val urlBuilder: WebViewUrlBuilder = WebViewUrlBuilder(0)

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Timber.i("FINISHED " + url)
            val sb = StringBuilder()
            sb.append("url=")
            sb.append(url)
            sb.append(" took ")
            // Divides the elapsed milliseconds by 1000, so a 2350 ms load is logged as took 2.35
            // seconds.
            sb.append((android.os.SystemClock.elapsedRealtime() - startTime).toDouble() / 1000)
            sb.append(" seconds")
            Timber.i(sb.toString())
            // The overlay was made visible in init before loadUrl; this is the only place it is
            // hidden again.
            progressBarLoading.value.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            Timber.i("STARTED " + url)
            startTime = android.os.SystemClock.elapsedRealtime()
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?
        ) {
            // The dialog builds this client with both values null, so each auth challenge is
            // logged and cancelled.
            if (this.username == null || this.password == null) {
                Timber.i("Missing username and password for url requiring auth.  url=[" + view?.getUrl() + "]")
                handler.cancel()
            } else {
                handler.proceed(this.username, this.password)
            }
        }

        /**
         * Returning true stops the WebView from loading the URL itself. URLs that OkHttp cannot
         * parse as http or https, such as custom schemes, return false.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var deviceUrl: String? = null
            val httpUrl: HttpUrl? = url.toHttpUrlOrNull()
            if (httpUrl != null) {
                // Con openOnDevice=true se reconstruye la URL sin ese parámetro
                val queryParameter: String? = httpUrl.queryParameter("openOnDevice")
                // Only the exact value true counts: a URL ending in ?openOnDevice=true&b=1 becomes
                // one ending in ?b=1, while openOnDevice=1 or a missing parameter leaves it null.
                deviceUrl = if (queryParameter != "true") null else httpUrl.newBuilder().removeAllQueryParameters("openOnDevice").toString()
            }
            if (deviceUrl != null) {
                // Hands the cleaned URL to whatever app handles ACTION_VIEW; the dialog stays
                // open.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deviceUrl)))
                return true
            }
            return false
        }
    }

    private val dynamicActionBarView: Lazy<DynamicActionBarView>
    private val progressBarLoading: Lazy<FrameLayout>
    private val webView: Lazy<WebView>
    private val binding: DialogWebBinding

    init {
        val from = LayoutInflater.from(context)

        // 1. Infla el layout XML
        val view: View = from.inflate(R.layout.dialog_web, null, false)

        // 2. Busca la barra de progreso de carga
        var id = R.id.progress_bar_loading
        val progressBarLoadingRoot: View? = ViewBindings.findChildViewById(view, id)
        // Each required child is checked this way, and the exception carries the resource name of
        // the missing ID, so a layout change fails at construction.
        if (progressBarLoadingRoot == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        }
        val layoutLoadingGrayBinding = LayoutLoadingGrayBinding(progressBarLoadingRoot as FrameLayout)

        // 3. Busca el ActionBarView
        id = R.id.smartActionBar
        val smartActionBar: DynamicActionBarView? = ViewBindings.findChildViewById(view, id)
        if (smartActionBar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        }

        // 4. Busca el WebView ('web')
        id = R.id.web
        val web: WebView? = ViewBindings.findChildViewById(view, id)
        if (web == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        }

        // 5. Construye el Binding
        val dialogWebBinding = DialogWebBinding(
            view as LinearLayout,
            layoutLoadingGrayBinding,
            smartActionBar,
            web
        )

        // 6. Usa el binding inflado.
        this.binding = dialogWebBinding
        this.dynamicActionBarView = lazy { binding.smartActionBar }
        this.progressBarLoading =
            lazy { binding.progressBarLoading.root as FrameLayout }
        this.webView = lazy { binding.web }
        // Ties the web view's teardown to the activity, not the dialog, so dismissing the dialog
        // alone does not destroy it.
        activity.lifecycle
            .addObserver(object : DefaultLifecycleObserver {
                public override fun onDestroy(owner: LifecycleOwner) {
                    getWebView().destroy()
                }
            })
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (getWindow() != null) {
            getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setContentView(dialogWebBinding.getRoot())
        // Copies the current window attributes and sets both sizes to MATCH_PARENT so the dialog
        // fills the screen.
        val layoutParams = android.view.WindowManager.LayoutParams()
        layoutParams.copyFrom(if (getWindow() == null) null else getWindow()!!.getAttributes())
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = android.view.WindowManager.LayoutParams.MATCH_PARENT
        if (getWindow() != null) {
            getWindow()!!.setAttributes(layoutParams)
        }
        progressBarLoading.value.visibility = View.VISIBLE
        getWebView().getSettings().setJavaScriptEnabled(true)
        getWebView().getSettings().setDomStorageEnabled(true)
        getWebView().setWebViewClient(TileWebViewClient(null, null))
        // Throws if url is null, since the constructor accepts a nullable URL.
        getWebView().loadUrl(url!!)
        // A null title hides the action bar, leaving no bar to close from; otherwise the dialog
        // registers as its listener.
        if (title == null) {
            getDynamicActionBarView().setVisibility(View.GONE)
        } else {
            getDynamicActionBarView().setVisibility(View.VISIBLE)
            getDynamicActionBarView().formatActionBar(ActionBarBaseFragment.ACTION_BAR_FLAGS)
            getDynamicActionBarView().setActionBarTitle(title)
            getDynamicActionBarView().addListener(this)
        }
    }

    /**
     * Both action bar callbacks dismiss the dialog, so any click or update the bar reports closes
     * it.
     */
    public override fun onActionBarClicked(dynamicActionBarView: DynamicActionBarView) {
        super.dismiss()
    }

    public final override fun onActionBarUpdated(dynamicActionBarView: DynamicActionBarView) {
        super.dismiss()
    }

    fun getDynamicActionBarView(): DynamicActionBarView {
        return dynamicActionBarView.value
    }

    fun getWebView(): WebView {
        return webView.value
    }
}
