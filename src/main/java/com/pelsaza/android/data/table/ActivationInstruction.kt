package com.pelsaza.android.data.table

/**
 * One step shown before activation or as a troubleshooting tip: text, image, optional link and
 * its place in the list.
 */
interface ActivationInstruction {
    val instruction: String
    val image: MediaResource?
    val link: String?
    val order: Int
}
