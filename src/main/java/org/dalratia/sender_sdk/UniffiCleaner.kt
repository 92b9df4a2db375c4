package org.dalratia.sender_sdk

/**
 * Registry that manages uniffi handles and runs their cleanup task
 * once the registered value is garbage collected.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    /**
     * The empty companion lets extension functions be attached to UniffiCleaner itself.
     */
    companion object
}
