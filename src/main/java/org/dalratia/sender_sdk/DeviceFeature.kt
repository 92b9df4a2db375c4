package org.dalratia.sender_sdk

/**
 * The wire value is the ordinal plus one, so the order of the constants is fixed.
 */
enum class DeviceFeature {
    SET_VOLUME,
    SET_SPEED,
    LOAD_URL,
    LOAD_CONTENT,
    LOAD_IMAGE,
    PLAYLIST,
    QUEUE,
    TRACKS,
    COMPANION_RESOURCE,
    MIRRORING;
    companion object
}
