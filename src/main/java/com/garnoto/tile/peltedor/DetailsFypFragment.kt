package com.garnoto.tile.peltedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.garnoto.tile.R
import com.squareup.picasso.RequestCreator
import app.peltedor.actions.FindPhoneCheckListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The find-your-phone destination of the details screen for one Tile: its icon, its name and the
 * switch that lets the Tile ring the phone (FindPhoneCheckListener hands changes to the presenter).
 * No layout of this screen is in the resources, so the views are built here.
 */
@AndroidEntryPoint
class DetailsFypFragment : Hilt_DetailsFypFragment(), DetailsFypView {

    @Inject
    lateinit var presenter: DetailsFypPresenter

    private var tileIcon: ImageView? = null
    private var tileName: TextView? = null
    private var reverseRingSwitch: SwitchCompat? = null
    private var checkListener: FindPhoneCheckListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tileIcon = ImageView(context).also { root.addView(it) }
        tileName = TextView(context).also { root.addView(it) }
        reverseRingSwitch = SwitchCompat(context).apply { setText(R.string.find_your_phone) }.also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        checkListener = FindPhoneCheckListener(this)
        reverseRingSwitch?.setOnCheckedChangeListener(checkListener)
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun onDestroyView() {
        tileIcon = null
        tileName = null
        reverseRingSwitch = null
        super.onDestroyView()
    }

    override fun showTile(name: String?, imageRequest: RequestCreator?) {
        tileName?.text = name
        tileIcon?.let { imageRequest?.into(it) }
    }

    override fun setReverseRingChecked(enabled: Boolean) {
        // Set without the listener, so showing the stored setting does not write it back.
        reverseRingSwitch?.run {
            setOnCheckedChangeListener(null)
            isChecked = enabled
            setOnCheckedChangeListener(checkListener)
        }
    }

    override fun onReverseRingDisableBlocked() {
        setReverseRingChecked(true)
    }
}
