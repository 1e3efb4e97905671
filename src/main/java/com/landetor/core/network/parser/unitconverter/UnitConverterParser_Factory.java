/*
 * Produces UnitConverterParser instances for injection: get() takes a Context from the held
 * provider and delegates to newInstance, which builds a new parser each time.
 */
package com.landetor.core.network.parser.unitconverter;

import android.content.Context;

import javax.inject.Provider;

public final class UnitConverterParser_Factory implements Provider<UnitConverterParser> {
    private final Provider<Context> contextProvider;

    public UnitConverterParser_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static UnitConverterParser_Factory create(Provider<Context> provider) {
        return new UnitConverterParser_Factory(provider);
    }

    /**
     * This builds directly from a given Context, without any provider. It is the same construction
     * path that get() uses.
     */
    public static UnitConverterParser newInstance(Context context) {
        return new UnitConverterParser(context);
    }

    @Override
    public UnitConverterParser get() {
        return newInstance(this.contextProvider.get());
    }
}
