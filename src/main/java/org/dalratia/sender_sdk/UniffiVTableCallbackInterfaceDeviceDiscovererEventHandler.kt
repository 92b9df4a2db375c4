/*
 * JNA structure laying out five callback slots in a fixed order: free, clone and three device
 * event methods. Native code reads these slots to call back into Kotlin. Every slot defaults to
 * null. uniffiSetValue copies each slot from another table, and UniffiByValue is the form passed
 * by value.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

/**
 * This order fixes the native memory layout, so reordering these names or the constructor fields
 * would misalign the slots that native code reads.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "deviceAvailable", "deviceRemoved", "deviceChanged")
internal open class UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var deviceAvailable: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0? = null,
    @JvmField internal var deviceRemoved: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1? = null,
    @JvmField internal var deviceChanged: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod2? = null,
) : Structure() {
    /**
     * Copies all five slot references from the other table, so both tables then point at the same
     * callback objects.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        deviceAvailable = other.deviceAvailable
        deviceRemoved = other.deviceRemoved
        deviceChanged = other.deviceChanged
    }

    /**
     * By-value form of the same five-slot table, with each slot passed straight to the parent
     * constructor.
     */
    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        deviceAvailable: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0? = null,
        deviceRemoved: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1? = null,
        deviceChanged: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod2? = null,
    ) : UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler(uniffiFree,uniffiClone,deviceAvailable,deviceRemoved,deviceChanged,), Structure.ByValue
}
