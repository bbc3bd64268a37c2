package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.JsonClass

/**
 * One step of the flow: the action to start with, the screens and captures it can show, the
 * outputs the client sends back and the messages shown along the way.
 */
@JsonClass(generateAdapter = true)
data class Directive(
    @BrataviaAction val action: Action?,
    val screens: List<Screen>?,
    val captures: List<Capture>?,
    val outputs: List<Output>?,
    val messages: Messages?
)
