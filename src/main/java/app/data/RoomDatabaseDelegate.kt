/*
 * Lazily builds one Database per delegate and caches it, using double-checked locking. The first
 * getValue call passes the migration container, the migrations produced from the application
 * context, and the task scope to l0_2.i, along with a lambda that resolves the database file path.
 * Later calls return the cached instance.
 */
package app.data

import android.content.Context
import androidx.room.l0_2
import app.concurrent.TaskScope
import app.migration.MigrationContainer
import app.reflection.PropertyInfo
import app.storage.Database

class RoomDatabaseDelegate(
    private val databaseName: String,
    private val migrationContainer: MigrationContainer?,
    private val migrationsProducer: (Context) -> List<*>,
    private val coroutineScope: TaskScope,
) {
    /**
     * Volatile, so a reference set inside the lock is seen by threads taking the unlocked fast
     * path.
     */
    @Volatile
    private var cachedDatabase: Database? = null
    private val lock = Any()

    fun getValue(thisRef: Context, property: PropertyInfo): Database {
        return cachedDatabase ?: synchronized(lock) {
            // A second check under the lock stops a thread that waited on it from building another
            // instance.
            cachedDatabase ?: run {
                val applicationContext = thisRef.applicationContext

                cachedDatabase = l0_2.i(
                    migrationContainer,
                    migrationsProducer(applicationContext),
                    coroutineScope
                ) {
                    // The database file path is resolved from databaseName inside the app's
                    // database directory.
                    applicationContext.getDatabasePath(databaseName)
                }
                cachedDatabase!!
            }
        }
    }
}
