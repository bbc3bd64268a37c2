package com.garnoto.tile.subscription;

import com.pelsaza.utils.common.BaseObservableListeners;

public class SubscriptionListeners extends BaseObservableListeners<SubscriptionListener> {
}
