/*
 * Room queries over the song catalog, category names, favorites and clickedcats tables. LiveData
 * results are re-queried whenever a table they read changes, suspend methods run through Room's
 * coroutine support, and the remaining plain methods block the caller. Catalog loads and wipes go
 * through insertAllData and deleteAllData, each as one transaction. A category counts as locked
 * when its lock_type is above 0 and its id has no clickedcats row.
 */
package com.landetor.core.database.classicalmusic

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetor.core.database.classicalmusic.entity.ClassicalMusicUnlockedCategories
import com.landetor.core.database.classicalmusic.entity.Song
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName
import com.landetor.core.database.classicalmusic.entity.SongFavorites
import com.landetor.core.database.classicalmusic.relations.CategoryFullData
import com.landetor.core.database.classicalmusic.relations.SongFullData
import java.util.ArrayList

@Dao
interface ClassicalMusicDAO {
    /**
     * Songs of one category in ascending sorting_order; the list is re-emitted as songs are
     * inserted or deleted.
     */
    @Query("SELECT * FROM song WHERE categoryID=:categoryId  ORDER BY sorting_order")
    fun getAllSongsById(categoryId: String): LiveData<List<SongFullData>>

    @Query("SELECT * FROM song WHERE id=:id  ORDER BY sorting_order")
    fun getSingleSongById(id: String): LiveData<SongFullData?>

    /**
     * The inner query looks up the song's categoryID, so the result is null when no song has
     * songId.
     */
    @Query("SELECT * FROM song_category WHERE id = (SELECT categoryID FROM song WHERE id = (:songId))")
    suspend fun getCategoryBySongId(songId: String): String?

    @Query("SELECT * FROM song WHERE song_url = :url")
    suspend fun getSingleSongByUrl(url: String): SongFullData?

    @Query("SELECT * FROM song_category WHERE id = :id")
    suspend fun getCategoryById(id: String, language: String): CategoryFullData

    @Query("SELECT count(*) FROM song")
    suspend fun getSongsTotalNum(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSongs(songs: ArrayList<Song>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(songCategory: ArrayList<SongCategory>)

    /**
     * Rows inserted with a null id get a new generated key, so REPLACE never matches them to older
     * names for the same category.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategoryNames(songCategoryName: ArrayList<SongCategoryName>)

    /**
     * Room runs the three inserts in one transaction, so a failure in any of them rolls back all;
     * categories go in before their names and songs.
     */
    @Transaction
    suspend fun insertAllData(
        songCategory: ArrayList<SongCategory>,
        songCategoryName: ArrayList<SongCategoryName>, songs: ArrayList<Song>
    ) {
        insertAllCategories(songCategory)
        insertAllCategoryNames(songCategoryName)
        insertAllSongs(songs)
    }

    /**
     * Clears the three catalog tables together; favorites and clickedcats keep their rows, so
     * favorites and unlocks survive a reload.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllSongs()
    }

    @Query("DELETE FROM song_category")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM song_name")
    suspend fun deleteAllCategoryNames()

    @Query("DELETE FROM song")
    suspend fun deleteAllSongs()

    @Query("SELECT * FROM song_category WHERE id = :categoryId")
    fun getAllCategories(language: String): LiveData<List<CategoryFullData>>

    @Query("UPDATE song_category SET lock_type = '3' WHERE id IN (:catId)")
    suspend fun setCategoriesAsFeatured(catId: List<String?>)

    /**
     * Only song_name.name is lowercased, so callers pass a lowercase LIKE pattern with their own
     * wildcards, e.g. "%moz%"; DISTINCT returns a category once even when several of its names
     * match.
     */
    @Query("SELECT DISTINCT song_category.* FROM song_category INNER JOIN song_name ON song_category.id = song_name.categoryNameId WHERE LOWER(song_name.name) LIKE :query")
    suspend fun searchCategoryNames(query: String, language: String): List<CategoryFullData>

    @Query("SELECT DISTINCT song.* FROM song WHERE LOWER(song.name) LIKE :query COLLATE NOCASE")
    suspend fun searchSongs(query: String): List<SongFullData>

    /**
     * Runs synchronously, so it must be called off the main thread unless the database was built
     * to allow main-thread queries.
     */
    @Query("SELECT * FROM song where id=:id")
    fun getCurrentSongById(id: String): SongFullData

    @Query("SELECT * FROM favorites")
    fun getAllCurrentFavoritesList(): List<SongFullData>

    @Query("SELECT * FROM song  WHERE categoryID=:catId")
    fun getAllCurrentSongsByCatId(catId: String): List<SongFullData>

    @Query("SELECT name FROM song_name WHERE categoryNameId = :catId AND language = 'en'")
    fun getCategoryNameInEnglish(catId: String): String

    @Query("SELECT name FROM song_name WHERE categoryNameId = :catId AND language = 'en'")
    fun getCategoryNameInEnglishLiveData(catId: String): LiveData<String>

    @Query("SELECT EXISTS (SELECT * FROM favorites WHERE id = :songId)")
    suspend fun isFavorite(songId: String): Boolean

    /**
     * The inner join keeps only favorites whose song still exists in the song table.
     */
    @Query("SELECT * FROM song INNER JOIN favorites ON song.id = favorites.id")
    fun getFavorites(): LiveData<List<SongFullData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteSong(songFavorites: SongFavorites)

    @Delete
    suspend fun deleteFavoriteSong(songFavorites: SongFavorites)

    /**
     * Categories still locked in the given language: lock_type above 0, no clickedcats row, and a
     * song_name row in that language, so a category with no name in that language is left out.
     */
    @Query("SELECT song_category.* FROM song_category INNER JOIN song_name ON song_category.id = song_name.categoryNameId WHERE song_category.id NOT IN (SELECT unlockedCatId FROM clickedcats) AND song_name.language =:language AND lock_type > 0")
    suspend fun getMPCategories(language: String): List<CategoryFullData>

    @Query("UPDATE song_category SET lock_type = '2' WHERE id IN (SELECT unlockedCatId FROM clickedcats)")
    suspend fun setPremiumCatsCatsAsRewarded()

    /**
     * count(*) maps to false for 0 and true otherwise; e.g. a category with lock_type 3 that has a
     * clickedcats row counts 0, giving false.
     */
    @Query("SELECT count(*) FROM song_category WHERE id NOT IN (SELECT unlockedCatId FROM clickedcats) AND id =:catId AND lock_type > 0")
    fun isCategoryLocked(catId: String): LiveData<Boolean>

    @Query("SELECT count(*) FROM song_category WHERE id NOT IN (SELECT unlockedCatId FROM clickedcats) AND id =:catId AND lock_type > 0")
    fun isCategoryLockedSimpleBool(catId: String): Boolean

    @Query("SELECT EXISTS (SELECT * FROM clickedcats WHERE unlockedCatId =:catId )")
    fun isCategoryClickedLocked(catId: String): Boolean

    @Query("SELECT lock_type FROM song_category WHERE id =:catId")
    fun getCategoryLockType(catId: String): LiveData<Int>

    @Query("UPDATE song_category SET lock_type = '1' WHERE lock_type = '3'")
    suspend fun setCategoriesAsPremium(catId: List<String?>)

    /**
     * Null when no category has lock_type 3; without ORDER BY, which matching id comes back is not
     * fixed.
     */
    @Query("SELECT id FROM song_category WHERE lock_type = '3' limit 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(classicalMusicUnlockedCategories: ClassicalMusicUnlockedCategories)

    /**
     * Removing the clickedcats row makes the category count as locked again if its lock_type is
     * above 0; insertCategoryLockState uses REPLACE, so repeat inserts keep one row.
     */
    @Delete
    suspend fun deleteCategoryLockState(classicalMusicUnlockedCategories: ClassicalMusicUnlockedCategories)
}
