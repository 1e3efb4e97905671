package chooser

import com.landetor.classes.ui.customview.SectionChooser

/**
 * What the view component that [SectionChooser.generatedComponent] returns must implement (Hilt's
 * SectionChooser_GeneratedInjector): it sets the chooser's `appEventsHelper` from the app's AnalyticsLogger.
 */
interface EntryPoint {
    /**
     * Called with the chooser itself, and fills in its injected fields.
     */
    fun injectSectionChooser(sectionChooser: SectionChooser)
}
