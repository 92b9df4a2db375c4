/*
 * Holds a mutable record of the protocols, containers, codecs and subtitle, HDR and image formats
 * a receiver supports, plus two feature flags.
 */
package org.dalratia.sender_sdk

data class MediaCapabilities(
    var protocols: List<String>,
    var containers: List<String>,
    var videoFormats: List<String>,
    var audioFormats: List<String>,
    var subtitleFormats: List<String>,
    var hdrFormats: List<String>,
    var imageFormats: List<String>,
    var externalSubtitles: Boolean,
    var mirroring: Boolean
) {
    companion object
}
