/*
 * Names the screens of the LIR flow and is passed as the "source" navigation argument. @Keep keeps
 * code shrinking from removing or renaming the constants.
 */
package com.garnoto.tile.lir

import androidx.annotation.Keep

@Keep
enum class LirScreenId {
    Setup,
    Cancelled,
    Error,
    SevenDaysPeriod,
    WhatHappened,
    ReimburseMe,
    BasicReimburseMe,
    None,
    SetupRegistrationForm,
    BasicRegistration,
    ClaimProcessing,
    ArchetypeScreen,
    CoverageDetails
}
