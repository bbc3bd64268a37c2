/*
 * Base layout for banners that an outer view hosts and drives through lifecycle hooks. Both
 * constructors call the subclass's setUp and then install a FadeOnTouchListener at 0.5. Subclasses
 * supply pause, resume and destroy callbacks plus a tag and a TilesBannerManager.BannerType.
 */
package com.garnoto.tile.smartviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garnoto.tile.managers.TilesBannerManager
import com.garnoto.tile.utils.FadeOnTouchListener

abstract class BannerFrameLayout : FrameLayout {

    constructor(context: Context) : super(context, null, 0) {
        // setUp runs inside the superclass constructor, before any subclass property initializers.
        // Subclass fields assigned in their declarations are therefore not yet set while it
        // executes.
        setUp()
        setOnTouchListener(FadeOnTouchListener(this, 0.5f))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUp()
        setOnTouchListener(FadeOnTouchListener(this, 0.5f))
    }

    /**
     * Replaces the fade-on-touch listener with one that leaves the banner's alpha alone, for
     * banners whose own buttons take the taps.
     */
    fun resetFadeOnTouch() {
        setOnTouchListener(ResetFadeOnTouchListener)
    }

    abstract fun onPauseBanner()

    abstract fun onResumeBanner()

    abstract fun onDestroyBanner()

    abstract fun setUp()

    abstract fun getBannerTag(): String

    abstract fun getBannerType(): TilesBannerManager.BannerType
}
