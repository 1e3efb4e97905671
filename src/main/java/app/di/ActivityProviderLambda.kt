package app.di

import androidx.activity.ComponentActivity

/** Supplies the default view model factory of [owner] for kind 0, otherwise its view model store. */
class ActivityProviderLambda(private val owner: ComponentActivity, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        // Kind 0 yields the factory; every other value yields the store, so callers must pair
        // kinds accordingly.
        if (kind == 0) {
            return owner.defaultViewModelProviderFactory
        } else {
            return owner.viewModelStore
        }
    }
}
