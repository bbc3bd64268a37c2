package com.pelsaza.utils.android

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Annotation
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.text.style.URLSpan
import android.app.PendingIntent
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Runs [action] on each click of the view. */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Runs [action] on each click of the view. */
fun View.onClick(action: () -> Unit) = setOnClickAction(action)

/** Runs [action] on each click of the view. */
fun View.setOnClick(action: () -> Unit) = setOnClickAction(action)

/** Runs [action] on each click of the view. */
fun View.setClickListener(action: () -> Unit) = setOnClickAction(action)

/** Runs [action] on each click of the view. */
fun View.click(action: () -> Unit) = setOnClickAction(action)

/** Runs [action] on a click, ignoring further clicks within a second (setThrottledClickListener). */
fun View.setDebouncedClick(action: () -> Unit) = setThrottledClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within a second (setThrottledClickListener). */
fun View.setDebouncedClickListener(action: () -> Unit) = setThrottledClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within a second (setThrottledClickListener). */
fun View.setOnSingleClickListener(action: () -> Unit) = setThrottledClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within a second (setThrottledClickListener). */
fun View.setThrottledOnClickListener(action: () -> Unit) = setThrottledClickListener { action() }

/** Runs [action] on a click, ignoring further clicks within a second (setThrottledClickListener). */
fun View.onClickDebounced(action: () -> Unit) = setThrottledClickListener { action() }

/** Navigates up; when there is nothing to go up to, finishes [activity]. */
fun NavController.navigateUpOrFinish(activity: Activity) {
    if (!navigateUp()) {
        activity.finish()
    }
}

/** The dimension resource in whole pixels. */
fun dimenPx(@DimenRes dimenRes: Int, context: Context): Int =
    context.resources.getDimensionPixelSize(dimenRes)

/** Animates the group's layout changes, each taking [durationMillis]. */
fun ViewGroup.animateLayoutChanges(durationMillis: Long) {
    layoutTransition = LayoutTransition().apply { setDuration(durationMillis) }
}

/** Opens the URL, as [openUrl] does. */
fun Context.launchUrl(url: String?) = openUrl(url)

/** True when the drawable is taller than it is wide. */
fun Drawable.isPortraitImage(): Boolean = intrinsicHeight > intrinsicWidth

/** Colours the snackbar's background with a theme attribute, as [applyColorAttr] does. */
fun Snackbar.setColorAttr(@AttrRes attr: Int) = applyColorAttr(this, attr)

/**
 * Each click reports the view's id to [onClick]; [labelRes] is the click action's label for
 * accessibility services.
 */
fun View.setOnClickWithLabel(@StringRes labelRes: Int, onClick: (Int) -> Unit) {
    setOnClickListener { onClick(it.id) }
    ViewCompat.replaceAccessibilityAction(
        this,
        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
        context.getString(labelRes),
        null
    )
}

/**
 * Shows [text] with the part that reads as [linkRes] as a link; a click on it reports the
 * view's id to [onClick]. When that part is not found, the whole text is the link.
 */
fun TextView.setLinkifiedText(text: CharSequence, @StringRes linkRes: Int, onClick: (Int) -> Unit) {
    val link = context.getString(linkRes)
    // A Spannable is marked in place, so links set on it earlier stay.
    val spannable = text as? Spannable ?: SpannableString(text)
    var start = spannable.indexOf(link)
    var end = start + link.length
    if (start < 0) {
        start = 0
        end = spannable.length
    }
    val viewId = id
    spannable.setSpan(idClickSpan(viewId, onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Shows the string [stringRes]. Each of its `<annotation id="...">` parts becomes a link that
 * reports the id resource of that name to [onClick]; a string without annotations is linked as a
 * whole and reports the view's id.
 */
fun TextView.setLinkifiedText(@StringRes stringRes: Int, onClick: (Int) -> Unit) {
    val source = context.getText(stringRes)
    val spannable = SpannableString(source)
    val annotations = spannable.getSpans(0, spannable.length, Annotation::class.java)
        .filter { it.key == "id" }
    if (annotations.isEmpty()) {
        spannable.setSpan(idClickSpan(id, onClick), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        for (annotation in annotations) {
            val linkId = resources.getIdentifier(annotation.value, "id", context.packageName)
            spannable.setSpan(
                idClickSpan(linkId, onClick),
                spannable.getSpanStart(annotation),
                spannable.getSpanEnd(annotation),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
}

private fun idClickSpan(id: Int, onClick: (Int) -> Unit): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick(id)
    }
}

/** Shows [text] with the part that reads as [linkRes] as a link, as [setLinkifiedText] does. */
fun TextView.linkifySpannable(text: CharSequence, @StringRes linkRes: Int, onClick: (Int) -> Unit) =
    setLinkifiedText(text, linkRes, onClick)

/** Shows [text] with the part that reads as [linkRes] as a link, as [setLinkifiedText] does. */
fun TextView.setSpanOnClick(text: CharSequence, @StringRes linkRes: Int, onClick: (Int) -> Unit) =
    setLinkifiedText(text, linkRes, onClick)

/** Shows [text] with the part that reads as [linkRes] as a link, as [setLinkifiedText] does. */
fun TextView.hyperLinkText(text: CharSequence, @StringRes linkRes: Int, onClick: (Int) -> Unit) =
    setLinkifiedText(text, linkRes, onClick)

/** Shows [text] with the part that reads as [linkRes] as a link, as [setLinkifiedText] does. */
fun TextView.setClickableText(text: CharSequence, @StringRes linkRes: Int, onClick: (Int) -> Unit) =
    setLinkifiedText(text, linkRes, onClick)

/** Each click reports the view's id to [onClick], as [setOnClickWithLabel] does. */
fun View.linkify(@StringRes labelRes: Int, onClick: (Int) -> Unit) = setOnClickWithLabel(labelRes, onClick)

/**
 * Shows [text] with the part that reads as [linkRes] as a link that runs [action]. The span is set
 * on [text] itself, so several links can be added to one text.
 */
fun TextView.setTermsConditions(text: Spannable, @StringRes linkRes: Int, action: () -> Unit) =
    setLinkifiedText(text, linkRes) { action() }

/** Shows [text] with its first occurrence of [part] in bold. */
fun TextView.boldify(text: Spannable, part: String) {
    val start = text.indexOf(part)
    if (start >= 0) {
        text.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(text)
}

/**
 * Shows [html] as text; a tap on any of its links runs [action] instead of opening the link's
 * URL.
 */
fun TextView.setClickableHtml(html: String, action: () -> Unit) {
    val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val spannable = SpannableString(spanned)
    for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
}

/** Shows [html] with its links running [action], as [setClickableHtml] does. */
fun TextView.setTextWithLink(html: String, action: () -> Unit) = setClickableHtml(html, action)

/** A notification action with the icon, the title string and the intent, and builder defaults otherwise. */
fun Context.buildNotificationActionWithDefaults(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    intent: PendingIntent?
): NotificationCompat.Action = NotificationCompat.Action.Builder(icon, getString(title), intent).build()

/**
 * Draws the theme's list divider (android.R.attr.listDivider) below every item but the last.
 */
fun RecyclerView.addItemDecorationWithoutLastDivider() {
    val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
    val divider: Drawable? = attrs.getDrawable(0)
    attrs.recycle()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        private fun isLast(view: View, parent: RecyclerView): Boolean {
            val position = parent.getChildAdapterPosition(view)
            return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (divider == null || isLast(view, parent)) {
                outRect.setEmpty()
            } else {
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (divider == null) return
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (isLast(child, parent)) continue
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                divider.setBounds(left, top, right, top + divider.intrinsicHeight)
                divider.draw(c)
            }
        }
    })
}

/** Sets [visibility] (View.VISIBLE, INVISIBLE or GONE) on each of [views]. */
fun setViewsVisibility(visibility: Int, vararg views: View) {
    for (view in views) {
        view.visibility = visibility
    }
}
