/*
 * Shows a list of CommunityCard in a RecyclerView, with one row type. Each row gets the card's
 * text and icon. A click casts the listener to MultiCallbackAdapter and its target to
 * TilesMapFragment. It then calls onSelected on the card at the same position in that fragment's
 * communityCards, not in this adapter's list.
 */
package com.garnoto.tile.community.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiCallbackAdapter
import butterknife.BindView
import butterknife.ButterKnife
import com.garnoto.tile.R
import com.garnoto.tile.tilesmap.TilesMapFragment

class CommunityCardAdapter(
    cards: ArrayList<CommunityCard>,
    listener: MultiCallbackAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the caller's list object itself, not a copy.
     */
    private val cards: List<CommunityCard> = cards
    /**
     * Compiles only because MultiCallbackAdapter is a CommunityCardListener.
     */
    private val listener: CommunityCardListener = listener

    override fun getItemCount() = cards.size

    /**
     * Every position uses type 1; onCreateViewHolder has no holder for any other type.
     */
    override fun getItemViewType(position: Int) = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val card = cards[position]
                val communityCardViewHolder = holder as CommunityCardViewHolder
                // The views are filled by ButterKnife when the holder is created; a null one
                // throws here.
                communityCardViewHolder.communityText!!.text = card.getText()
                communityCardViewHolder.communityImage!!.setImageResource(card.getIconResId())
                // Uses the position captured at bind time. A target that is not TilesMapFragment
                // throws ClassCastException.
                communityCardViewHolder.communityContainer!!.setOnClickListener {
                    ((listener as MultiCallbackAdapter).target as TilesMapFragment)
                        .run {
                            // Shadows the bound card with the fragment's card at the same
                            // position.
                            val card = communityCards[position]
                            card.onSelected(tilesMapPresenter(), position)
                        }
                }
            }
        }
    }

    /**
     * Any viewType other than 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.community_card, parent, false)
                CommunityCardViewHolder(v)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * Holds the row's three views, bound by ButterKnife in init.
     */
    class CommunityCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @JvmField
        @BindView(R.id.community_card_text)
        var communityText: TextView? = null

        @JvmField
        @BindView(R.id.community_card_image)
        var communityImage: ImageView? = null

        @JvmField
        @BindView(R.id.community_container)
        var communityContainer: View? = null

        init {
            ButterKnife.bind(this, view)
        }

        companion object {
            const val defaultViewType = 0
        }
    }

    /**
     * Empty marker type; the constructor only accepts it through MultiCallbackAdapter.
     */
    interface CommunityCardListener
}
