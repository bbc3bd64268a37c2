/*
 * Implements a configurable action bar in which a set of ActionBarFlag values chooses which child
 * views are shown: search box, close icon, title, back chevron, right image or right text button.
 * Taps and search edits are forwarded to registered ActionBarListener instances. Every format
 * method ends in setActionBarFlags, which first hides all children and then reveals the flagged
 * ones, so each call replaces the previous layout rather than adding to it.
 * rightImageClickListener is cleared by every reset, and only formatSearchActionBar sets it again.
 */
package com.garnoto.tile.views

import app.text.ActionBarRunnable
import app.text.ToggleClickListener
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.OnTouch
import com.garnoto.tile.R
import com.garnoto.tile.listeners.ActionBarListener
import java.lang.ref.WeakReference
import java.util.EnumSet

/**
 * Needs a non-null attrs, because the init block reads its styleable attributes.
 */
class DynamicActionBarView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    @BindView(R.id.action_bar_title)
    lateinit var actionBarTitle: TextView

    @BindView(R.id.root_search_container)
    lateinit var searchFrame: FrameLayout

    @BindView(R.id.back_action_image)
    lateinit var backChevron: ImageView

    @BindView(R.id.x_out)
    lateinit var viewXOut: ImageView

    @BindView(R.id.search_edit_text)
    lateinit var searchEditText: EditText

    @BindView(R.id.action_right_image)
    lateinit var btnRightImage: ImageView

    @BindView(R.id.action_right_text)
    lateinit var btnRightText: TextView

    /**
     * Listeners are held weakly, so they can be collected without unregistering; entries whose
     * referent is gone stay in the list and the notify loops skip them.
     */
    val listeners = arrayListOf<WeakReference<ActionBarListener>>()
    /**
     * Holds the flags last passed to setActionBarFlags, which may be null or a set that failed the
     * overlap checks.
     */
    var currentFormattedActionBarSet: EnumSet<ActionBarFlag>? = null
        private set
    var rightImageClickListener: ToggleClickListener? = null

    init {
        // Inflation with this view as the attached parent must come before ButterKnife.bind, or
        // the @BindView lookups find no children.
        LayoutInflater.from(context).inflate(R.layout.action_bar, this, true)
        layoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.actionbar_height).toInt()
            )
        ButterKnife.bind(this, this)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicActionBarView, 0, 0)
        // When hideActionBarViews is true, every child view is hidden and the title is
        // made INVISIBLE, so it keeps its space.
        if (a.getBoolean(R.styleable.DynamicActionBarView_hideActionBarViews, false)) {
            resetViews()
            actionBarTitle.visibility = View.INVISIBLE
        } else {
            btnRightText.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.btn_right_text
                )
            )
            // This path changes no child visibility, so the layout's own defaults stay until a
            // format method runs.
            rightImageClickListener = null
        }
        // The TypedArray must be released once its values are read.
        a.recycle()
    }

    fun addListener(listener: ActionBarListener) {
        // There is no duplicate check, so adding the same listener twice makes it receive every
        // callback twice.
        listeners.add(WeakReference<ActionBarListener>(listener))
    }

    fun formatActionBar(flags: EnumSet<ActionBarFlag>?) {
        // Null passes through and hides the whole bar; RIGHT_BUTTON_IMAGE is rejected because it
        // needs a drawable and description that only formatRightImageActionBar supplies.
        if (flags != null && flags.contains(ActionBarFlag.RIGHT_BUTTON_IMAGE)) {
            throw RuntimeException("Wrong use of format: Use formatRightImageActionBar")
        } else {
            setActionBarFlags(flags)
        }
    }

    fun formatRightImageActionBar(
        flags: EnumSet<ActionBarFlag>,
        rightButtonDrawableId: Int,
        rightButtonContentDescriptionId: Int
    ) {
        if (flags.contains(ActionBarFlag.RIGHT_BUTTON_IMAGE)) {
            rightImageClickListener = null
            setActionBarFlags(flags)
            // The drawable and description are set after the flags; resetViews never clears them,
            // so they remain until the next call replaces them.
            btnRightImage.setImageResource(rightButtonDrawableId)
            btnRightImage.contentDescription = context.getString(rightButtonContentDescriptionId)
        } else throw RuntimeException("You did not specify Right button image in formatting")
    }

    fun formatSearchActionBar(flags: EnumSet<ActionBarFlag>) {
        formatRightImageActionBar(flags, R.drawable.actionbar_search, R.string.search)
        // Assigned after formatting because setActionBarFlags calls resetViews, which nulls
        // rightImageClickListener; the reverse order would leave it null.
        rightImageClickListener = ToggleClickListener(this, 2)
    }

    fun setActionBarFlags(theseFlags: EnumSet<ActionBarFlag>?) {
        resetViews()
        currentFormattedActionBarSet = theseFlags
        // DEFAULT_FLAG is 0, so any non-empty set shows the bar and null or an empty set hides it
        // with GONE. Example: EnumSet.of(TITLE_TEXT) has size 1 > 0, so the bar and the title
        // become visible.
        if (theseFlags != null && theseFlags.size > DEFAULT_FLAG) {
            this.visibility = View.VISIBLE
            if (theseFlags.contains(ActionBarFlag.SEARCH_BOX)) {
                searchFrame.visibility = View.VISIBLE
            }
            if (theseFlags.contains(ActionBarFlag.X_OUT)) {
                viewXOut.visibility = View.VISIBLE
            }
            if (theseFlags.contains(ActionBarFlag.TITLE_TEXT)) {
                actionBarTitle.visibility = View.VISIBLE
            }
            if (theseFlags.contains(ActionBarFlag.CHEVRON)) {
                backChevron.visibility = View.VISIBLE
            }
            if (theseFlags.contains(ActionBarFlag.RIGHT_BUTTON_IMAGE)) {
                btnRightImage.visibility = View.VISIBLE
            }
            if (theseFlags.contains(ActionBarFlag.RIGHT_BUTTON)) {
                btnRightText.visibility = View.VISIBLE
            }
            // The search box shares space with the title, and the right image with the right text.
            // The checks run after visibility is applied, so when one throws, the views and
            // currentFormattedActionBarSet already reflect the rejected flags.
            if (searchFrame.visibility == View.VISIBLE && actionBarTitle.visibility == View.VISIBLE) {
                throw RuntimeException("Overlapping views in Action Bar")
            }
            if (btnRightImage.visibility == View.VISIBLE && btnRightText.visibility == View.VISIBLE) {
                throw RuntimeException("Overlapping views in Action Bar")
            }
        } else {
            this.visibility = View.GONE
        }
    }

    fun removeListener(listener: ActionBarListener) {
        // Removes only the first entry whose referent equals the listener, so a listener added
        // twice stays registered once; cleared references are not pruned here.
        var found = false
        var index = -1
        for (i in listeners.indices) {
            if (!found && listener == listeners[i].get()) {
                found = true
                index = i
                break
            }
        }
        if (found) {
            listeners.removeAt(index)
        }
    }

    fun resetViews() {
        // Clears the search and title text as well as hiding every child; the bar's own visibility
        // is left to setActionBarFlags.
        searchEditText.text.clear()
        actionBarTitle.text = ""
        searchFrame.visibility = View.GONE
        viewXOut.visibility = View.GONE
        actionBarTitle.visibility = View.GONE
        backChevron.visibility = View.GONE
        btnRightImage.visibility = View.GONE
        btnRightText.visibility = View.GONE
        // Because every format call passes through here, the right-image handler is dropped each
        // time; formatSearchActionBar reinstalls it afterwards.
        rightImageClickListener = null
    }

    @OnClick(R.id.chevron_container)
    fun onBackClicked() {
        // Iterate over a copy so listeners may unregister while being notified
        val safeListeners = ArrayList<WeakReference<ActionBarListener>>(listeners)
        for (weakRefActionBarListener in safeListeners) {
            // A collected listener yields null and is skipped.
            val listener = weakRefActionBarListener.get() as? ActionBarListener
            listener?.onActionBarClicked(this)
        }
    }

    @OnClick(R.id.action_right_text)
    fun onRightButtonClicked() {
        // A tap on the right text button is reported to listeners through onActionBarViewAttached.
        for (i in listeners.indices) {
            if (listeners[i].get() != null) {
                listeners[i].get()?.onActionBarViewAttached(this)
            }
        }
    }

    @OnTouch(R.id.search_edit_text)
    fun onSearchBarTouched(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Touch landed on the right-hand compound drawable
            if (event.rawX >= searchEditText.right - searchEditText.compoundDrawables[2].bounds.width()) {
                // Posting runs the ActionBarRunnable later on the UI thread, after this touch is
                // handled, while the reformat below happens at once.
                searchEditText.post(ActionBarRunnable(this, DEFAULT_FLAG))
                val flags: EnumSet<ActionBarFlag> =
                    EnumSet.of(ActionBarFlag.RIGHT_BUTTON_IMAGE, ActionBarFlag.TITLE_TEXT)
                // Swaps the search layout for a title plus search image and reinstalls the toggle
                // handler through formatSearchActionBar.
                formatSearchActionBar(flags)
                searchEditText.text.clear()

                for (i in listeners.indices) {
                    if (listeners[i].get() != null) {
                        listeners[i].get()?.onActionBarDetached(this)
                    }
                }
                // Returning true consumes the ACTION_UP so the EditText does not handle this tap
                // as well.
                return true
            }
        }
        return false
    }

    @OnTextChanged(R.id.search_edit_text)
    fun onSearchTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Trims characters at or below space from both ends, so "  cat " is reported as "cat" and
        // input made only of whitespace as an empty query.
        val query = text.toString().trim { it <= ' ' }

        for (i in listeners.indices) {
            if (listeners[i].get() != null) {
                listeners[i].get()?.onSearchTextChanged(query)
            }
        }
    }

    @OnClick(R.id.x_out)
    fun onXOutClicked() {
        for (i in listeners.indices) {
            if (listeners[i].get() != null) {
                listeners[i].get()?.onActionBarUpdated(this)
            }
        }
    }

    @OnClick(R.id.action_right_image)
    fun onRightImageButtonClicked() {
        // The toggle handler runs before listeners are notified, and it is non-null only after
        // formatSearchActionBar.
        rightImageClickListener?.onClick(btnRightImage)
        for (i in listeners.indices) {
            if (listeners[i].get() != null) {
                listeners[i].get()?.onRightButtonImageReady(btnRightImage)
            }
        }
    }

    fun setActionBarTitle(title: String?) {
        // Null leaves the current title as it is; only resetViews clears it.
        title ?: return
        // getDimension already returns pixels, so the size is set in raw pixels to avoid a second
        // sp scaling.
        actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.tile_text_medium_size))
        actionBarTitle.text = title
    }

    /**
     * Shows only the right image with the given drawable and description; the listener hears the
     * taps (it is added once).
     */
    fun setRightButton(listener: ActionBarListener, rightButtonDrawableId: Int, rightButtonContentDescriptionId: Int) {
        if (listeners.none { it.get() == listener }) {
            addListener(listener)
        }
        // Replaces any earlier flags with the right image alone, which hides the title, chevron
        // and every other child.
        formatRightImageActionBar(
            EnumSet.of(ActionBarFlag.RIGHT_BUTTON_IMAGE),
            rightButtonDrawableId,
            rightButtonContentDescriptionId
        )
    }

    fun setBtnRightText(title: String) {
        btnRightText.text = title
    }

    enum class ActionBarFlag {
        X_OUT, CHEVRON, SEARCH_BOX, TITLE_TEXT, RIGHT_BUTTON_IMAGE, RIGHT_BUTTON
    }

    companion object {
        /**
         * Serves as the empty-set threshold in setActionBarFlags and as the argument passed to
         * ActionBarRunnable.
         */
        const val DEFAULT_FLAG = 0
    }

}
