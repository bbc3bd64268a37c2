/*
 * Holds SubscriptionManager's fully qualified JVM class name as a top-level constant.
 */
@file:JvmName("SubscriptionManagerKt")

package com.garnoto.tile.subscription

val subscriptionManagerClassName: String = SubscriptionManager::class.java.name
