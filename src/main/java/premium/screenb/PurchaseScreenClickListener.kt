/*
 * Handles taps on the purchase screen, with actionType picking the action applied through
 * holder.presenter. Type 0 closes the view and logs a "close" action, and 1 starts a purchase
 * unless the current subscription's payment provider is iOS. Type 2 turns protection on, and any
 * other value turns it off.
 */
package premium.screenb

import android.view.View
import com.garnoto.tile.premium.screenb.ViewHolder
import com.pelsaza.android.data.table.isIOSPaymentProvider

class PurchaseScreenClickListener(private val holder: ViewHolder, private val actionType: Int) : View.OnClickListener
{

    @Override
    override fun onClick(v: View?)
    {
        when (actionType)
        {
            // TYPE_CLOSE
            0 ->
            {
                val presenter = holder.presenter
                // The close action is still logged when presenter.view is null and close() is
                // skipped.
                presenter.view?.close()
                presenter.analyticsLogger.logAction(
                    "close",
                    presenter.originScreen,
                    presenter.originSource,
                    presenter.selectedTier(),
                    presenter.offerName
                )
            }
            // TYPE_START_TRIAL
            1 ->
            {
                val presenter = holder.presenter
                // subscriptions paid through iOS cannot be purchased here
                if (isIOSPaymentProvider(presenter.subscriptionDelegate.currentSubscription().paymentProvider))
                {
                    presenter.view?.showIosSubscriptionMessage()
                }
                else
                {
                    presenter.launchPurchase(presenter.originScreen, presenter.originSource)
                }
            }
            // TYPE_TOGGLE_ON_PROTECT
            2 ->
            {
                // The presenter and the holder's toggle get the same value, with the presenter
                // updated first.
                holder.presenter.setProtectEnabled(true)
                holder.updateToggle(true)
            }
            // TYPE_TOGGLE_OFF_PROTECT
            else ->
            {
                holder.presenter.setProtectEnabled(false)
                holder.updateToggle(false)
            }
        }
    }


}
