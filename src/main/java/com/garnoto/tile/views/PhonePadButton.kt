/*
 * Builds one key of a phone keypad from an inflated layout, showing the label from the phoneNumber
 * attribute or, when that label is empty, a backspace icon. Touch handling enlarges the key on
 * press and restores it on release. The registered click listener fires on press, not through the
 * standard View click path.
 */
package com.garnoto.tile.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.garnoto.tile.R

open class PhonePadButton(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    @BindView(R.id.relativePhonePad)
    lateinit var relativePhonePad: RelativeLayout

    @BindView(R.id.txtNumber)
    lateinit var txtNumber: TextView

    @BindView(R.id.viewBorderLine)
    lateinit var viewBorderLine: View

    @BindView(R.id.imgBackspace)
    lateinit var imgBackspace: ImageView

    /**
     * Holds the listener passed to setOnClickListener, which onTouchEvent calls on ACTION_DOWN.
     */
    private var clickListener: OnClickListener? = null

    init {
        addView(View.inflate(getContext(), R.layout.view_phone_number, null))
        // Binding must follow addView, because the bound ids are looked up inside the inflated
        // layout.
        ButterKnife.bind(this, this)
        isClickable = true
        // get values from XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhonePadButton)
        var phoneNumber = typedArray.getString(R.styleable.PhonePadButton_phoneNumber)
        phoneNumber = phoneNumber ?: ""
        typedArray.recycle()
        txtNumber.text = phoneNumber
        txtNumber.setTextColor(ContextCompat.getColor(context, R.color.base_black_2))
        // The backspace icon stays visible only on a key with no label.
        if (!TextUtils.isEmpty(txtNumber.text)) {
            imgBackspace.visibility = View.GONE
        }
        // The same styleable is read again for hideBorder. INVISIBLE keeps the border's space in
        // the layout.
        val borderAttributes = context.obtainStyledAttributes(attrs, R.styleable.PhonePadButton)
        val hideBorder = borderAttributes.getBoolean(R.styleable.PhonePadButton_hideBorder, false)
        borderAttributes.recycle()
        if (hideBorder) {
            viewBorderLine.visibility = View.INVISIBLE
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    txtNumber.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.text_xxlarge
                        )
                    )
                    viewBorderLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    viewBorderLine.scaleY = 2f
                    imgBackspace.scaleX = 1.5f
                    imgBackspace.scaleY = 1.5f
                    // The listener receives the number TextView, not this view, and fires on
                    // press, so it runs even if the finger is later lifted outside the key.
                    clickListener?.onClick(txtNumber)
                }
                MotionEvent.ACTION_UP -> {
                    txtNumber.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.text_xlarge
                        )
                    )
                    viewBorderLine.setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
                    viewBorderLine.scaleY = 1f
                    imgBackspace.scaleX = 1f
                    imgBackspace.scaleY = 1f
                }
            }
        }

        // Every event is consumed, so parents and the default click handling never see this key's
        // touches.
        return true
    }

    /**
     * Stores the listener without calling super, so View's own click handling is never set up and
     * the listener is reached only from onTouchEvent.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }
}
