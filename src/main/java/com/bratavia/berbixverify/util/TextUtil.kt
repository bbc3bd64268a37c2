/*
 * Turns text containing links written as [label](target) into a SpannableString in which each
 * label is clickable and the brackets and target are dropped. Targets starting with "https" get a
 * URLSpan; any other target, including "http", gets a ClickableSpan that passes it to the caller's
 * callback. Null comes back when no link matched or parsing threw.
 */
package com.bratavia.berbixverify.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View

import java.util.regex.Matcher
import java.util.regex.Pattern

class TextUtil {

    companion object {

        fun parseLinkedText(inputText: String, onLinkClick: (link: String) -> Unit, underline: Boolean): SpannableString? {

            var foundLinks = false

            try {
                // Group 1 is the label up to the first ']' and group 2 the target up to the first
                // ')', so a target containing ')' is cut short.
                val pattern = "\\[([^]]*)]\\(([^)]*)\\)"

                val matcher: Matcher = Pattern.compile(pattern).matcher(inputText)

                val builder = SpannableStringBuilder()

                // lastEnd marks where the last consumed match ended; for "Read [terms](tos) now"
                // the match starts at 5 with length 12, so lastEnd becomes 17 and " now" is
                // appended after the loop.
                var lastEnd = 0
                while (matcher.find()) {

                    val index = inputText.indexOf(matcher.group(0), lastEnd)
                    val textToAppend = inputText.substring(lastEnd, index)

                    builder.append(textToAppend)

                    if (matcher.groupCount() == 2) {

                        val link = matcher.group(2) ?: ""

                        if (link.startsWith("https")) {
                            builder.append(matcher.group(1), URLSpan(link), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            builder.append(matcher.group(1), object : ClickableSpan() {

                                override fun onClick(widget: View) {
                                    onLinkClick(link)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    // The underline setting only reaches these callback spans;
                                    // URLSpan labels keep their default drawing.
                                    ds.isUnderlineText = underline
                                }

                            }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }

                        lastEnd = index + matcher.group(0)!!.length


                        foundLinks = true

                    }

                }

                if (lastEnd < inputText.length) {
                    builder.append(inputText.substring(lastEnd))
                }

                if (foundLinks) return SpannableString(builder) else return null

            } catch (e: Exception) {
                Log.e("TextUtil", "ERROR parsing spannable text", e)
                return null
            }
        }
    }
}
