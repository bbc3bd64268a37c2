/*
 * An IntroViewPager subclass that adds only the (Context, AttributeSet) constructor, which Android
 * uses when inflating views from XML.
 */
package com.garnoto.tile.ui.swipepanels

import android.content.Context
import android.util.AttributeSet
import com.garnoto.tile.nux.intro.IntroViewPager

class SwipeViewPager : IntroViewPager {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
