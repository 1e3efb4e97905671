package app.ringtones.callbacks;

import androidx.lifecycle.d0_2;

import com.landetor.core.database.ringtones.relations.CategoryFullData;

/**
 * Contract for a screen that lists categories and reacts to a selection.
 */
public interface CategoryViewModel {
    void onCategorySelected(CategoryFullData category);

    d0_2 getCategoriesLiveData();
}
