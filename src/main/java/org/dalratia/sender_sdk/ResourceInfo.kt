package org.dalratia.sender_sdk

/**
 * A record with no fields; its converter reads and writes no bytes.
 */
class ResourceInfo {
    companion object
}
