/*
 * Implements UniffiCleaner with JNA's shared cleaner, wrapping each registration it returns in
 * UniffiJnaCleanable.
 */
package org.dalratia.sender_sdk

internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}
