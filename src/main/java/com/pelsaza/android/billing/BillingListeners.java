/*
 * An observable listener set typed to Object, adding no members of its own.
 */
package com.pelsaza.android.billing;

import com.pelsaza.utils.common.BaseObservableListeners;

public class BillingListeners extends BaseObservableListeners<Object> {
}
