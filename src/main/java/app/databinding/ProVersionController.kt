package app.databinding

/**
 * A screen binding that holds a go-pro view, shown when a rewarded unlock fails
 * (FragmentCallbackAdapter kind 14). No layout of the tree carries one yet.
 */
interface ProVersionController {
    /**
     * Implementers return the view to show. show() runs when a rewarded unlock fails.
     */
    val proVersionView: ProVersionView

    interface ProVersionView {
        fun show()
    }
}
