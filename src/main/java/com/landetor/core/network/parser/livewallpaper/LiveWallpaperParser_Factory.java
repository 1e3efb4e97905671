/*
 * Hands out a new LiveWallpaperParser on each get(), built by newInstance from whatever Context
 * the held provider returns for that call.
 */
package com.landetor.core.network.parser.livewallpaper;

import android.content.Context;

import javax.inject.Provider;

public final class LiveWallpaperParser_Factory implements Provider<LiveWallpaperParser> {
    private final Provider<Context> contextProvider;

    public LiveWallpaperParser_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static LiveWallpaperParser_Factory create(Provider<Context> provider) {
        return new LiveWallpaperParser_Factory(provider);
    }

    public static LiveWallpaperParser newInstance(Context context) {
        return new LiveWallpaperParser(context);
    }

    @Override
    public LiveWallpaperParser get() {
        // The provider is asked again on every call, so each parser receives whatever Context the
        // provider gives at that moment.
        return newInstance(this.contextProvider.get());
    }
}
