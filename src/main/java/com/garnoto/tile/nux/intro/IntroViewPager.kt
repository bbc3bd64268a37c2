package com.garnoto.tile.nux.intro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garnoto.tile.R
import com.rd.PageIndicatorView

/**
 * Welcome pager of the intro screen; its pages follow the three analytics screen names of
 * IntroNuxFragment in order.
 */
open class IntroViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Fills the pager with the welcome pages and lets the indicator follow it.
     */
    fun setupViewPager(indicator: PageIndicatorView) {
        adapter = IntroPagerAdapter()
        indicator.setViewPager(this)
    }

    private class IntroPagerAdapter : PagerAdapter() {

        private val pageLayouts = intArrayOf(
            R.layout.nux_intro_page_welcome_to_tile,
            R.layout.nux_intro_page_find_with_tile,
            R.layout.nux_intro_page_together_we_find
        )

        override fun getCount(): Int = pageLayouts.size

        override fun isViewFromObject(view: View, page: Any): Boolean = view === page

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(container.context).inflate(pageLayouts[position], container, false)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            container.removeView(page as View)
        }
    }
}
