package com.garnoto.tile.replacements

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The instructions header's permissions section (rebatt_instructions_header, rebattPermissions):
 * its title, set by the fragment.
 */
class RebattPermissionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val title = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    /**
     * What the section shows beyond its title is in no file; the screen's permission warnings come
     * from the presenter's states (RebattInstructionsFragment.showLegacyState).
     */
    @Suppress("UNUSED_PARAMETER")
    fun setUp(fragment: Fragment, expanded: Boolean) {
    }
}
