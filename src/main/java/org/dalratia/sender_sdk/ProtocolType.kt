package org.dalratia.sender_sdk

/**
 * The wire value is the ordinal plus one, so the order of the constants is fixed.
 */
enum class ProtocolType {
    CHROMECAST,
    DALRA_TIA;
    companion object
}
