/*
 * Robolectric tests of the ringtones, wallpapers and unit-converter Room databases, built as named
 * files and driven through their repositories, or through the DAO for units. Feed helpers clear a
 * repository and refill it with one category, its names and its items. LiveData queries are read
 * with await(), which pumps the main looper until Room posts a value. The tests cover reload
 * replacement, the fallback to English names, sort order, premium and rewarded marking, lock-state
 * rows, favorites and played rows.
 */
package com.landetor.core.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.landetor.core.database.ringtones.RingtonesDatabase
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.unitconverter.UnitConverterDatabase
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import com.landetor.core.database.wallpapers.WallpapersDatabase
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Room databases as ComponentProvider2 builds them, driven through their repositories. */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Observes until Room delivers a value (its query runs on Room's executor). */
    private fun <T> LiveData<T>.await(): T {
        // Every value the LiveData delivers is appended here, and the observer stays registered
        // for the rest of the test.
        val seen = ArrayList<T>()
        observeForever { seen.add(it) }
        // Waits at most five seconds; if nothing arrives, seen.last() below throws
        // NoSuchElementException.
        val end = System.currentTimeMillis() + 5000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            // Room posts the value from its executor to the main looper, so the loop runs the
            // looper and then sleeps 10 ms to give the executor time.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return seen.last()
    }

    /**
     * Each call builds a new database object over the same ringtones_db file; when no migration
     * path exists, destructive migration recreates the tables instead of throwing.
     */
    private fun ringtones() = RingtonesRepository(app,
        Room.databaseBuilder(app, RingtonesDatabase::class.java, "ringtones_db").fallbackToDestructiveMigration().build().getCategoryDao())

    private fun ringtoneFeed(repo: RingtonesRepository, name: String, vararg ids: String) = runBlocking {
        // Clearing first is what lets a reload replace the old rows, as the next test relies on.
        repo.deleteAllData()
        repo.insertAllData(arrayListOf(Category("c1", "img", 1, ids.size, "#ff0000", 2)),
            arrayListOf(CategoryName("en", "c1", name)),
            ArrayList(ids.mapIndexed { i, id -> Ringtone(id, "c1", "Tone $id", "http://127.0.0.1/$id.mp3", sorting_order = ids.size - i) }))
    }

    /** A second feed load replaces the first: inserts ignore known keys, so deleteAllData must clear them. */
    @Test
    fun reloadReplacesOldCatalogue() = runBlocking {
        val repo = ringtones()
        ringtoneFeed(repo, "Old", "r1", "r2")
        ringtoneFeed(repo, "New", "r3", "r4")
        // no German name: the English one
        assertEquals("New", repo.getCategoryById("c1", "de").catName.catName)
        // The total is two, not four, because the r1 and r2 rows of the first load are gone.
        assertEquals(2, repo.getRingtonesTotalNum())
        // listed by sorting order
        assertEquals(listOf("r4", "r3"), repo.getAllRingtonesById("c1").await().map { it.ringtone.id })
        // Search matches the shared "Tone" title; the ids are sorted because this checks which
        // ringtones match, not their order.
        assertEquals(listOf("r3", "r4"), repo.SearchRingtones("Tone").map { it.ringtone.id }.sorted())
    }

    @Test
    fun premiumRewardedFavoriteAndPlayedRules() = runBlocking {
        val repo = ringtones()
        ringtoneFeed(repo, "Classic", "r1")
        // Nothing is premium yet, so no category is offered for unlocking by video.
        assertEquals(null, repo.getFirstCatIDForUnlockingOnVideo())
        repo.setCategoriesAsPremium(listOf("c1"))
        // Marking c1 as premium sets its lock type to 3.
        assertEquals(3, repo.getCategoryLockType("c1").await())
        repo.setPremiumCatsCatsAsRewarded()
        // Rewarded marking turns the premium c1 into the first category offered for a video
        // unlock.
        assertEquals("c1", repo.getFirstCatIDForUnlockingOnVideo())
        repo.setCategoriesAsFeatured(listOf("c1"))
        // Featuring c1 overwrites its sorting order with -1000.
        assertEquals(-1000, repo.getCategoryById("c1", "en").category.sorting_order)

        // There is no lock-state row yet, which reads as false; writing the row, even with false,
        // makes isCategoryLocked true.
        assertFalse(repo.isCategoryLocked("c1").await())
        repo.updateCategoryLockState("c1", false)
        assertTrue(repo.isCategoryLocked("c1").await())

        assertFalse(repo.isFavorite("r1"))
        repo.updateFavorite(true, "r1")
        assertTrue(repo.isFavorite("r1"))
        // Favorites come back as full ringtone records, and r1 is the only one.
        assertEquals(listOf("r1"), repo.getFavorites().await().map { it.ringtone.id })
        repo.updateFavorite(false, "r1")
        assertFalse(repo.isFavorite("r1"))

        assertFalse(repo.wasRingtonePlayed("r1"))
        // Inserting a played row for r1 is what flips wasRingtonePlayed to true.
        repo.insertPlayedRingtone(PlayedRingtone("r1"))
        assertTrue(repo.wasRingtonePlayed("r1"))
    }

    /**
     * Same pattern as ringtones(), but over wallpapers_db and without destructive migration.
     */
    private fun wallpapers() = WallpapersRepository(app,
        Room.databaseBuilder(app, WallpapersDatabase::class.java, "wallpapers_db").build().getCategoryDao())

    private fun wallpaperFeed(repo: WallpapersRepository, vararg ids: String) = runBlocking {
        repo.deleteAllData()
        repo.insertAllData(arrayListOf(WallpaperCategory("w1", "img", 1, ids.size, "#00ff00", 1)),
            arrayListOf(WallpaperCategoryName("en", "w1", "Nature"), WallpaperCategoryName("de", "w1", "Natur")),
            ArrayList(ids.mapIndexed { i, id -> Wallpaper(id, "w1", "Wall $id", "p/$id.png", "f/$id.png", sorting_order = i) }))
    }

    /** A category the user unlocked (lock-state row) is not turned premium again by remote config. */
    @Test
    fun unlockedWallpaperCategoryStaysOutOfPremium() = runBlocking {
        val repo = wallpapers()
        wallpaperFeed(repo, "a")
        // The lock-state row written first is what makes the premium call below leave w1 at lock
        // type 1.
        repo.updateCategoryLockState("w1", false)
        assertTrue(repo.isCategoryLocked("w1").await())
        repo.setCategoriesAsPremium(listOf("w1"))
        assertEquals(1, repo.getCategoryLockType("w1").await())
        // Once the state is written as true, the same premium and rewarded calls make w1 the first
        // category offered for a video.
        repo.updateCategoryLockState("w1", true)
        repo.setCategoriesAsPremium(listOf("w1"))
        repo.setPremiumCatsCatsAsRewarded()
        assertEquals("w1", repo.getFirstCatIDForUnlockingOnVideo())
        repo.updateFavorite(true, "a")
        // Favorites work the same way as for ringtones, keyed by the wallpaper id.
        assertEquals(listOf("a"), repo.getFavorites().await().map { it.wallpaper.id })
    }

    /** Unit converter (no repository in the build): the written Database_Impl opens and its DAO pairs names with units. */
    @Test
    fun unitConverterUnitsAreReadInOneLanguage() = runBlocking {
        // No repository wraps this database, so the test uses the DAO directly.
        val dao = Room.databaseBuilder(app, UnitConverterDatabase::class.java, "unit_converter_db").build().getCategoryDao()
        dao.insertAllData(arrayListOf(UnitConverterCategory("len", "img", 2, "#0000ff", 1)),
            arrayListOf(UnitConverterCategoryName("en", "len", "Length")),
            arrayListOf(UnitEntity("m", "len", "m", true, 1), UnitEntity("cm", "len", "cm", false, 2)),
            arrayListOf(UnitNameEntity("en", "m", "metre", "len"), UnitNameEntity("en", "cm", "centimetre", "len")))
        // The query asks for French while only English names are stored, and it returns the
        // English names.
        val units = dao.getAllUnitsByCatId("fr", "len").await()
        // The pairs come in the units' sort order, 1 for m and 2 for cm.
        assertEquals(listOf("metre" to "m", "centimetre" to "cm"), units.map { it.unitName.unit_name to it.unit.unit_sign })
        // The category name lookup falls back to English in the same way.
        assertEquals("Length", dao.getCategoryById("len", "fr").catName.catName)
    }
}
