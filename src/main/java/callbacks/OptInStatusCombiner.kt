package callbacks

import com.garnoto.tile.activities.MainActivity

/**
 * Combines the shipping-address opt-in state (true once a premium user has a shipping address)
 * with the premium state into whether the settings attention badge shows: it shows for a premium
 * user who has not given a shipping address yet.
 */
class OptInStatusCombiner(
    val activity: MainActivity
) : (Any?, Boolean) -> Boolean {

    override fun invoke(optedIn: Any?, isPremium: Boolean): Boolean = isPremium && optedIn != true
}
