/*
 * Fixed string used as the log tag for the subscription manager's purchase logging.
 */
package com.garnoto.tile.subscription

val className = "com.garnoto.tile.billing.SubscriptionManager2"
