package app.prefs2

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Wraps a preferences store and marks every result of [updateData] as committed,
 * so it can no longer be mutated.
 */
class PreferencesDataStore(val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    /**
     * The transform must return a MutablePreferences, or the cast throws. The flag is set inside
     * the delegate's transform, before the result is handed back.
     */
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences) = delegate.updateData { prefs ->
        transform(prefs).also { newPrefs ->
            (newPrefs as MutablePreferences).committed.set(true)
        }
    }

    override val data: Flow<Preferences> get() = delegate.data
}
