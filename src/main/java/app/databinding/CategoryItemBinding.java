/*
 * Base for a category row binding. It keeps the row's title, image, description, root layout and
 * premium button, and the category data and action handler that a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public final TextView titleText;
    public final ImageView arrowImage;
    public final TextView descriptionText;
    public final ConstraintLayout rootLayout;
    public final Button premiumButton;
    public WallpaperFullCategoryData category;
    public app.category.CategoryActions presenter;

    public CategoryItemBinding(Object _bindingComponent, View _root, TextView titleText, ImageView arrowImage, TextView descriptionText, ConstraintLayout rootLayout, Button premiumButton) {
        // One observable field slot is reserved; the subclass uses slot zero to watch the
        // presenter's premium LiveData.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.descriptionText = descriptionText;
        this.rootLayout = rootLayout;
        this.premiumButton = premiumButton;
    }

}
