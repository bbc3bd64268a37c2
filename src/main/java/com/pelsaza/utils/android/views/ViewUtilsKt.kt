/*
 * Kotlin view helpers. setTouchGuard first runs a signing-certificate check, which ends the
 * process on mismatch, and only then attaches an AlphaOnTouchListener. The fade helpers build
 * alpha animators. setStyledClickableText builds colored main text followed by a clickable,
 * colored segment, optionally bold and with an inline image, and installs it on a TextView with
 * link movement. setClickableText is its form with no drawable, placeholder or HTML.
 */
@file:JvmName("ViewUtilsKt")

package com.pelsaza.utils.android.views

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.pelsaza.utils.android.resolveColor

import ui.touch.AlphaOnTouchListener

@SuppressLint("ClickableViewAccessibility")
fun View.setTouchGuard() {
    // The check runs before the listener is attached, so on a mismatch the process exits before
    // any touch handling exists. On that path the context must be an Activity.
    getView(context)
    val touchListener = AlphaOnTouchListener(this)
    setOnTouchListener(touchListener)
}

/**
 * Dismisses only a non-null dialog that is currently showing; a null or hidden dialog is left
 * alone.
 */
fun Dialog?.dismissSafely() {
    if (this?.isShowing == true) {
        dismiss()
    }
}

/**
 * Returns the animator unstarted, so the caller must call start(). Alpha goes from 0 to 1 over
 * duration milliseconds, whatever the view's current alpha is.
 */
fun View.fadeIn(duration: Int) = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(duration.toLong())

fun View.fadeOut(duration: Int) = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(duration.toLong())

// Sets the clickable portion of the text
fun setClickableText(
    context: Context,
    textView: TextView,
    mainString: String,
    clickableString: String,
    clickableSpan: ClickableSpan,
    mainColor: Int,
    clickableColor: Int
) = setStyledClickableText(context, textView, mainString, clickableString, clickableSpan, mainColor, clickableColor, null, null, null)

// Sets the clickable portion of the text
fun setStyledClickableText(
    context: Context,
    textView: TextView,
    mainString: String,
    clickableString: String,
    clickableSpan: ClickableSpan,
    mainColor: Int,
    clickableColor: Int?,
    resDrawable: Int?,
    imagePlaceholder: String?,
    htmlMode: Int?
) {
    // mainColor is read as a color resource id, while clickableColor goes through resolveColor.
    // When clickableColor is null, the link takes the main text color.
    val mainTextColor = ContextCompat.getColor(context, mainColor)
    val linkColor = clickableColor?.let { context.resolveColor(it) } ?: mainTextColor

    // A trailing space separates the main text from the clickable part. When htmlMode is set,
    // mainString is first parsed as HTML with those flags.
    val mainText: SpannableString = htmlMode?.let { SpannableString.valueOf(HtmlCompat.fromHtml("$mainString ", it)) }
        ?: SpannableString("$mainString ")
    mainText.setSpan(ForegroundColorSpan(mainTextColor), 0, mainText.length, 0)

    val sb = SpannableStringBuilder(mainText)

    // With no drawable resource, the clickable part gets only the click span and the link color.
    // Otherwise it is also bold and may carry an image.
    when (resDrawable) {
        null -> {
            val spannable = SpannableString(clickableString).apply {
                setSpan(clickableSpan, 0, clickableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(linkColor), 0, clickableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(spannable)
        }
        else -> {
            val imageSpan: ImageSpan?
            val drawable = ContextCompat.getDrawable(context, resDrawable)
            val spannable = SpannableString(clickableString)
            val boldTypeface = StyleSpan(Typeface.BOLD)
            spannable.apply {
                setSpan(clickableSpan, 0, clickableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(linkColor), 0, clickableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(boldTypeface, 0, clickableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // When there is no drawable, imagePlaceholder is never read.
            if (drawable != null) {
                // ImageSpan needs bounds to measure and draw the drawable; the intrinsic size
                // keeps it unscaled.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
                // For drawing the image in the CharSequence
                val placeholder = imagePlaceholder!!
                // Get the location of image placeholder in string
                val startImage = clickableString.indexOf(placeholder)
                // Set the ImageSpan
                spannable.apply {
                    // The image covers the first occurrence of imagePlaceholder, which must be
                    // non-null and present in clickableString. For example, "Tap # here" with
                    // placeholder "#" gives startImage 4 and a span over 4 to 5.
                    setSpan(imageSpan, startImage, startImage + placeholder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            sb.append(spannable)
        }
    }

    textView.apply {
        setText(sb, TextView.BufferType.SPANNABLE)
        // A transparent highlight hides the background that is drawn behind a pressed link.
        highlightColor = Color.TRANSPARENT
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span does not
        // respond.
        movementMethod = LinkMovementMethod.getInstance()
    }
}

// Closes the activity and exits the process when the signing certificate hash does not match
fun getView(context: Context) {
    // Reads the first signing certificate and hashes its character form with String.hashCode. The
    // decimal text of that hash is compared with a fixed value. On a mismatch the activity is
    // finished and the process exits.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
    val sig = packageInfo.signatures!![0].toCharsString().hashCode().toString()
    if (sig != "-565831522") {
        (context as Activity).finish()
        System.exit(0)
    }
}
