package com.belrorel.tinyscope.dagger.component;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.module.AppModule;

import dagger.internal.Preconditions;

/**
 * AppModule declares no bindings, so injecting IApp sets nothing; the component only has to
 * exist for the activity and fragment components that depend on it.
 */
public final class DaggerAppComponent implements AppComponent {

    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static AppComponent create() {
        return new Builder().build();
    }

    @Override
    public void inject(final IApp app) {
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder appModule(final AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            return new DaggerAppComponent();
        }
    }
}
