/*
 * Shows a two-part chooser whose ringtones and wallpapers sections slide in from opposite sides
 * and slide back out, and reports chooser impressions and clicks to analytics. Construction
 * injects dependencies through the Hilt view component, inflates the layout into this view, and
 * gives each section a ChooserClickListener carrying its index. showSections reveals the sections
 * and animates them in. animateSections plays the exit slide and passes completion to a
 * ChooserAnimationListener. Analytics events are sent only when StringUtils.getFlag returns 1.
 */
package com.landetor.classes.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.AnalyticsLogger
import app.events.EventParameter
import chooser.ChooserAnimationListener
import chooser.ChooserClickListener
import chooser.EntryPoint
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.events.AppEventsHelper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import logging.Logger
import app.prefs.AppPrefsConstants
import utils.StringUtils

class SectionChooser(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), GeneratedComponentManager<Any> {

    /**
     * Lateinit, so it must be assigned before showSections or logSectionClick runs: both read it
     * when the flag is 1, and reading it unset throws.
     */
    lateinit var appEventsHelper: AnalyticsLogger
    /**
     * Guards the injection in init so that injectSectionChooser runs at most once per instance.
     */
    private var injected = false
    private var componentManager: ViewComponentManager? = null
    /**
     * Nullable because findViewById returns null when the id is missing from the layout; every use
     * goes through ?., so a missing section is skipped rather than crashing.
     */
    private val ringtonesSection: ConstraintLayout?
    private val wallpapersSection: ConstraintLayout?

    init {
        if (!injected) {
            injected = true
            (generatedComponent() as EntryPoint).injectSectionChooser(this)
        }
        Logger.log(SectionChooser::class.java.name)
        val inflater = inflate(context, R.layout.section_chooser, this)
        ringtonesSection = inflater.findViewById<ConstraintLayout>(R.id.ringtones_section)
        wallpapersSection = inflater.findViewById<ConstraintLayout>(R.id.wallpapers_section)
        // Index 0 identifies the ringtones section and 1 the wallpapers section to the shared
        // listener type.
        ringtonesSection?.setOnClickListener(ChooserClickListener(this, DEFAULT_SECTION_INDEX))
        wallpapersSection?.setOnClickListener(ChooserClickListener(this, 1))
    }

    /**
     * Creates the ViewComponentManager on the first call and caches it in the field, so later
     * calls reuse the same manager; init calls this before the layout is inflated.
     */
    override fun generatedComponent(): Any {
        var componentManager = componentManager
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
            this.componentManager = componentManager
        }
        return componentManager.generatedComponent()
    }

    fun animateSections() {
        val ringtonesSection = ringtonesSection
        val wallpapersSection = wallpapersSection
        // Ringtones moves from 0 to +1.0 on X and wallpapers from 0 to -1.0, the reverse of the
        // start values used in showSections, both over 150 ms.
        val animation: Animation = TranslateAnimation(2, 0.0f, 2, 1.0f, 2, 0.0f, 2, 0.0f)
        animation.duration = 150L
        ringtonesSection?.startAnimation(animation)
        val wallpapersAnimation: Animation = TranslateAnimation(2, 0.0f, 2, -1.0f, 2, 0.0f, 2, 0.0f)
        wallpapersAnimation.duration = 150L
        wallpapersSection?.startAnimation(wallpapersAnimation)
        // Only the ringtones animation carries the listener; both animations last 150 ms, so one
        // callback covers the pair.
        animation.setAnimationListener(ChooserAnimationListener(this))
    }

    fun logSectionClick(section: String) {
        Logger.trace()
        val sessionFlag = AppPrefsConstants.sessionFlag
        if (StringUtils.getFlag(getContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_9_section_chooser_click",
                EventParameter("value", section)
            )
        }
    }

    fun showSections() {
        // Both sections are made invisible before the chooser itself is made visible, so
        // they do not flash in their final place before the slide-in starts.
        ringtonesSection?.setVisibility(View.INVISIBLE)
        wallpapersSection?.setVisibility(View.INVISIBLE)
        setVisibility(View.VISIBLE)
        Logger.trace()
        val sessionFlag = AppPrefsConstants.sessionFlag
        if (StringUtils.getFlag(getContext()) == 1L) {
            appEventsHelper.logEvent(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                true,
                "ftu2_8_section_chooser_scr_imp"
            )
        }
        // RELATIVE_TO_PARENT makes 1.0 a full parent width. In a 1080 px parent the ringtones
        // section starts 1080 px to the right and slides to its laid-out place over 200 ms.
        var animation: Animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f)
        animation.duration = 200L
        // Visibility is restored just before each animation starts, so the first drawn frame is
        // already the offset start position.
        ringtonesSection?.setVisibility(View.VISIBLE)
        ringtonesSection?.startAnimation(animation)
        // The same slide from -1.0, so wallpapers enters from the left while ringtones enters from
        // the right.
        animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f)
        animation.duration = 200L
        wallpapersSection?.setVisibility(View.VISIBLE)
        wallpapersSection?.startAnimation(animation)
    }

    companion object {
        private const val DEFAULT_SECTION_INDEX = 0
    }
}
