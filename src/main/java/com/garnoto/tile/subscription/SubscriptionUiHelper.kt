package com.garnoto.tile.subscription

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.core.time.DateProvider

/**
 * Gives signed-in screens what they need to show subscription state: the subscription feature
 * flags and the user's subscription.
 */
class SubscriptionUiHelper(
    val subscriptionFeatureManager: SubscriptionFeatureManager,
    val persistenceDelegate: PersistenceDelegate,
    val dateProvider: DateProvider,
    val subscriptionDelegate: SubscriptionDelegate,
)
