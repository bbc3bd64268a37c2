package com.pelsaza.utils.android.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import com.pelsaza.utils.R

import java.lang.ref.SoftReference
import java.util.Hashtable

import timber.log.Timber

object FontUtils {

    /**
     * Soft references let the GC drop typefaces under memory pressure; a cleared entry is loaded
     * again on the next request.
     */
    private val typefaceCache = Hashtable<String, SoftReference<Typeface>>()

    fun loadTypeface(context: Context, fontName: String): Typeface {
        // Lookup and load share one lock, so two threads asking for the same font never both
        // create it.
        synchronized(typefaceCache) {
            typefaceCache[fontName]?.get()?.let { return it }

            val typeface = Typeface.createFromAsset(context.assets, fontName)
            typefaceCache[fontName] = SoftReference(typeface)
            return typeface
        }
    }

    fun Context.getFontFileName(attrs: AttributeSet?): String {
        val typedArray = obtainStyledAttributes(attrs, R.styleable.FontTextView)

        // -1 when unset, which falls through to regular.
        val typefaceInt = typedArray.getInt(R.styleable.FontTextView_customTypeface, -1)
        typedArray.recycle()

        val fontFileName: String

        // 0 gives light, 2 medium; 1, unset and any other value give regular.
        fontFileName = when (typefaceInt) {
            0 -> "Roboto-Light.ttf"
            1 -> "Roboto-Regular.ttf" // Default
            2 -> "Roboto-Medium.ttf"
            else -> "Roboto-Regular.ttf"
        }

        return fontFileName
    }

    /**
     * Indicate which font file to use and the context needed to load from assets.
     * @param context
     * @param fontName the name of the asset file to use
     */
    fun applyFont(view: TextView?, context: Context?, fontName: String) {
        // check we have the things we need and the font is specified
        if (fontName.isNotEmpty() && context != null && view != null) {
            val currentTypeface = view.typeface
            // Keeps the view's current style (bold, italic) when the typeface is swapped.
            val style = currentTypeface?.style ?: Typeface.NORMAL

            // A missing or unreadable asset throws here, and the view keeps its previous typeface.
            try {
                // load the typeface and apply it to the view
                val typeface = loadTypeface(context, fontName)
                view.setTypeface(typeface, style)
            } catch (e: Exception) {
                // in case we couldn't load the typeface, just log and carry on
                Timber.e("Could not get typeface: $fontName")
            }

        }
    }
}
