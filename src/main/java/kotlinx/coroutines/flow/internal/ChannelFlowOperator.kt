package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Abstract channel flow that wraps the upstream flow [e].
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField public val e: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Emits this operator's values into the given collector
    public abstract suspend fun m(collector: FlowCollector<T>)

    /**
     * Both fast paths skip the channel. They apply only when no buffer was requested, because any
     * explicit capacity needs a producer coroutine.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        // the fast paths apply only when no channel is required
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val context = currentCoroutineContext()
            val newContext = context + this.context // compute resulting collect context
            // #1 fast-path when flow does not alter the context at all
            if (newContext == context) {
                m(collector)
                return
            }
            // #2 another fast path when the dispatcher stays the same
            if (newContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                // Sending and no-op collectors are passed as is. Any other collector is wrapped so
                // that its emissions run back in the caller's context.
                val collector = if (collector is SendingCollector<*> || collector is NopCollector) {
                    collector // pass it directly without change
                } else {
                    UndispatchedContextCollector(collector, context) // make it a collector with correct context
                }
                withContextUndispatched(newContext, collector, countOrElement = threadContextElements(newContext)) {
                    m(it)
                }
                return
            }
        }
        // default case -- collect through ChannelFlow
        super.collect(collector)
    }

    /**
     * This is the channel path: everything m emits is sent into the producer scope.
     */
    final override suspend fun collectTo(scope: ProducerScope<T>) =
        m(SendingCollector(scope))

    final override fun toString(): String = "$e -> ${super.toString()}"
}
