/*
 * Locates media either by a URL string or by a CompanionSource; being sealed, it lets
 * when-expressions cover both cases without an else branch.
 */
package org.dalratia.sender_sdk

sealed class MediaLocator{
    
    data class Url(
        val url: String
    ) : MediaLocator() {
        companion object
    }
    
    data class FCompanion(
        val source: CompanionSource
    ) : MediaLocator() {
        companion object
    }
    
    companion object
}
