package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-scope marker with no state.
 */
public final class ViewComponentBuilder implements ViewComponent, GeneratedComponent {
}
