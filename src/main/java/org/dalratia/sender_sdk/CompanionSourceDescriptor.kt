package org.dalratia.sender_sdk

/**
 * Where the sender takes a companion resource from: a file path, an open file descriptor, or bytes
 * in memory.
 */
sealed class CompanionSourceDescriptor {
    data class Path(
        val v1: String,
    ) : CompanionSourceDescriptor() {
        companion object
    }

    data class Fd(
        val v1: Int,
    ) : CompanionSourceDescriptor() {
        companion object
    }

    /**
     * v1 is a ByteArray, so the generated equals and hashCode compare array identity.
     */
    data class Bytes(
        val v1: ByteArray,
    ) : CompanionSourceDescriptor() {
        companion object
    }

    companion object
}
