/*
 * Discovery callbacks: added and changed devices arrive as DeviceInfo, and removed ones only by
 * name.
 */
package org.dalratia.sender_sdk

interface DeviceDiscovererEventHandler {
    fun `deviceAvailable`(`deviceInfo`: DeviceInfo)
    fun `deviceRemoved`(`deviceName`: kotlin.String)
    fun `deviceChanged`(`deviceInfo`: DeviceInfo)

    companion object
}
