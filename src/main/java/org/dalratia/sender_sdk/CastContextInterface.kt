/*
 * Declares the one operation CastContext implements: building a CastingDevice from DeviceInfo.
 */
package org.dalratia.sender_sdk

interface CastContextInterface {
    fun `createDeviceFromInfo`(`info`: DeviceInfo): CastingDevice

    companion object
}
