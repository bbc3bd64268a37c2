/*
 * Computes a per-tile TX power offset as the sum of three feature-flag integers: a global offset,
 * an offset for the tile's product group and an offset for the RSSI type. Product codes are sorted
 * into groups through the fixed sets below. The providers subtract the result from raw RSSI.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.ble.rssi.RssiType

/**
 * The sets share no code, so at most one group matches a product code.
 */
private val mateProductCodes = setOf(
    "QUAID1",
    "PISMO1",
    "MORRO1",
    "ROYAL_BLACK1",
    "ROYAL_WHITE1",
    "ROYAL_ST_BLACK1",
    "ROYAL_ST_WHITE1"
)

private val slimProductCodes = setOf(
    "DUTCH1",
    "FOSSIL_WALLET1",
    "HERSCHEL_WALLET1",
    "HERSCHEL_PASSPORT1",
    "WHIPPET1",
    "LENNON1",
    "LENNON_ST1"
)

private val proProductCodes = setOf(
    "JULIUSSPORT1",
    "JULIUSSTYLE1",
    "DIABLOBLACK1",
    "DIABLOWHITE1",
    "DAVENPORT_BLACK1",
    "DAVENPORT_WHITE1",
    "OAKLEY_BLACK1",
    "OAKLEY_WHITE1",
    "OAKLEY_ST_BLACK1",
    "OAKLEY_ST_WHITE1"
)

private val stickerProductCodes = setOf(
    "PROTEUS1",
    "ROBIN1",
    "ROBIN_ST1"
)

private val ultraProductCodes = setOf(
    "ARMANI_GREY1"
)

private val laptopProductCodes = setOf(
    "LAPTOP_GENERIC1",
    "HP_MDOT2_1",
    "HP_ELITEBOOK_800_1"
)

private val specializedProductCodes = setOf(
    "SPEC_E_BIKE1"
)

class RssiCalibrator(
    private val nodeCache: NodeCache,
    private val rssiFeatureManager: RssiFeatureManager
) {
    fun getTxPowerOffset(
        tileId: String,
        rssiType: RssiType
    ): Int {
        // The node can be null, and then the product group offset falls back to tx_power_default.
        val node = nodeCache.getTileById(tileId)

        val globalOffset = rssiFeatureManager.getInt("global_offset_tx_power")

        // With ?.let, a null node or a null productCode reaches when as null, matches no set and
        // takes the else branch.
        val productGroupOffset = node?.productCode.let { productCode ->
            when (productCode) {
                in mateProductCodes -> rssiFeatureManager.getInt("tx_power_mate")
                in slimProductCodes -> rssiFeatureManager.getInt("tx_power_slim")
                in proProductCodes -> rssiFeatureManager.getInt("tx_power_pro")
                in stickerProductCodes -> rssiFeatureManager.getInt("tx_power_sticker")
                in ultraProductCodes -> rssiFeatureManager.getInt("tx_power_ultra")
                in laptopProductCodes -> rssiFeatureManager.getInt("tx_power_laptop")
                in specializedProductCodes -> rssiFeatureManager.getInt("tx_power_specialized")
                else -> rssiFeatureManager.getInt("tx_power_default")
            }
        }

        // RSSI types other than ADVERTISEMENT and GATT add 0.
        val rssiTypeOffset = when (rssiType) {
            RssiType.ADVERTISEMENT -> rssiFeatureManager.getInt("advertisement_offset_tx_power")
            RssiType.GATT -> rssiFeatureManager.getInt("gatt_offset_tx_power")
            else -> 0
        }

        // With the defaults, a pro tile over advertisement gets 15 + 10 + -5 = 20, so a raw -60
        // becomes calibrated -80.
        return globalOffset + productGroupOffset + rssiTypeOffset
    }
}
