/*
 * Builds a new ClassicalMusicParser on each get() call, using a Context pulled fresh from the
 * stored provider at that moment.
 */
package com.landetor.core.network.parser.classicalmusic;

import android.content.Context;

import javax.inject.Provider;

public final class ClassicalMusicParser_Factory implements Provider<ClassicalMusicParser> {
    private final Provider<Context> contextProvider;

    public ClassicalMusicParser_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * This only wraps the provider. No Context is requested until get() runs, so building the
     * factory never touches the Context source.
     */
    public static ClassicalMusicParser_Factory create(Provider<Context> provider) {
        return new ClassicalMusicParser_Factory(provider);
    }

    public static ClassicalMusicParser newInstance(Context context) {
        return new ClassicalMusicParser(context);
    }

    @Override
    public ClassicalMusicParser get() {
        return newInstance(this.contextProvider.get());
    }
}
