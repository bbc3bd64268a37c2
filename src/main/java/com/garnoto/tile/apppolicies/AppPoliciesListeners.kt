/*
 * Holds AppPoliciesListener registrations, with all behavior coming from BaseObservableListeners.
 */
package com.garnoto.tile.apppolicies

import com.pelsaza.utils.common.BaseObservableListeners

class AppPoliciesListeners : BaseObservableListeners<AppPoliciesListener>()
