/*
 * Links a contact to a call screen; the link starts active.
 */
package com.landetor.core.database.callscreen.entity

class ContactCallScreenSelection(
    var contactId: String = "",
    var callScreenId: String = "",
    var isActive: Boolean = true
)
