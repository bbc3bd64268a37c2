package retry

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: an error that shouldRetry accepts is retried after the delay, at most maxRetries
 * times, with onRetry called before each wait; any other error, or one past the limit, ends the
 * stream with that error.
 */
class RetryWithDelay(
    private val shouldRetry: (Throwable) -> Boolean,
    private val maxRetries: Int,
    private val onRetry: (Throwable) -> Unit,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<*>> {

    private var retryCount = 0

    override fun apply(errors: Flowable<Throwable>): Publisher<*> =
        errors.flatMap { error: Throwable ->
            if (shouldRetry(error) && retryCount < maxRetries) {
                retryCount++
                onRetry(error)
                Flowable.timer(delay, unit)
            } else {
                Flowable.error<Long>(error)
            }
        }
}
