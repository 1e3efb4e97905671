/*
 * Supplies LiveWallpaperRepository objects to a dependency-injection graph: the factory stores a
 * Context provider and a LiveWallpaperDAO provider, and each get() call reads one value from each
 * and hands them to newInstance.
 */
package com.landetor.core.database.livewallpapers.repository;

import android.content.Context;

import com.landetor.core.database.livewallpapers.LiveWallpaperDAO;

import javax.inject.Provider;

public final class LiveWallpaperRepository_Factory implements Provider<LiveWallpaperRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<LiveWallpaperDAO> liveWallpaperDAOProvider;

    public LiveWallpaperRepository_Factory(Provider<Context> provider, Provider<LiveWallpaperDAO> provider2) {
        this.contextProvider = provider;
        this.liveWallpaperDAOProvider = provider2;
    }

    public static LiveWallpaperRepository_Factory create(Provider<Context> provider, Provider<LiveWallpaperDAO> provider2) {
        return new LiveWallpaperRepository_Factory(provider, provider2);
    }

    /**
     * Static entry point that builds a repository from values already in hand; get() does no
     * caching, so every call yields a new instance.
     */
    public static LiveWallpaperRepository newInstance(Context context, LiveWallpaperDAO liveWallpaperDAO) {
        return new LiveWallpaperRepository(context, liveWallpaperDAO);
    }

    @Override // javax.inject.Provider
    public LiveWallpaperRepository get() {
        return newInstance(this.contextProvider.get(), this.liveWallpaperDAOProvider.get());
    }
}
