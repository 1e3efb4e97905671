package app.rewarded

/**
 * What a watched rewarded video unlocks.
 */
enum class CategoryUnlockResult {
    All
}
