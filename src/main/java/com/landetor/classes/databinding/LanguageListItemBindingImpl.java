/*
 * Binds one row of the language list. It takes two variables, a Language and a LanguagesViewModel,
 * which arrive through setVariable ids 3 and 5 or through the direct setters. executeBindings
 * writes the language name into languageName and attaches a single click listener to the row. A
 * click goes through mCallback1 to _internalCallbackOnClick, which passes the language's short
 * name and name to viewModel.languageItemClicked. In mDirtyFlags, bit 0 is language, bit 1 is
 * viewModel and bit 2 marks a full invalidation.
 */
package com.landetor.classes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LanguageListItemBindingImpl extends LanguageListItemBinding implements com.landetor.classes.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the checkmark and image views need id lookup, at slots 2 and 3; slot 0, the
        // languageItem root, and slot 1, languageName, are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landetor.classes.R.id.activeLangCheckmark, 2);
        sViewsWithIds.put(com.landetor.classes.R.id.imageView, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LanguageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots in total, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LanguageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, because neither variable is watched for internal changes; only
        // the setters trigger rebinds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.languageItem.setTag(null);
        this.languageName.setTag(null);
        setRootTag(root);
        // Callback id 1 routes clicks back to _internalCallbackOnClick on this object. It is
        // created before invalidateAll, so the first bind can attach it.
        mCallback1 = new com.landetor.classes.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2. A language that was set earlier still binds, because the 0x5
                // mask includes bit 2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 match the BR ids that setLanguage and setViewModel pass to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setLanguage((com.landetor.core.utils.language.Language) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.landetor.classes.ui.viewmodel.LanguagesViewModel) variable);
        }
        else {
            // An unknown id leaves both variables untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(com.landetor.core.utils.language.Language language) {
        // The field is stored before the dirty bit is set, so the rebind that requestRebind
        // schedules reads the new value.
        this.mLanguage = language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.landetor.classes.ui.viewmodel.LanguagesViewModel viewModel) {
        // Setting bit 1 triggers no view update, because no mask in executeBindings includes 0x2;
        // the view model is only read when the row is clicked.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageNameName = null;
        com.landetor.core.utils.language.Language language = mLanguage;
        com.landetor.classes.ui.viewmodel.LanguagesViewModel viewModel = mViewModel;

        // Mask 0x5 matches a language change or a full invalidation. For example, if flags are 0x1
        // after setLanguage, then 0x1 & 0x5 is non-zero, so the name is recomputed, while 0x1 &
        // 0x4 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null language the name stays null, and that null is passed to setText.
                if (language != null) {
                    // read language.name
                    languageNameName = language.getName();
                }
        }
        // The click listener only needs attaching on a full invalidation, because mCallback1 never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.languageItem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageName, languageNameName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.landetor.core.utils.language.Language language = mLanguage;
        // Both fields are read once into locals, so a setter call during the click cannot mix old
        // and new values.
        com.landetor.classes.ui.viewmodel.LanguagesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.landetor.classes.ui.viewmodel.LanguagesViewModel viewModel_1 = null;
        // language != null
        boolean languageJavaLangObjectNull = false;





        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click does nothing unless both viewModel and language are non-null.
        if (viewModelJavaLangObjectNull) {




            languageJavaLangObjectNull = (language) != (null);
            if (languageJavaLangObjectNull) {


                viewModel_1 = viewModel;


                viewModel_1.languageItemClicked(language.getShortName(), language.getName());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
