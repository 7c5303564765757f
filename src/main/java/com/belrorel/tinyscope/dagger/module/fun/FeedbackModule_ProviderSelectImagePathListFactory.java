/*
 * Supplies the feedback module's list of selected image paths as an injectable ArrayList<String>,
 * wrapping one FeedbackModule instance.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class FeedbackModule_ProviderSelectImagePathListFactory
        implements Factory<ArrayList<String>> {
    private final FeedbackModule module;

    public FeedbackModule_ProviderSelectImagePathListFactory(FeedbackModule module) {
        this.module = module;
    }

    @Override
    public ArrayList<String> get() {
        return providerSelectImagePathList(module);
    }

    public static FeedbackModule_ProviderSelectImagePathListFactory create(FeedbackModule module) {
        return new FeedbackModule_ProviderSelectImagePathListFactory(module);
    }

    public static ArrayList<String> providerSelectImagePathList(FeedbackModule instance) {
        // Each call asks the module again, so no list is cached here; a null from the module fails
        // at once with a NullPointerException carrying this message instead of being injected.
        return Preconditions.checkNotNull(instance.providerSelectImagePathList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
