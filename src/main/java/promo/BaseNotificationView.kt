/*
 * Base class that injects the promo notification view's fields while the view is being
 * constructed. It goes through a view component manager that is created the first time
 * generatedComponent is called.
 */
package promo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.landetor.classes.ui.customview.PromoNotificationView
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt view base of [PromoNotificationView] (Hilt's Hilt_PromoNotificationView): on construction the
 * view has its fields filled, once, by its activity's view component.
 */
abstract class BaseNotificationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    GeneratedComponentManager<Any> {

    /**
     * This is created on the first generatedComponent() call and reused on every later call.
     */
    private var componentManager: ViewComponentManager? = null
    private var injected = false

    /**
     * This block runs inside the superclass constructor, before any subclass constructor body. The
     * flag makes a repeated injection a no-op. Any subclass other than PromoNotificationView fails
     * the cast with ClassCastException.
     */
    init {
        if (!injected) {
            injected = true
            (generatedComponent() as EntryPoint).injectPromoNotificationView(this as PromoNotificationView)
        }
    }

    override fun generatedComponent(): Any {
        var componentManager = componentManager
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
            this.componentManager = componentManager
        }
        return componentManager.generatedComponent()
    }
}
