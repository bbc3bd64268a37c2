package com.pelsaza.android.data.table

/**
 * Has tip values specific to each part.
 */
interface TroubleshootTip {
    /** Direct link to the instruction image media resource */
    val troubleshootTipImage: MediaResource

    /** The provided instruction text */
    val troubleshootTipInstruction: String

    /** Android-only web URL for device troubleshooting link */
    val troubleshootLinkAndroid: String
}
