/*
 * Fills a RecyclerView with activation instructions, and each item's type decides its layout and
 * how it is bound. onCreateViewHolder inflates one layout per type (1 to 4). onBindViewHolder
 * casts the holder and the item to the classes that match that type. Types 1 and 3 share
 * bindCatalogItem, which loads the product image, numbers the step and sets the instruction text.
 * bindInstructionWithLink makes that text one tappable link when a link is present. Any other type
 * throws IllegalArgumentException in both create and bind.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.garnoto.tile.activities.WebActivity
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.table.ActivationInstruction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratavia.berbixverify.fragments.SwitchingClickListener
import com.garnoto.tile.R
import com.garnoto.tile.utils.HtmlClickableUtil
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper

class TurnOnActivationInstructionListAdapter(
    private val context: Context,
    private val instructions: List<InstructionItem>,
    private val assetUrlHelper: MediaAssetUrlHelper,
    private val imageBackend: ImageBackend,
    private val htmlClickableUtil: HtmlClickableUtil,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Written on every catalog bind and read straight away. Its value is always recomputed from
     * the list, so it does not depend on the order in which rows are bound.
     */
    private var itemNumber = 1

    override fun getItemCount() = instructions.size

    /**
     * The item's own type field is the view type. This keeps onCreateViewHolder and
     * onBindViewHolder in step, which the casts below rely on.
     */
    override fun getItemViewType(position: Int) = instructions[position].type

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The casts assume this holder was created by onCreateViewHolder for the same view type. A
        // list item whose type does not match its class fails with ClassCastException.
        val instructionItemViewHolder = holder as NuxInstructionItemViewHolder
        when (getItemViewType(position)) {
            1 -> {
                val instructionItemView = instructionItemViewHolder as NuxInstructionItemView
                bindCatalogItem(instructionItemView, position)
            }
            2 -> {
                val instructionFooterView = instructionItemViewHolder as NuxInstructionFooterView
                val footerItem = instructions[position] as FooterInstructionItem
                instructionFooterView.footerView.setOnClickListener(SwitchingClickListener(footerItem, 24))
            }
            3 -> {
                val instructionItemView = instructionItemViewHolder as NuxInstructionItemView
                bindCatalogItem(instructionItemView, position)
            }
            4 -> {
                val infoInstructionView = instructionItemViewHolder as NuxInfoInstructionView
                val infoInstruction = instructions[position] as InfoInstructionItem
                val imageView = infoInstructionView.imageView
                val mediaResource = infoInstruction.resource
                // Shows or hides the image view on every bind, so a recycled row never keeps the
                // visibility from its previous item.
                if (mediaResource != null) {
                    ViewUtils.setVisible(true, imageView)
                    // If requestMedia returns null, nothing is loaded, but the view stays visible.
                    imageBackend.requestMedia(mediaResource)?.into(imageView, null)
                } else {
                    // No image for this info item, so hide the image view
                    ViewUtils.setVisible(false, imageView)
                }
                with(infoInstructionView.textView) {
                    text = infoInstruction.text
                    // Link movement lets any clickable spans in the info text respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                NuxInstructionItemView(
                    LayoutInflater.from(context).inflate(
                        R.layout.turn_key_turn_on_activation_item_view,
                        parent,
                        false,
                    ),
                )
            }
            2 -> {
                NuxInstructionFooterView(
                    LayoutInflater.from(context).inflate(
                        R.layout.turn_key_turn_on_activation_footer_view,
                        parent,
                        false,
                    ),
                )
            }
            3 -> {
                NuxInstructionItemView(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_activation_instruction,
                        parent,
                        false,
                    ),
                )
            }
            4 -> {
                NuxInfoInstructionView(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_info,
                        parent,
                        false,
                    ),
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

    /**
     * Shared by types 1 and 3; only the inflated layout differs between them. The image is
     * requested only when the helper finds a usable URL and the layout has a product image view.
     */
    private fun bindCatalogItem(instructionItemView: NuxInstructionItemView, position: Int) {
        val catalogItem = instructions[position] as ProductCatalogInstructionItem
        val instruction = catalogItem.activationInstruction
        val image = instruction.image
        val asset = assetUrlHelper.getBestUrlToUse(image?.assets)
        asset?.let {
            instructionItemView.productImage?.let { imageView ->
                imageBackend.requestUrl(it).into(imageView, null)
            }
        }
        // The step number counts the catalog items (type 1 or 3) from the start up to and
        // including this position, so info and footer rows are skipped. Example: types [4, 1, 3,
        // 2] give position 2 the number 2.
        itemNumber = instructions.subList(0, position + 1).count { it.type == 1 || it.type == 3 }
        instructionItemView.instructionCountBubble.text = itemNumber.toString()

        val link = instruction.link
        val textView = instructionItemView.instructionText
        if (link != null) {
            bindInstructionWithLink(context, textView, htmlClickableUtil, instruction, catalogItem.dcsEvent)
        } else {
            textView.text = instruction.instruction
            // Clears link handling that a recycled view may still hold from an earlier item that
            // had a link.
            textView.movementMethod = null
        }
    }
}

/**
 * Shows the instruction with its text as a link: a tap logs dcsEvent (when given) and opens the
 * instruction's link.
 */
fun bindInstructionWithLink(
    context: Context,
    textView: TextView,
    htmlClickableUtil: HtmlClickableUtil,
    instruction: ActivationInstruction,
    dcsEvent: String?,
) {
    // Leaves the view untouched when there is no link. The adapter only calls this after checking
    // that the link is not null.
    val link = instruction.link ?: return
    val text = SpannableString(instruction.instruction)
    // The span covers the whole text, from 0 to its length, so a tap anywhere on the instruction
    // follows the link.
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The event is logged before the web page opens, with the link stored under "link".
            dcsEvent?.let { logEvent(it) { putString("link", link) } }
            WebActivity.start(context, null, link)
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = text
    // Without a link movement method, the TextView does not send taps to the ClickableSpan.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
