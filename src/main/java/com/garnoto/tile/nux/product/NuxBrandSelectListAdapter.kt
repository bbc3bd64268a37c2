/*
 * Shows a brand-selection list made of a section header, a Tile card and partner-brand rows. Each
 * item's layout id doubles as its view type, so onCreateViewHolder picks the inflation by layout
 * resource, and onBindViewHolder switches on the holder's class and casts the item at that
 * position to match. The click listener is read at bind time, so replacing it only affects rows
 * bound afterwards. The Tile+ feature flag, by contrast, is read when a Tile holder is created.
 */
package com.garnoto.tile.nux.product

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.capture.ViewClickHandler

import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemBrandSelectPartnerBinding
import com.garnoto.tile.databinding.ItemBrandSelectTileBinding
import com.garnoto.tile.databinding.ItemSectionHeaderBinding
import com.garnoto.tile.featureflags.TilePlusFeatureManager

import helpers.DialogMessageBuilder

import tasks.BrandSelectClickHandler

class NuxBrandSelectListAdapter(
    val tilePlusFeatures: TilePlusFeatureManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read directly by getItemCount and binding; the adapter never calls notify
     * itself, so whoever changes this list must tell RecyclerView.
     */
    val items = ArrayList<NuxBrandSelectListItem>()
    /**
     * May be null; each bind copies the current value into the click handlers it creates.
     */
    var onBrandItemClickListener: OnBrandItemClickListener? = null

    /**
     * Returning the layout id keeps view types and onCreateViewHolder's cases in step without a
     * separate mapping.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items[position]
        when (holder) {
            is TileBrandListItem.ViewHolder -> {
                val listener = onBrandItemClickListener
                // This cast is safe only because a TileBrandListItem always reports the Tile
                // layout id, which is the only type that creates this holder.
                val tileItem = listItem as TileBrandListItem
                val binding = holder.binding
                binding.activateTileBtn.setOnClickListener(ViewClickHandler(18, listener, tileItem))
                val activateLabelBtn = binding.activateLabelBtn
                // Set on every bind because holders are recycled and would otherwise keep whatever
                // state the layout started with.
                activateLabelBtn.visibility = View.VISIBLE
                // Disabled only when a listener exists and reports an activation in progress; with
                // no listener the button stays enabled.
                activateLabelBtn.isEnabled = !(listener != null && listener.isActivationInProgress())
                activateLabelBtn.setOnClickListener(BrandSelectClickHandler(listener, 0))
                // The Tile+ link is only offered when the feature is on
                if (holder.showTilePlusLink) {
                    val linkHaveATilePlus = binding.linkHaveATilePlus
                    linkHaveATilePlus.visibility = View.VISIBLE
                    linkHaveATilePlus.setOnClickListener(BrandSelectClickHandler(listener, 1))
                }
                binding.shopNowBtn.setOnClickListener(BrandSelectClickHandler(listener, 2))
                binding.tileDevicesImg.setImageResource(R.drawable.tile_devices_family_4)
            }
            is PartnerBrandListItem.ViewHolder -> {
                val listener = onBrandItemClickListener
                val brand = (listItem as PartnerBrandListItem).brand
                val productItemView = holder.binding.root
                // Every field comes from the brand on each bind, so a recycled row shows no data
                // from its previous brand.
                productItemView.setProductName(brand.displayName)
                productItemView.setProductDescription(brand.description)
                productItemView.setProductIcon(brand.icon)
                productItemView.setOnClickListener(ViewClickHandler(17, listener, brand))
            }
            is HeaderListItem.ViewHolder -> {
                // The header text is the same fixed string for any header item; the item itself
                // carries no text.
                holder.binding.headerText.setText(R.string.activate_a_tile_enabled_device)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_section_header -> {
                val view = DialogMessageBuilder.inflate(parent, R.layout.item_section_header, parent, false)
                HeaderListItem.ViewHolder(ItemSectionHeaderBinding.bind(view))
            }
            R.layout.item_brand_select_tile -> {
                // The flag is read once per created holder, so a change to it only reaches newly
                // inflated Tile cards.
                val showTilePlusLink = tilePlusFeatures.isRedirectEnabled()
                val view = DialogMessageBuilder.inflate(parent, R.layout.item_brand_select_tile, parent, false)
                TileBrandListItem.ViewHolder(ItemBrandSelectTileBinding.bind(view), showTilePlusLink)
            }
            R.layout.item_brand_select_partner -> {
                val view = DialogMessageBuilder.inflate(parent, R.layout.item_brand_select_partner, parent, false)
                PartnerBrandListItem.ViewHolder(ItemBrandSelectPartnerBinding.bind(view))
            }
            else -> throw IllegalArgumentException()
        }
}
