/*
 * Assembles the job manager's configuration: a dependency injector plus a JobCreatorHolder
 * wrapping a set of job creators. Config.create wires the application-backed injector and
 * TileJobCreator through Builder. build() substitutes a do-nothing injector when none was set, so
 * a built Config never holds a null injector.
 */
package com.garnoto.tile.jobmanager;

import com.garnoto.tile.TileApplication;

import java.util.HashSet;
import java.util.Set;

public class Config {

    private DependencyInjector dependencyInjector;
    private JobCreatorHolder jobCreatorHolder;

    /**
     * Private, so instances come only from Builder.build().
     */
    private Config() {
    }

    public DependencyInjector getDependencyInjector() {
        return dependencyInjector;
    }

    public JobCreatorHolder getJobCreatorHolder() {
        return jobCreatorHolder;
    }

    public static Config create(TileApplication app) {
        return new Builder()
                .setDependencyInjector(new TileDependencyInjector(app))
                .addJobCreator(new TileJobCreator())
                .build();
    }

    public static class Builder {
        private DependencyInjector dependencyInjector;
        /**
         * In a HashSet, equal creators collapse into one and iteration order is unspecified.
         * build() hands this same set object to the holder, so creators added to the builder
         * afterwards are seen by it.
         */
        private Set<JobCreator> jobCreators = new HashSet<>();

        public Builder setDependencyInjector(DependencyInjector dependencyInjector) {
            this.dependencyInjector = dependencyInjector;
            return this;
        }

        public synchronized Builder addJobCreator(JobCreator jobCreator) {
            jobCreators.add(jobCreator);
            return this;
        }

        public Config build() {
            Config config = new Config();
            // When no injector was set, jobs pass through inject unchanged.
            config.dependencyInjector = (dependencyInjector == null) ? new DependencyInjector() {
                @Override
                public void inject(TileJob job) {
                }
            } : dependencyInjector;
            config.jobCreatorHolder = new JobCreatorHolder(jobCreators);

            return config;
        }

    }

    public static class TileDependencyInjector implements DependencyInjector {
        private TileApplication app;

        public TileDependencyInjector(TileApplication app) {
            this.app = app;
        }

        @Override
        public void inject(TileJob job) {
            // Forwards each job to the application's component, which performs the injection.
            app.getAppComponent().inject(job);
        }
    }
}
