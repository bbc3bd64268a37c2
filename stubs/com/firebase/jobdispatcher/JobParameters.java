// Stand-in for com.firebase.jobdispatcher.JobParameters (Firebase JobDispatcher, not served by
// Maven Central): what a running job is told about itself. a() answers the job's tag (the name the
// callers use).
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    /** The job's tag. */
    String a();

    Bundle getExtras();

    boolean isRecurring();

    boolean shouldReplaceCurrent();
}
