/*
 * Gives home-screen fragments a way to make the rv_home_cards list start at a given y position by
 * setting its top padding and scrolling the list by the same amount in the opposite direction.
 */
package com.garnoto.tile.homescreen.v2

import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.fragments.BaseFragment

open class BaseHomeFragment : BaseFragment() {
    fun setCardsTopOffset(top: Int) {
        if (view?.findViewById<RecyclerView>(R.id.rv_home_cards) == null) return
        val desiredTopOffset = context?.resources?.getDimensionPixelOffset(R.dimen.home_card_margin_half) ?: 0
        val initialCardsOffset = requireView().findViewById<RecyclerView>(R.id.rv_home_cards).y.toInt()
        val offset = top - initialCardsOffset
        // Example: top 300, list at y 100 and a half margin of 8 give padding 208; a top above the
        // list's y only leaves the margin.
        val topOffset = desiredTopOffset + (if (offset < 0) 0 else offset)
        requireView().findViewById<RecyclerView>(R.id.rv_home_cards).setPadding(
            requireView().findViewById<RecyclerView>(R.id.rv_home_cards).paddingLeft,
            topOffset,
            requireView().findViewById<RecyclerView>(R.id.rv_home_cards).paddingRight,
            requireView().findViewById<RecyclerView>(R.id.rv_home_cards).paddingBottom
        )
        requireView().findViewById<RecyclerView>(R.id.rv_home_cards).scrollBy(0, -topOffset)
    }
}
