/*
 * Supplies the item, header and footer views for a step-by-step instructions list. The footer is
 * chosen from config's mode and instruction type. Button taps are reported back through onClick as
 * a ClickId, and the header view is passed to onHeaderBound as soon as it is inflated, so the
 * caller can fill it in.
 */
package com.garnoto.tile.replacements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.RebattInstructionsCustomerCareBinding
import com.garnoto.tile.databinding.RebattInstructionsReplaceTileBinding
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.utils.android.StepByStepFragment
import com.pelsaza.utils.android.setOnClickAction

class RebattInstructionsViewsBinder(
    val config: ReplacementsFragmentConfig,
    val onClick: (ClickId) -> Unit,
    val onHeaderBound: (view: View) -> Unit,
    lirFeatureManager: LirFeatureManager
) : StepByStepFragment.StepViewsBinder {
    /**
     * Each view is inflated without attaching it to parent; parent only provides layout params,
     * and the list adds the view itself.
     */
    override fun createItemView(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.rebatt_instructions_step_item, parent, false)

    /**
     * onHeaderBound runs synchronously on the new view before it is returned, so any binding the
     * caller does is in place when the list shows it.
     */
    override fun createHeaderView(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context)
            .inflate(R.layout.rebatt_instructions_header, parent, false).also { view ->
                onHeaderBound(view)
            }

    /**
     * Both branches choose the same layout for each type. Only LEGACY hides the replace-tile
     * footer: for example, LEGACY with REPLACE_TILE returns that layout set to GONE, while any
     * other mode with REPLACE_TILE returns it visible with a working buy button.
     */
    override fun createFooterView(context: Context, parent: ViewGroup): View =
        when {
            config.mode == TroubleshootMode.LEGACY -> {
                when (config.instructionsType) {
                    // The partner non-rechargeable type shares the replace-tile footer.
                    InstructionType.PARTNER_NON_RECHARGEABLE,
                    InstructionType.REPLACE_TILE -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.rebatt_instructions_replace_tile, parent, false)
                            .also { view ->
                                val rebattInstructionsReplaceTileBinding =
                                    RebattInstructionsReplaceTileBinding.bind(view)
                                // the legacy flow keeps this footer hidden
                                view.visibility = View.GONE
                                // The "already replaced" text and its link are hidden, so the buy
                                // button is the only action left on this footer.
                                ViewUtils.setVisibility(
                                    View.GONE,
                                    rebattInstructionsReplaceTileBinding.alreadyReplaceTile,
                                    rebattInstructionsReplaceTileBinding.alreadyReplaceTileLink
                                )
                                rebattInstructionsReplaceTileBinding.btnBuyTile
                                    .setOnClickAction { onClick(ClickId.REPLACE_TILE) }
                            }
                    }
                    // The rechargeable footer is inflated with no click handling here.
                    InstructionType.PARTNER_RECHARGEABLE -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.rebatt_instructions_rechargeable, parent, false)
                    }
                    // Battery replacement offers customer care, and its button reports
                    // CUSTOMER_CARE.
                    InstructionType.REPLACE_BATTERY -> {
                        LayoutInflater.from(context).inflate(
                            R.layout.rebatt_instructions_customer_care,
                            parent,
                            false
                        ).also { view ->
                            RebattInstructionsCustomerCareBinding.bind(view)
                                .btnContactCC.setOnClickAction { onClick(ClickId.CUSTOMER_CARE) }
                        }
                    }
                }
            }
            else -> {
                // Outside LEGACY, the same footers are built, but the replace-tile footer stays
                // visible.
                when (config.instructionsType) {
                    InstructionType.PARTNER_NON_RECHARGEABLE,
                    InstructionType.REPLACE_TILE -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.rebatt_instructions_replace_tile, parent, false)
                            .also { view ->
                                val rebattInstructionsReplaceTileBinding =
                                    RebattInstructionsReplaceTileBinding.bind(view)
                                ViewUtils.setVisibility(
                                    View.GONE,
                                    rebattInstructionsReplaceTileBinding.alreadyReplaceTile,
                                    rebattInstructionsReplaceTileBinding.alreadyReplaceTileLink
                                )
                                rebattInstructionsReplaceTileBinding.btnBuyTile
                                    .setOnClickAction { onClick(ClickId.REPLACE_TILE) }
                            }
                    }
                    InstructionType.PARTNER_RECHARGEABLE -> {
                        LayoutInflater.from(context)
                            .inflate(R.layout.rebatt_instructions_rechargeable, parent, false)
                    }
                    InstructionType.REPLACE_BATTERY -> {
                        LayoutInflater.from(context).inflate(
                            R.layout.rebatt_instructions_customer_care,
                            parent,
                            false
                        ).also { view ->
                            RebattInstructionsCustomerCareBinding.bind(view)
                                .btnContactCC.setOnClickAction { onClick(ClickId.CUSTOMER_CARE) }
                        }
                    }
                }
            }
        }

    /**
     * Of these ids, this binder only emits REPLACE_TILE and CUSTOMER_CARE.
     */
    enum class ClickId {
        REPLACED_BATTERY,
        CUSTOMER_CARE,
        REPLACE_TILE,
        ACTIVATION,
        BATTERY_BRANDS
    }
}
