/*
 * A Dagger module whose companion supplies the system JobScheduler from a Context. Because it is
 * marked @Reusable, Dagger may cache and share the instance without binding it to a scope.
 */
package com.garnoto.tile.utils

import android.app.job.JobScheduler
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlin.jvm.JvmStatic

@Module
abstract class UtilsModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        @Reusable
        fun getJobScheduler(context: Context): JobScheduler {
            return context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        }
    }
}
