/*
 * Renders HTML, or plain text with one linked phrase, as clickable Compose text. The text is
 * parsed inside remember, once for each combination of text, spanStyle and linkany.
 * htmlToAnnotatedString copies bold, italic and link spans and adds a "URL" annotation for each
 * link. ClickableText gives the tapped offset, which is matched against those annotations to call
 * onLinkClick. With a subtitle, the function calls itself inside a Column.
 */
package com.pelsaza.core.ui

import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.graphics.Typeface
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat

/**
 * Tag written on link annotations and read back on tap. Both sides use this constant, so links and
 * clicks always agree.
 */
private const val URL_TAG = "URL"

/**
 * Text given as HTML: bold and italic tags keep their style, links take [spanStyle] (underlined
 * by default) and a tap on one calls [onLinkClick] with its URL. Where the text is not HTML,
 * [linkany] names the part of it that acts as a link; a tap on it calls [onLinkClick] with that
 * part. A [subtitle] is shown as plain text below.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    spanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    onLinkClick: ((String?) -> Unit)? = null,
    subtitle: String? = null,
    linkany: String? = null,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    if (subtitle != null) {
        // The subtitle is plain text under the HTML text.
        Column(modifier = modifier) {
            // Passes null as the subtitle, so the inner call takes the single-text path and cannot
            // recurse again. The caller's modifier stays on the Column, and the inner text gets a
            // bare Modifier.
            HtmlText(text, Modifier, style, fontSize, spanStyle, onLinkClick, null, linkany, lineHeight)
            Text(text = subtitle, style = style)
        }
        return
    }
    val annotated = remember(text, spanStyle, linkany) {
        val html = htmlToAnnotatedString(text, spanStyle)
        // linkany is searched in the rendered text, after tags are stripped. Only its first match
        // is linked, and an empty or missing value gives -1. Example: text "Read the terms" with
        // linkany "terms" gives start 9, so 9..14 is styled and annotated, and a tap passes
        // "terms" to onLinkClick.
        val start = if (linkany.isNullOrEmpty()) -1 else html.text.indexOf(linkany)
        if (start < 0) {
            html
        } else {
            AnnotatedString.Builder(html).apply {
                addStyle(spanStyle, start, start + linkany!!.length)
                addStringAnnotation(URL_TAG, linkany, start, start + linkany.length)
            }.toAnnotatedString()
        }
    }
    val sized = if (fontSize != TextUnit.Unspecified) style.copy(fontSize = fontSize) else style
    // A tap reads the "URL" annotations that cover the tapped character. A tap outside every link
    // calls nothing, as does any tap when onLinkClick is null.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = if (lineHeight != TextUnit.Unspecified) sized.copy(lineHeight = lineHeight) else sized,
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { link ->
                onLinkClick?.invoke(link.item)
            }
        }
    )
}

private fun htmlToAnnotatedString(html: String, linkStyle: SpanStyle): AnnotatedString {
    val spanned: Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    return AnnotatedString.Builder(spanned.toString()).apply {
        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is URLSpan -> {
                    addStyle(linkStyle, start, end)
                    addStringAnnotation(URL_TAG, span.url, start, end)
                }
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end
                    )
                }
            }
        }
    }.toAnnotatedString()
}
