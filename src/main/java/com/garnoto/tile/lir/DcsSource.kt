/*
 * Launch sources, each carrying a fixed string; @Keep stops code shrinking from removing or
 * renaming the enum.
 */
package com.garnoto.tile.lir

import androidx.annotation.Keep

@Keep
enum class DcsSource(val source: String) {
    Basic("basic"),
    ItemReimbursement("item_reimbursement"),
    Troubleshoot("troubleshoot"),
    Ods("ods"),
    ListScreenAttentionBox("list_screen_attention_box"),
    TileActivation("activation"),
    PostPurchase("post_purchase"),
}
