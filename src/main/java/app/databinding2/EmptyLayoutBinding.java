/*
 * Base binding with no view fields and zero observable local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
	public EmptyLayoutBinding(Object object, View view) {
		super(object, view, 0);
	}
}
