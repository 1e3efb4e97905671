package app.databinding2;

import android.view.View;

import androidx.databinding.h_2;

/**
 * A binding with no observed fields, hence the 0 passed to super.
 */
public abstract class EmptyLayoutBinding extends h_2 {
	public EmptyLayoutBinding(Object object, View view) {
		super(object, view, 0);
	}
}
