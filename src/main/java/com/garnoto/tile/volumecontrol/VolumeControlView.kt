/*
 * A LinearLayout that inflates a styled layout, binds a mute button and tracks a string volume of
 * LOUD, SOFT or MUTE. Tapping the button switches between MUTE and the last volume that was not
 * MUTE. The volume setter reports real changes to the listener and keeps the button's selected
 * state in step.
 */
package com.garnoto.tile.volumecontrol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.garnoto.tile.R

class VolumeControlView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    @BindView(R.id.mute_button)
    lateinit var muteButton: ImageView

    /**
     * Starts as a listener that does nothing, so the volume setter can call it without a null
     * check.
     */
    private var changedListener: VolumeControlChangedListener = VolumeControlChangedListener.DEFAULT

    /**
     * Saved when muting, so unmuting restores it. Defaults to "LOUD".
     */
    var previousVolume: String = "LOUD"

    /**
     * The initializer sets the backing field directly and skips the setter, so nothing touches
     * muteButton before init inflates the layout.
     */
    var volume = "LOUD"
        set(value) {
            if (field != value) {
                // The listener runs before the field is assigned, so reading volume inside it
                // still returns the old value.
                changedListener.onVolumeChanged(value)
                field = value
            }

            // Runs even when the value is unchanged; any other string is stored but leaves the
            // button as it was.
            when (value) {
                "LOUD" -> setVolumeControlIcons(false)
                "SOFT" -> setVolumeControlIcons(false)
                "MUTE" -> setVolumeControlIcons(true)
            }
        }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.VolumeControlView, 0, 0)
        var layoutId = R.layout.volume_control
        // recycle sits in finally so the typed array is released even if reading the attribute
        // fails.
        try {
            // The volumeControlLayout attribute may name another layout. The default is
            // volume_control.
            layoutId = a.getResourceId(R.styleable.VolumeControlView_volumeControlLayout, R.layout.volume_control)
        } finally {
            a.recycle()
        }
        setupUi(layoutId)
    }

    private fun setVolumeControlIcons(isMuted: Boolean) {
        muteButton.isSelected = isMuted
    }

    fun setVolumeControlChangedListener(volumeControlChangedListener: VolumeControlChangedListener) {
        changedListener = volumeControlChangedListener
    }

    fun setVolumeControlEnabled(isEnabled: Boolean) {
        muteButton.isEnabled = isEnabled
    }

    fun setupUi(layoutResourceId: Int) {
        LayoutInflater.from(context).inflate(layoutResourceId, this)
        // Binding has to follow inflation, because mute_button exists only in the inflated layout.
        ButterKnife.bind(this, this)
    }

    @OnClick(R.id.mute_button)
    fun toggleVolume() {
        // Example: from LOUD, a tap saves LOUD and sets MUTE; the next tap restores LOUD.
        if (volume == "MUTE") {
            volume = previousVolume
        } else {
            previousVolume = volume
            volume = "MUTE"
        }
    }

    fun interface VolumeControlChangedListener {
        fun onVolumeChanged(volume: String)

        companion object {
            val DEFAULT = VolumeControlChangedListener { _ -> Unit }
        }
    }
}
