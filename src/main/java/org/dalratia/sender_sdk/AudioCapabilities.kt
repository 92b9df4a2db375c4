/*
 * Data class wrapping a single mutable Float, the volume step interval.
 */
package org.dalratia.sender_sdk

data class AudioCapabilities (
    var `volumeStepInterval`: kotlin.Float
) {
    companion object
}
