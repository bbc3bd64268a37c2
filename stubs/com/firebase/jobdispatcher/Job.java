// Stand-in for com.firebase.jobdispatcher.Job (Firebase JobDispatcher, not served by Maven
// Central): a scheduled job's tag, service, extras and flags.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * Unlike the library's Job, this stub holds no trigger, constraints, lifetime or retry strategy.
 */
public final class Job implements JobParameters {
    private final String tag;
    private final String service;
    private final Bundle extras;
    private final boolean recurring;
    private final boolean replaceCurrent;

    private Job(Builder builder) {
        this.tag = builder.tag;
        this.service = builder.serviceClass == null ? null : builder.serviceClass.getName();
        this.extras = builder.extras;
        this.recurring = builder.recurring;
        this.replaceCurrent = builder.replaceCurrent;
    }

    @Override
    public String a() {
        return tag;
    }

    public String getService() {
        return service;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public boolean isRecurring() {
        return recurring;
    }

    @Override
    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    public static final class Builder {
        private String tag;
        private Class<? extends JobService> serviceClass;
        private Bundle extras;
        private boolean recurring;
        private boolean replaceCurrent;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Job build() {
            // Only tag and service are checked here; the library's build rejects any job its
            // validator finds invalid.
            if (tag == null) throw new IllegalArgumentException("Job tag is required");
            if (serviceClass == null) throw new IllegalArgumentException("Job service is required");
            return new Job(this);
        }
    }
}
