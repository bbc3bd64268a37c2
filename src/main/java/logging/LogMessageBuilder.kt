package logging

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * As an error consumer, logs the throwable. startMessage begins a log message from its parts.
 */
class LogMessageBuilder : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }

    companion object {
        @JvmStatic
        fun startMessage(vararg parts: Any?): StringBuilder {
            val builder = StringBuilder()
            for (part in parts) {
                builder.append(part)
            }
            return builder
        }
    }
}
