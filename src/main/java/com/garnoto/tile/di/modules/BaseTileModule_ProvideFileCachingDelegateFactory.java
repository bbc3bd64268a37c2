package com.garnoto.tile.di.modules;

import com.garnoto.tile.managers.FileCachingManager;
import com.garnoto.tile.managers.FileCachingTask;

import javax.inject.Provider;

public final class BaseTileModule_ProvideFileCachingDelegateFactory implements Provider {
    public final Provider<FileCachingManager> fileCachingManagerProvider;

    public BaseTileModule_ProvideFileCachingDelegateFactory(Provider<FileCachingManager> provider) {
        this.fileCachingManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        FileCachingManager fileCachingManager = this.fileCachingManagerProvider.get();
        // Before the manager is returned, a FileCachingTask is queued on its executor, so each
        // get() submits one more runnable.
        fileCachingManager.executor.execute(new FileCachingTask(fileCachingManager, 1));
        return fileCachingManager;
    }
}
