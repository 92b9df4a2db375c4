/*
 * Implements UniffiCleaner on a single JDK Cleaner, wrapping each registration in
 * JavaLangRefCleanable.
 */
package org.dalratia.sender_sdk

import java.lang.ref.Cleaner

internal class JavaLangRefCleaner : UniffiCleaner {
    val cleaner = Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        JavaLangRefCleanable(cleaner.register(value, cleanUpTask))
}
