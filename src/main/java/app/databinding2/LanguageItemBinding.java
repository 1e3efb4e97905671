/*
 * Binds one language-list row: the label shows a Language's name, and the row's click callback
 * passes that language's code and name to a LanguageViewModel. setVariable marks bits in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits to pick
 * which views to update. The click callback reads both variables at the moment of the tap.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bestringtonesapps.coolringtones.R;

import listeners.ClickListener;
import listeners.OnClickCallback;
import model.Language;
import app.settings.LanguageViewModel;

public final class LanguageItemBinding extends LanguageItemBindingBase implements OnClickCallback {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 marks a new Language and bit 0x4 a full rebind. The constructor's invalidateAll
   * replaces the starting -1 with 0x4.
   */
  public long dirtyFlags = -1l;

  public final ClickListener clickHandler;

  static {
    viewIdMap.put(R.id.activeLangCheckmark, 2);
    viewIdMap.put(com.applovin.mediation.R.id.imageView, 3);
  }

  public LanguageItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
  }

  private LanguageItemBinding(View _root, Object[] renderedBindings) {
    super(null, _root, (ImageView) renderedBindings[2], (ConstraintLayout) renderedBindings[0], (TextView) renderedBindings[1]);
    ImageView imageView = (ImageView) renderedBindings[3];
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    this.clickHandler = new ClickListener(1, 0, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    // Copying and clearing under the lock means a bit set while the views update is kept for the
    // next pass.
    synchronized(this) {
        dirty = dirtyFlags;
        dirtyFlags = 0;
    }
    Language language = mlanguage;
    // 0x4 is set by invalidateAll
    long languageDirty = 0x5L & dirty;
    // Example: after setVariable with a Language, dirty is 0x1 and 0x1 & 0x5 is nonzero. So the
    // label changes, but the listener is not set again. A null Language clears the label.
    String languageName = languageDirty != 0 && language != null ? language.name : null;
    if ((dirty & 0x4L) != 0) {
        rootLayout.setOnClickListener(clickHandler);
    }
    if (languageDirty != 0) {
        TextViewBindingAdapter.setText(label, languageName);
    }
  }

  /** A click on the row chooses its language (both must be set, or the click is dropped). */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    Language language = mlanguage;
    LanguageViewModel viewModel = mviewState;
    if (viewModel != null && language != null) {
      viewModel.languageItemClicked(language.code, language.name);
    }
  }

  public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.language_list_item, parent, attachToParent);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The variable id is ignored and the runtime type picks the field. A null matches neither
    // type, so it returns false and changes nothing.
    if (variable instanceof Language) {
      mlanguage = (Language) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      requestRebind();
      return true;
    } else if (variable instanceof LanguageViewModel) {
      // No dirty bit is set, because no view shows the view model.
      mviewState = (LanguageViewModel) variable;
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
