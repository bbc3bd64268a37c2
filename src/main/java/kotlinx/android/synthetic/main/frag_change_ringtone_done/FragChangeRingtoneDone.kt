/*
 * Gives an Activity, a Fragment and a View a typed getter for the back TextView of the
 * ringtone-change done layout; each read searches the views again and throws NullPointerException
 * if the id is absent.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.frag_change_ringtone_done

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garnoto.tile.R

// View properties of R.layout.frag_change_ringtone_done, written in place of the former kotlinx.android.synthetic plugin.

val Activity.view_txt_back: TextView
    get() = findViewById<TextView>(R.id.view_txt_back)!!

/**
 * requireView throws IllegalStateException when the fragment has no view, before it is created or
 * after it is destroyed.
 */
val Fragment.view_txt_back: TextView
    get() = requireView().findViewById<TextView>(R.id.view_txt_back)!!

val View.view_txt_back: TextView
    get() = findViewById<TextView>(R.id.view_txt_back)!!
