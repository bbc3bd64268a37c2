package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException

/**
 * Continuation that hands a finished task's outcome to a TaskCompletionSource: its result when it
 * succeeded, otherwise its exception. Kind 1 is the only kind the callers use.
 */
class TaskResultForwarder(
    private val kind: Int,
    private val source: TaskCompletionSource<Any?>
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            source.setException(task.exception ?: CancellationException("Task was cancelled"))
        }
        return null
    }
}
