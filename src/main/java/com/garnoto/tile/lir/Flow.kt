/*
 * Named steps of the flow; @Keep holds these constants through code shrinking.
 */
package com.garnoto.tile.lir

import androidx.annotation.Keep

@Keep
@Suppress("SpellCheckingInspection")
enum class Flow {
    Setup,
    Cancelled,
    SevenDaysPeriod,
    WhatHappened,
    ReimburseMe,
    BasicReimburseMe,
    None,
    SetupRegistrationForm,
    BasicRegistration,
    ClaimProcessing,
    TrueWirelessComing
}
