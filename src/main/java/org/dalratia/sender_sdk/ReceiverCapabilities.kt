package org.dalratia.sender_sdk

/**
 * What a connected receiver reports it can do; every part may be null.
 */
data class ReceiverCapabilities (
    var `media`: MediaCapabilities?,
    var `display`: DisplayCapabilities?,
    var `audio`: AudioCapabilities?
) {
    companion object
}
