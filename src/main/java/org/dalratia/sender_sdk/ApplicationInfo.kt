/*
 * Data class of three mutable strings, optionally passed to connect.
 */
package org.dalratia.sender_sdk

data class ApplicationInfo (
    var `name`: kotlin.String,
    var `version`: kotlin.String,
    var `displayName`: kotlin.String
) {
    companion object
}
