package com.pelsaza.core.navigation

/**
 * The flows that run inside the account and activation onboarding; the permission screens move on
 * to sign-in after them.
 */
private val ONBOARDING_FLOWS = setOf("activation", "sign_in", "sign_up")

/**
 * A standalone flow was opened on its own (from a banner, a notification, smart alerts...) rather
 * than as a step of the onboarding; null counts as standalone.
 */
fun isStandaloneFlow(flowName: String?): Boolean = flowName !in ONBOARDING_FLOWS
