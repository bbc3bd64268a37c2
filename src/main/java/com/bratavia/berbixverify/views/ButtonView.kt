package com.bratavia.berbixverify.views

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.view.ViewCompat
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat

import app.views.button.ButtonViewClickListener
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.bratavia.berbixverify.datatypes.ButtonComponent
import com.bratavia.berbixverify.datatypes.ButtonStyle
import com.bratavia.berbixverify.datatypes.V1Theme
import com.bratavia.berbixverify.util.ColorUtil
import com.bratavia.berbixverify.util.IconUtil
import com.garnoto.tile.R

/**
 * This class extends [FrameLayout], and is used as a container for the button defined within it's layout file (button_view.xml).
 *
 * @property button This is the [Button] that this class is providing a container for.
 * @property iconButtonLoadingProgressBar The [ProgressBar] that is displayed when showing the loading state of the button.
 */
class ButtonView(context: BrataviaActivity) : FrameLayout(context) {

    /**
     * Inflation happens here so that the button and progress bar properties below can be found.
     * Those properties are declared after this block.
     */
    init {
        View.inflate(context, R.layout.button_view, this)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    val button: Button = findViewById(R.id.button)
    val iconButtonLoadingProgressBar: ProgressBar = findViewById(R.id.loading_progress_bar)

    /**
     * This function will bind a [ButtonComponent] to this button. This is to set it's text, callback, functionality, colour scheme, etc.
     *
     * @param component The new [ButtonComponent] that this class should display.
     * @param theme The theming for this button to use.
     * @param typeface The [Typeface] for this button to use.
     * @param alternate Whether to show the alternate label and icon.
     * @param onClick A callback for when the button is clicked or tapped.
     */
    fun bindComponent(component: ButtonComponent, theme: V1Theme?, typeface: Typeface?, alternate: Boolean, onClick: ((View) -> Boolean)) {

        button.gravity = Gravity.CENTER //Sets the text alignment in the button to be centered.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        button.setPadding(resources.getDimensionPixelSize(R.dimen.button_component_padding))
        button.isAllCaps = false

        val icon: Drawable?
        //Sets the button text to alternate text if an alternate style is enabled.
        if (alternate) {
            button.text = component.alternateLabel
            icon = IconUtil.vectorDrawable(resources, component.alternateIcon)
        } else {
            button.text = component.label
            icon = IconUtil.vectorDrawable(resources, component.icon)
        }

        // setCompoundDrawables uses the drawable's current bounds, so they are set explicitly to a
        // square of button_compound_drawable_icon_size.
        val compoundDrawableSize = button.resources.getDimensionPixelSize(R.dimen.button_compound_drawable_icon_size)
        icon?.setBounds(0, 0, compoundDrawableSize, compoundDrawableSize)
        // A null icon clears any left drawable from an earlier bind.
        button.setCompoundDrawables(icon, null, null, null)
        button.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.button_compound_drawable_padding)

        //Sets the click listener for this button.
        button.setOnClickListener(ButtonViewClickListener(this, onClick, component, theme, typeface, alternate))

        // Both lists are assigned once in every branch below. Leaving one out of any branch will
        // not compile.
        val colorStateList: ColorStateList
        val backgroundColorStateList: ColorStateList
        // The text, icon tint and loading spinner all use the contrast colour of the background so
        // they stay readable. Any style other than PRIMARY or SECONDARY gets the primary scheme.
        when (component.style) {
            /*
            * Sets the colour scheme if it is a primary button style.
            * */
            ButtonStyle.PRIMARY -> {
                val readableColor = ColorUtil.contrastColor(ColorUtil.primaryColor(theme, resources))
                colorStateList = ColorStateList.valueOf(readableColor)
                backgroundColorStateList = ColorStateList.valueOf(ColorUtil.primaryColor(theme, resources))
                iconButtonLoadingProgressBar.indeterminateTintList = ColorStateList.valueOf(readableColor)
            }
            /*
            * Sets the colour scheme if it is a secondary button style.
            * */
            ButtonStyle.SECONDARY -> {
                val readableColor = ColorUtil.contrastColor(ColorUtil.secondaryColor(theme, resources))
                colorStateList = ColorStateList.valueOf(readableColor)
                backgroundColorStateList = ColorStateList.valueOf(ColorUtil.secondaryColor(theme, resources))
                iconButtonLoadingProgressBar.indeterminateTintList = ColorStateList.valueOf(readableColor)
            }
            //Defaults to the primary colour scheme when not sure which to use.
            else -> {
                val readableColor = ColorUtil.contrastColor(ColorUtil.primaryColor(theme, resources))
                colorStateList = ColorStateList.valueOf(readableColor)
                backgroundColorStateList = ColorStateList.valueOf(ColorUtil.primaryColor(theme, resources))
                iconButtonLoadingProgressBar.indeterminateTintList = ColorStateList.valueOf(readableColor)
            }
        }

        button.typeface = typeface //Sets typeface for button.
        button.setTextColor(colorStateList) //Sets text color for button.
        // This is decided from the shown icon's keepOriginalColor (alternateIcon when alternate is set,
        // otherwise icon). When that icon is null or keeps its colours, no tint list is set here.
        (if (alternate) component.alternateIcon else component.icon)?.let { icon -> if (!icon.keepOriginalColor) TextViewCompat.setCompoundDrawableTintList(button, colorStateList) } //Sets tint of icon.
        // Tinting recolours the existing background drawable and keeps its shape.
        ViewCompat.setBackgroundTintList(button, backgroundColorStateList) //Sets background tint.
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
