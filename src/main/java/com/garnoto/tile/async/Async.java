/*
 * Runs a DoInBg computation on a given executor through an AsyncTask, then passes the result from
 * onPostExecute on the main thread to afterInUi, if one is set.
 */
package com.garnoto.tile.async;

import android.os.AsyncTask;

import com.garnoto.tile.TileApplication;

import java.util.concurrent.Executor;

public class Async<T> {

    public final DoInBg<T> doInBg;
    public AfterInUi<T> afterInUi;
    public final Executor executor;

    public Async(DoInBg<T> doInBg) {
        this.doInBg = doInBg;
        // Reads the application component at construction, so that component must exist before any
        // Async is built.
        executor = TileApplication.appComponent().executor();
    }

    public final void execute(Executor executor) {

        if (doInBg == null) {
            throw new IllegalStateException("you need to implement at least doInBg");
        }

        // afterInUi is read at this point, so setting it after execute does not reach the running
        // task.
        new BackgroundTask<>(doInBg, afterInUi).executeOnExecutor(executor, (Void[]) null);
    }

    public static class BackgroundTask<T> extends AsyncTask<Void, Void, T> {

        public final DoInBg<T> doInBg;
        public final AfterInUi<T> afterInUi;

        public BackgroundTask(DoInBg<T> doInBg, AfterInUi<T> afterInUi) {
            this.doInBg = doInBg;
            this.afterInUi = afterInUi;
        }

        @Override
        public final T doInBackground(Void... voids) {
            return doInBg.compute();
        }

        @Override
        public final void onPostExecute(T result) {
            // Without a callback the result is dropped.
            if (afterInUi == null) {
                return;
            }

            afterInUi.onResult(result);
        }
    }

    public interface AfterInUi<T> {
        void onResult(T value);
    }

    public interface DoInBg<T> {
        T compute();
    }
}
