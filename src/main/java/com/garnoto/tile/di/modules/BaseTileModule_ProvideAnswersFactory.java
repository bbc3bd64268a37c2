/*
 * Hands out the Answers instance made by BaseTileModule.createAnswers(), with no other inputs, and
 * fails with a NullPointerException if the module returns null.
 */
package com.garnoto.tile.di.modules;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTileModule_ProvideAnswersFactory implements Factory {
    private final BaseTileModule module;

    @Override
    public Object get() {
        return provideAnswers();
    }

    /**
     * The module is stored as given; a null module only fails later, when provideAnswers()
     * dereferences it.
     */
    public BaseTileModule_ProvideAnswersFactory(BaseTileModule module) {
        this.module = module;
    }

    public Answers provideAnswers() {
        return Preconditions.checkNotNull(this.module.createAnswers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Answers> create(BaseTileModule module) {
        return new BaseTileModule_ProvideAnswersFactory(module);
    }
}
