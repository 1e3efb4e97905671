/*
 * Gives typed access to the views of the section_chooser layout: a root ConstraintLayout holding a
 * ringtones section and a wallpapers section, each with an icon and a label. Either inflate method
 * builds the view tree from the layout resource and passes it to bind. bind looks up each required
 * child by id and throws as soon as one is absent, so a returned binding always has all eight
 * fields set. layoutWrapper and the root are the same view object.
 */
package com.landetor.classes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landetor.classes.R;

public final class SectionChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself into this field rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutWrapper;

  @NonNull
  public final ConstraintLayout ringtonesSection;

  @NonNull
  public final ImageView sectionIconRingtones;

  @NonNull
  public final ImageView sectionIconWallpapers;

  @NonNull
  public final TextView sectionRingtones;

  @NonNull
  public final TextView sectionWallpapers;

  @NonNull
  public final ConstraintLayout wallpapersSection;

  private SectionChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutWrapper, @NonNull ConstraintLayout ringtonesSection,
      @NonNull ImageView sectionIconRingtones, @NonNull ImageView sectionIconWallpapers,
      @NonNull TextView sectionRingtones, @NonNull TextView sectionWallpapers,
      @NonNull ConstraintLayout wallpapersSection) {
    this.rootView = rootView;
    this.layoutWrapper = layoutWrapper;
    this.ringtonesSection = ringtonesSection;
    this.sectionIconRingtones = sectionIconRingtones;
    this.sectionIconWallpapers = sectionIconWallpapers;
    this.sectionRingtones = sectionRingtones;
    this.sectionWallpapers = sectionWallpapers;
    this.wallpapersSection = wallpapersSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is created detached and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.section_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. On the first miss, break leaves id naming
    // that view, and the code after the block turns it into the error message.
    missingId: {
      // The layout root must itself be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout layoutWrapper = (ConstraintLayout) rootView;

      id = R.id.ringtones_section;
      // findChildViewById searches the descendants of rootView for this id and returns null if
      // none matches. The result is assigned without a cast to the declared view type.
      ConstraintLayout ringtonesSection = ViewBindings.findChildViewById(rootView, id);
      if (ringtonesSection == null) {
        break missingId;
      }

      id = R.id.sectionIcon_Ringtones;
      ImageView sectionIconRingtones = ViewBindings.findChildViewById(rootView, id);
      if (sectionIconRingtones == null) {
        break missingId;
      }

      id = R.id.sectionIcon_Wallpapers;
      ImageView sectionIconWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (sectionIconWallpapers == null) {
        break missingId;
      }

      id = R.id.section_Ringtones;
      TextView sectionRingtones = ViewBindings.findChildViewById(rootView, id);
      if (sectionRingtones == null) {
        break missingId;
      }

      id = R.id.section_Wallpapers;
      TextView sectionWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (sectionWallpapers == null) {
        break missingId;
      }

      id = R.id.wallpapers_section;
      ConstraintLayout wallpapersSection = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersSection == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new SectionChooserBinding((ConstraintLayout) rootView, layoutWrapper,
          ringtonesSection, sectionIconRingtones, sectionIconWallpapers, sectionRingtones,
          sectionWallpapers, wallpapersSection);
    }
    // getResourceName turns the numeric id into its readable resource name, such as
    // "com.landetor.classes:id/ringtones_section", so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
