package com.landetor.wallpapers

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.bestringtonesapps.coolringtones.wallpapers.R
import com.landetor.core.network.NetworkService
import contentserver.ContentServer
import dagger.hilt.EntryPoints
import di.AppDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {

    /** The loading screen, the start of wallpapersNavGraph, fetches the feed from 127.0.0.1, stores it and opens home. */
    @Ignore("needs the real Application (com.landetor.classes.BaseApplication in the manifest) for di.AppDependencies")
    @Test fun loadingStoresTheFeedAndOpensHome() {
        val server = ContentServer()
        NetworkService.wallpapersUrl = server.start() + "/wallpapers.txt"
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The home's tab screens are not in the build yet: the home destination is an empty fragment.
            activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(loader: ClassLoader, name: String): Fragment =
                    if (name.endsWith(".WllpHomeFragment")) Fragment() else super.instantiate(loader, name)
            }
            val host = NavHostFragment.create(R.navigation.wallpapers_nav_graph)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val deadline = System.currentTimeMillis() + 20_000
            while (host.navController.currentDestination?.id != R.id.homeFragment && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
            assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
            val repo = EntryPoints.get(activity.application, AppDependencies::class.java).getWallpapersRepository()
            assertEquals(8, runBlocking { repo.getWallpapersTotalNum() })
        } finally {
            server.stop()
        }
    }
}
