package app.rewarded

/**
 * How a rewarded video for a category unlock ended: watched to its reward, or not.
 */
enum class CategoryUnlockResult {
    /**
     * name() and valueOf() use these lower-case spellings, so renaming them changes any stored or
     * compared names.
     */
    completed, failed;

    companion object {
        /** A watched video unlocks the category (the name the rewarded helper posts it under). */
        val All get() = completed
        val Reworded get() = completed
        /** No result yet: the video for the unlock has not ended. */
        val PENDING: CategoryUnlockResult? get() = null
    }
}
