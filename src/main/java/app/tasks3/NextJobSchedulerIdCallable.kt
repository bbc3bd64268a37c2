/*
 * Produces the next JobScheduler id from the work database sequence, keeping it between minId and
 * maxId; a value outside that range resets the stored sequence and returns minId.
 */
package app.tasks3

import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import java.util.concurrent.Callable

class NextJobSchedulerIdCallable(val idGenerator: IdGenerator, val maxId: Int) :
    Callable<Int> {
    val minId = 0

    override fun call(): Int {
        val workDatabase = idGenerator.workDatabase
        var value = workDatabase.nextId("next_job_scheduler_id")
        // outside the range: restart the sequence at minId
        if (!(value >= minId && value <= maxId)) {
            // Storing minId + 1 lets the next call continue at 1; for example, with maxId 100 and
            // a value of 101, this call stores 1 and returns 0.
            workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (minId + 1).toLong()))
            value = minId
        }
        return value
    }
}
