/*
 * Typed getters for the six views of the details banner layout (action button, background frame,
 * body and title texts, root row, close icon), each reachable from an Activity, a Fragment or a
 * View. Every read searches the views again; a missing id throws NullPointerException.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.obj_details_banner

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garnoto.tile.R

// View properties of R.layout.obj_details_banner, written in place of the former kotlinx.android.synthetic plugin.

val Activity.actionButton: Button
    get() = findViewById<Button>(R.id.actionButton)!!

/**
 * requireView throws IllegalStateException before the fragment's view is created or after it is
 * destroyed.
 */
val Fragment.actionButton: Button
    get() = requireView().findViewById<Button>(R.id.actionButton)!!

/**
 * Searches this view and its descendants, so it can be read on the banner's root or on any view
 * that contains it.
 */
val View.actionButton: Button
    get() = findViewById<Button>(R.id.actionButton)!!

/**
 * The result is cast to FrameLayout; if the view under this id has another class, the read throws
 * ClassCastException.
 */
val Activity.bannerBackground: FrameLayout
    get() = findViewById<FrameLayout>(R.id.bannerBackground)!!

val Fragment.bannerBackground: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.bannerBackground)!!

val View.bannerBackground: FrameLayout
    get() = findViewById<FrameLayout>(R.id.bannerBackground)!!

val Activity.bannerBody: TextView
    get() = findViewById<TextView>(R.id.bannerBody)!!

val Fragment.bannerBody: TextView
    get() = requireView().findViewById<TextView>(R.id.bannerBody)!!

val View.bannerBody: TextView
    get() = findViewById<TextView>(R.id.bannerBody)!!

/**
 * The root is a LinearLayout, so code that changes its children or orientation must keep that
 * class.
 */
val Activity.bannerRoot: LinearLayout
    get() = findViewById<LinearLayout>(R.id.bannerRoot)!!

val Fragment.bannerRoot: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.bannerRoot)!!

val View.bannerRoot: LinearLayout
    get() = findViewById<LinearLayout>(R.id.bannerRoot)!!

val Activity.bannerTitle: TextView
    get() = findViewById<TextView>(R.id.bannerTitle)!!

val Fragment.bannerTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.bannerTitle)!!

val View.bannerTitle: TextView
    get() = findViewById<TextView>(R.id.bannerTitle)!!

/**
 * The close control is an ImageView, not a Button, so its clicks come from View.OnClickListener
 * and not from any Button-specific API.
 */
val Activity.btnCloseCircle: ImageView
    get() = findViewById<ImageView>(R.id.btnCloseCircle)!!

val Fragment.btnCloseCircle: ImageView
    get() = requireView().findViewById<ImageView>(R.id.btnCloseCircle)!!

val View.btnCloseCircle: ImageView
    get() = findViewById<ImageView>(R.id.btnCloseCircle)!!
