package app.di;

import app.events.AnalyticsLogger;
import chooser.EntryPoint;
import com.landetor.classes.ui.customview.SectionChooser;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-scope component; it injects the app's views from the singleton component.
 */
public final class ViewComponentBuilder implements ViewComponent, EntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public ViewComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }

    @Override
    public final void injectSectionChooser(SectionChooser sectionChooser) {
        sectionChooser.appEventsHelper = (AnalyticsLogger) this.singletonComponent.settingsRepository.get();
    }
}
