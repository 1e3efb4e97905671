package promo

/** The category the promo offers to unlock: its id and its name (the title's {{CATEGORY_NAME}}). */
data class SetAsTypeMapping(val categoryID: String, val extra: String?)
