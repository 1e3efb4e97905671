/*
 * Creates a new StickersParser on each get(), passing it the Context that the stored provider
 * returns for that call.
 */
package com.landetor.core.network.parser.stickers;

import android.content.Context;

import javax.inject.Provider;

public final class StickersParser_Factory implements Provider<StickersParser> {
    private final Provider<Context> contextProvider;

    public StickersParser_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static StickersParser_Factory create(Provider<Context> provider) {
        return new StickersParser_Factory(provider);
    }

    public static StickersParser newInstance(Context context) {
        return new StickersParser(context);
    }

    @Override
    public StickersParser get() {
        // The Context is resolved at call time, not when the factory is constructed.
        return newInstance(this.contextProvider.get());
    }
}
