package org.dalratia.sender_sdk

/**
 * A resource the receiver fetches from the sender, and its content type.
 */
data class CompanionSource (
    var `descriptor`: CompanionSourceDescriptor,
    var `contentType`: kotlin.String
) {
    companion object
}
