package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b6.CategoryViewModel;

import com.landetor.core.database.ringtones.relations.CategoryFullData;

public abstract class CategoryItemBindingBase extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final Button actionButton;
   public final TextView categoryDescription;
   public final ConstraintLayout container;
   public final ImageView img;
   public final TextView nameText;
   public CategoryFullData category;
   public CategoryViewModel viewModel;

   public CategoryItemBindingBase(Object bindingComponent, View root, TextView categoryDescription, ImageView img, TextView nameText, ConstraintLayout container, Button actionButton) {
      super(bindingComponent, root, 1);
      this.categoryDescription = categoryDescription;
      this.img = img;
      this.nameText = nameText;
      this.container = container;
      this.actionButton = actionButton;
   }
}
