/*
 * Base activity that joins a plain platform Activity to AndroidX lifecycle and key-event dispatch.
 * Key events go first to the decor view's pre-hierarchy listeners. They then pass through
 * KeyEventDispatcher, which calls back into superDispatchKeyEvent for default handling. onCreate
 * attaches the lifecycle-reporting fragment, and onSaveInstanceState moves the registry to
 * CREATED.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.core.view.KeyEventDispatcher.Component as KeyEventComponent
import androidx.core.view.KeyEventDispatcher as KeyEventHelper
import androidx.lifecycle.ReportFragment

abstract class LifecycleActivity : Activity(), LifecycleOwner, KeyEventComponent {
    /**
     * Lifecycle registry created with this activity as owner; onSaveInstanceState marks it
     * CREATED.
     */
    val savedStateRegistryController = LifecycleRegistry(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView= window.decorView
        if (decorView!=null && KeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
            return true
        }
        // This activity is passed as the Component, so the dispatcher can reach platform handling
        // through superDispatchKeyEvent.
        return KeyEventHelper.dispatchKeyEvent(this, decorView, this, event)

    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView= window.decorView
        if (decorView!=null && KeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
            return true
        }
        return super.dispatchKeyShortcutEvent(event)
    }

    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
       return super.dispatchKeyEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the fragment that reports platform lifecycle callbacks is
        // attached to an already created activity.
        ReportFragment.injectIfNeededIn(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        savedStateRegistryController.markState(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }
}
