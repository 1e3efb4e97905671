package com.landetor.core.database.ringtones

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.PlayedRingtone
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.entity.RingtoneFavorites

@Dao
interface CategoryDAO {

    @Query("Select * from categories")
    fun getAllCategories(categories: String): LiveData<List<Category>>

    @Query("Select * from ringtones where categories = :id")
    fun getAllRingtonesById(id: String): LiveData<List<Ringtone>>

    @Query("Select * from ringtones where categories = :id")
    fun getSingleRingtoneById(id: String): LiveData<Ringtone>

    @Query("select * from category_names where catID = :catID and language = :language")
    suspend fun getCategoryById(catID: String, language: String): CategoryName

    @Query("Select * from category_names where categoryName like :query and language = :language")
    suspend fun searchCategoryNames(query: String, language: String): List<CategoryName>

    @Query("Select * from ringtones where name like :query")
    suspend fun searchRingtones(query: String): List<Ringtone>

    @Query("Select * from ringtones where ringtone_url LIKE :searchedUrl")
    suspend fun getSingleRingtoneByUrl(searchedUrl: String): Ringtone

    @Query("SELECT * FROM categories WHERE id IN (Select category_ID from ringtones where id = :ringtoneId)")
    suspend fun getCategoryByRingtoneId(ringtoneId: String): Category

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllRingtones(items: ArrayList<Ringtone>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(items: ArrayList<Category>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategoryNames(items: ArrayList<CategoryName>)

    @Query("Select * from favorite_ringtones")
    fun getFavorites(): LiveData<Array<RingtoneFavorites>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteRingtone(ringtone: RingtoneFavorites)

    @Delete
    suspend fun deleteFavoriteRingtone(ringtone: RingtoneFavorites)

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true. An unknown id gives false rather
     * than an error.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorite_ringtones WHERE ringtoneID=:id LIMIT 1)")
    suspend fun isFavorite(id: String): Boolean

    /**
     * Presence of a row is the only "played" marker, and no row means false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM played_ringtones WHERE ringtoneID=:ringtoneId LIMIT 1)")
    suspend fun wasRingtonePlayed(ringtoneId: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayedRingtone(playedRingtone: PlayedRingtone)

    @Query("Delete from categories")
    suspend fun deleteAllCategories()

    @Query("Delete from category_names")
    suspend fun deleteAllCategoryNames()

    @Query("Delete from ringtones")
    suspend fun deleteAllRingtones()

    /**
     * The three deletes run in one transaction, so either all three tables are cleared or none
     * are.
     */
    @Transaction
    suspend fun deleteAllData() {
        deleteAllCategories()
        deleteAllCategoryNames()
        deleteAllRingtones()
    }

    /**
     * The inserts run in one transaction. REPLACE overwrites rows with the same primary key, so
     * reloading the same categories and ringtones updates them in place.
     */
    @Transaction
    suspend fun insertAllData(
        categoriesList: ArrayList<Category>,
        categoryNames: ArrayList<CategoryName>,
        ringtones: ArrayList<Ringtone>
    ) {
        insertAllCategories(categoriesList)
        insertAllCategoryNames(categoryNames)
        insertAllRingtones(ringtones)
    }

    @Query("SELECT catName from category_names where catID==:catId and language == 'en'")
    fun getCategoryNameInEnglish(catId: String): String

    @Query("SELECT catName from category_names where catID==:catId")
    fun getCategoryNameInEnglishLiveData(catId: String): LiveData<String?>

    @Query("SELECT lock_type FROM categories WHERE id==:categoryId")
    fun getCategoryLockType(categoryId: String): LiveData<Int>

    @Query("SELECT isLockedRewarded FROM categoryLockState WHERE catID==:categoryId")
    fun isCategoryLocked(categoryId: String): LiveData<Boolean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryLockState(categoryLockState: CategoryLockState)

    @Delete
    suspend fun deleteCategoryLockState(categoryLockState: CategoryLockState)

    /**
     * There is no ORDER BY, so with several lock_type 1 categories any one of them may be
     * returned.
     */
    @Query("SELECT id FROM categories where lock_type==1 LIMIT 1")
    suspend fun getFirstCatIDForUnlockingOnVideo(): String

    @Query("SELECT * FROM category_names where language ==:language")
    suspend fun getMPCategories(language: String): List<CategoryName>


    /**
     * Counts non-null ids, and an empty table gives 0.
     */
    @Query("SELECT COUNT(id) FROM ringtones")
    suspend fun getRingtonesTotalNum(): Int


    /**
     * Room expands the list into the IN clause, and an empty list matches no rows.
     */
    @Query("Update categories SET lock_type=1 WHERE id in(:categoryIds)")
    suspend fun setCategoriesAsPremium(categoryIds: List<String>)

    @Query("Update categories SET lock_type=0 WHERE id in(:categoryIds)")
    suspend fun setCategoriesAsFeatured(categoryIds: List<String>)

    /**
     * Rows with lock_type 2 become 0. Rows with 1 are left as they are.
     */
    @Query("Update categories SET lock_type=0 WHERE lock_type=2")
    suspend fun setPremiumCatsCatsAsRewarded()
}
