/*
 * Adapts a JNA cleaner registration to UniffiCleaner.Cleanable by forwarding clean().
 */
package org.dalratia.sender_sdk

internal class UniffiJnaCleanable(
    private val cleanable: com.sun.jna.internal.Cleaner.Cleanable
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
