/*
 * Names the call screen used by default; selection starts active.
 */
package com.landetor.core.database.callscreen.entity

class DefaultCallScreenSelection(
    var callScreenID: String = "",
    var isActive: Boolean = true
)
