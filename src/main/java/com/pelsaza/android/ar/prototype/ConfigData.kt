/*
 * One setting's key, its chosen left and right values, and its allowed choices.
 */
package com.pelsaza.android.ar.prototype

data class ConfigData(
    val name: String,
    val valueLeft: String,
    val valueRight: String,
    val options: List<String>,
)
