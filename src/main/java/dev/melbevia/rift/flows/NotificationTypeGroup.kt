/*
 * Groups a set of notification type strings under one name.
 */
package dev.melbevia.rift.flows

data class NotificationTypeGroup(
    val name: String,
    val types: Set<String>,
)
