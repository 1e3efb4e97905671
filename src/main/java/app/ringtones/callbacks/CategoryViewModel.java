package app.ringtones.callbacks;

import androidx.lifecycle.LiveData;

import com.landetor.core.database.ringtones.relations.CategoryFullData;

/**
 * Contract for a screen that lists categories and reacts to a selection.
 */
public interface CategoryViewModel {
    void onCategoryClicked(CategoryFullData category);

    LiveData<Boolean> isPremium();

    /** Whether the categories are unlocked for this user (premium). */
    AccessState getAccessState();

    interface AccessState {
        Boolean isUnlocked();
    }
}
