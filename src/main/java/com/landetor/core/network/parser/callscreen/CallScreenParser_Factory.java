/*
 * Supplies CallScreenParser objects for dependency injection: each get() fetches a Context from
 * the held provider and builds a new parser from it.
 */
package com.landetor.core.network.parser.callscreen;

import android.content.Context;

import javax.inject.Provider;

public final class CallScreenParser_Factory implements Provider<CallScreenParser> {
    private final Provider<Context> contextProvider;

    public CallScreenParser_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CallScreenParser_Factory create(Provider<Context> provider) {
        return new CallScreenParser_Factory(provider);
    }

    /**
     * Callers that already hold a Context can use this and skip the provider; get() also goes
     * through it.
     */
    public static CallScreenParser newInstance(Context context) {
        return new CallScreenParser(context);
    }

    @Override
    public CallScreenParser get() {
        return newInstance(this.contextProvider.get());
    }
}
