/*
 * Shows the tiles offered for setup as a list, and each row has an image, a name and a selection
 * mask. onCreateViewHolder makes the rows as LirSetUpViewHolder, and onBindViewHolder fills them
 * from tiles by position. The row whose data equals selectedTile shows the mask. Clicks go to a
 * TileSelectClickListener built on each bind from the listener, the holder, the data and the
 * selected flag.
 */
package com.garnoto.tile.lir

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirSelectedSetupBinding
import com.garnoto.tile.lir.data.SetUpTileSelectionData
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageBackend
import javax.inject.Inject

class LirTileSelectionAdapter @Inject constructor(
    private val context: Context,
    private val imageBackend: ImageBackend,
    private val defaultAssetDelegate: DefaultAssetDelegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the first bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setUpSelectionListener: SetUpSelectionListener
    var tiles: List<SetUpTileSelectionData> = emptyList()
    /**
     * Assigning tiles or selectedTile does not notify the RecyclerView here, so rows keep their
     * old state until they are rebound.
     */
    var selectedTile: SetUpTileSelectionData? = null

    override fun getItemCount(): Int {
        return tiles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which creates only LirSetUpViewHolder, so
        // this cast holds.
        holder as LirSetUpViewHolder
        val data = tiles[position]
        // Falls back to the default asset when the tile has no image URL
        val imageRequester = when {
            data.imageUrl.isNotBlank() -> imageBackend.requestUrl(data.imageUrl)
            else -> defaultAssetDelegate.getTileImageRequester(data.productCode)
        }

        val binding = holder.binding
        binding.tileSelectMaskImg.setImageResource(R.drawable.ic_mask_archetype_icon_select)
        val coilImageRequester = imageRequester
            .setSize(R.dimen.tile_row_image_dimension, R.dimen.tile_row_image_dimension)
        coilImageRequester.centerCrop = true
        coilImageRequester.into(binding.imageView, null)

        val listener = setUpSelectionListener
        val isSelected = (selectedTile == data)
        binding.tileNameTxt.text = data.name
        ViewUtils.setVisible(isSelected, binding.tileSelectMaskImg)

        // isSelected is captured at bind time, so the listener sees the selection as it was at the
        // last bind.
        val tileSelectClickListener =
            TileSelectClickListener(isSelected, holder, listener, data)
        binding.root.setOnClickListener(tileSelectClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = LirSelectedSetupBinding.inflate(layoutInflater, parent, false)
        return LirSetUpViewHolder(binding)
    }
}
