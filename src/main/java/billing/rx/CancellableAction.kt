/*
 * Adapts either an ObjectBox DataSubscription or a BillingClient to RxJava's Cancellable, so the
 * Rx emitter can release that resource when the stream is cancelled. The type code picks the
 * target's class: 0, 1 and 2 all cancel a DataSubscription, and any other value ends a
 * BillingClient connection.
 */
package billing.rx

import com.android.billingclient.api.BillingClient
import io.objectbox.reactive.DataSubscription
import io.reactivex.functions.Cancellable
import timber.log.Timber

class CancellableAction(private val target: Any, private val type: Int) : Cancellable
{
    override fun cancel()
    {
        // A target whose class does not match its type code fails its cast with ClassCastException
        // when cancel() runs, not at construction.
        when (type)
        {
            TYPE_RX_DATASET ->
            {
                val dataSubscription = target as DataSubscription
                dataSubscription.cancel()
            }
            TYPE_RX_LOCK ->
            {
                val dataSubscription = target as DataSubscription
                dataSubscription.cancel()
            }
            TYPE_RX_SIMPLE_TASK ->
            {
                val dataSubscription = target as DataSubscription
                dataSubscription.cancel()
            }
            else -> // billing client connection
            {
                val billingClient = target as BillingClient
                Timber.i("Observable cancelled, end connection")
                billingClient.endConnection()
            }

        }
    }

    companion object
    {
        private const val TYPE_RX_SIMPLE_TASK = 0
        private const val TYPE_RX_LOCK = 1
        private const val TYPE_RX_DATASET = 2

    }
}
