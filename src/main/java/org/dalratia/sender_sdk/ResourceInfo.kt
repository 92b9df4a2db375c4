package org.dalratia.sender_sdk

/**
 * Has no fields, so every ResourceInfo equals every other.
 */
class ResourceInfo {
    companion object
}
