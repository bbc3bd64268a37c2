/*
 * Extends Notification.Builder so that text, ticker and auto-cancel are only applied when build
 * runs. setText just stores the message. At build time, the message becomes big-text style,
 * content text and, unless a ticker was set explicitly, the ticker as well. Auto-cancel defaults
 * to true, and the override only records the value until build applies it. The addAction and
 * setTicker overrides route through addIconAction and setTickerText, so the state tracked here
 * stays consistent.
 */
package com.garnoto.tile.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.graphics.drawable.IconCompat
import com.garnoto.tile.R

class TileNotificationBuilder(private val context: Context, channelId: String?) : Notification.Builder(context, channelId) {
    private var text: String? = null
    /**
     * Records an explicit ticker, so that build does not replace it with the message text.
     */
    private var tickerSet = false
    private var autoCancel = true
    private val showContentText = true
    private var bigTextStyle = true

    init {
        setShowWhen(true)
    }

    fun setTitleText(title: CharSequence): TileNotificationBuilder = apply {
        super.setContentTitle(title)
    }

    fun setText(message: String): TileNotificationBuilder = apply {
        this.text = message
    }

    fun setOnlyAlertOnceFlag() {
        super.setOnlyAlertOnce(true)
    }

    fun setTickerText(tickerText: CharSequence?): TileNotificationBuilder = apply {
        super.setTicker(tickerText)
        tickerSet = true
    }

    fun addIconAction(icon: Int, title: CharSequence?, pendingIntent: PendingIntent?) {
        // Converts the resource id into an Icon for the Icon-based Notification.Action.Builder
        // constructor.
        val iconCompat: IconCompat = IconCompat.createWithResource(context, icon)
        addAction(
            Notification.Action.Builder(iconCompat.toIcon(context), title, pendingIntent).build())
    }

    /**
     * Redirects the resource-id overload to the Icon-based path. This relies on addIconAction
     * calling the Action overload, not this one.
     */
    override fun addAction(icon: Int, title: CharSequence?, intent: PendingIntent?): Notification.Builder {
        addIconAction(icon, title, intent)
        return this
    }

    fun setPendingContentIntent(pendingIntent: PendingIntent): TileNotificationBuilder = apply {
        super.setContentIntent(pendingIntent)
    }

    override fun build(): Notification {
        // The small icon is set on every build, so any earlier setSmallIcon call by a caller is
        // overwritten.
        setSmallIcon(R.drawable.ic_launcher_notification)
        text?.let {
            if (bigTextStyle) {
                setStyle(Notification.BigTextStyle().bigText(it))
            }
            if (showContentText) {
                setContentText(it)
            }
            if (!tickerSet) {
                // setTickerText also sets tickerSet, so the message becomes the ticker only on the
                // first build.
                setTickerText(it)
            }
        }
        // Auto-cancel reaches the platform builder only here, because the setAutoCancel override
        // just stores the value.
        super.setAutoCancel(autoCancel)
        return super.build()
    }

    /**
     * Does not call super. The value defaults to true and only takes effect when build runs.
     */
    override fun setAutoCancel(autoCancel: Boolean): Notification.Builder {
        this.autoCancel = autoCancel
        return this
    }

    override fun setOnlyAlertOnce(value: Boolean): Notification.Builder {
        super.setOnlyAlertOnce(value)
        return this
    }

    /**
     * Routes through setTickerText so tickerSet is marked, even when the standard setTicker is
     * called.
     */
    override fun setTicker(tickerText: CharSequence?): Notification.Builder {
        setTickerText(tickerText)
        return this
    }

    override fun setContentTitle(title: CharSequence): Notification.Builder {
        super.setContentTitle(title)
        return this
    }

    override fun setContentIntent(contentIntent: PendingIntent?): Notification.Builder {
        super.setContentIntent(contentIntent)
        return this
    }

}
