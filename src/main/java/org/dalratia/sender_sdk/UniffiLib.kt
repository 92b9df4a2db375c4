/*
 * Binds Kotlin to the dalratia_sender_sdk native library through JNA direct mapping: each external
 * function below is attached to the native symbol of the same name when this object is first
 * initialized. Initialization forces the integrity-checked library object, registers this class
 * and then installs three callback interfaces that receive this object. The declarations fall into
 * groups over Long handles (clone, free and methods per object type), callback vtable installers,
 * standalone functions, RustBuffer management and one poll, cancel, free and complete set per
 * future result type. Every entry except the vtable installers and the future poll, cancel and
 * free entries takes a UniffiRustCallStatus for the native side to report errors.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Native

/**
 * As a Kotlin object, this runs its init block once, on the first access to any member, under the
 * JVM's class initialization lock, so concurrent first callers see a single registration. If init
 * throws, for example because the library can't be found, that first access fails with
 * ExceptionInInitializerError and every later access fails with NoClassDefFoundError, so nothing
 * in this object is usable until the process restarts.
 */
internal object UniffiLib {
    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiCleaner.create()
    }

    /**
     * The order of these steps matters: the integrity check comes first, then binding, then
     * callback installation. Installing callbacks before Native.register would hand out an object
     * whose external functions are not yet bound to any native symbol.
     */
    init {
        // Loading the checked library first runs the contract version and API checksum checks, so
        // a stale native library fails here, before any call through this object.
        IntegrityCheckingUniffiLib
        // Direct mapping binds by name, so renaming any external function below, even to fix its
        // spelling, breaks the link to its symbol. JNA cannot check argument or return types
        // against a native symbol, so each Kotlin signature must match the native ABI exactly. A
        // wrong width or a missing trailing status argument reads or writes the wrong memory
        // instead of raising an error.
        Native.register(UniffiLib::class.java, findLibraryName(componentName = "dalratia_sender_sdk"))

        // These three calls come after Native.register because each receives this object, whose
        // external functions only work once registration has bound them. Only these three handler
        // types are installed here, which matches the three init_callback_vtable entries declared
        // below.
        uniffiCallbackInterfaceDeviceDiscovererEventHandler.register(lib = this)
        uniffiCallbackInterfaceDeviceEventHandler.register(lib = this)
        uniffiCallbackInterfaceFWRTCSignaller.register(lib = this)

    }

    /**
     * All handles in this object are plain Long values, so nothing in the type system stops a
     * handle of one object type from reaching another type's clone, free or method entry. Such a
     * mix-up compiles cleanly and only goes wrong in native code.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_devicediscoverereventhandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_devicediscoverereventhandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The vtable is passed as a JNA structure and, unlike almost every other entry, there is no
     * status argument. A failure during installation therefore has no channel back to Kotlin
     * through this call.
     */
    external fun uniffi_dalratia_sender_sdk_fn_init_callback_vtable_devicediscoverereventhandler(`vtable`: UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler,
    ): Unit
    /**
     * The first argument of each method entry is the receiver handle, named ptr here but of the
     * same Long kind that clone returns. Arguments that are not plain numbers travel as
     * RustBuffer.ByValue, which JNA copies into the native call by value. Their contents are
     * serialized by code outside this declaration.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_devicediscoverereventhandler_device_available(`ptr`: Long,
        `deviceInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * device_removed carries only a name buffer, while device_available and device_changed carry a
     * full device info buffer. A name is therefore the only key that ties a removal to an earlier
     * announcement.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_devicediscoverereventhandler_device_removed(`ptr`: Long,
        `deviceName`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_devicediscoverereventhandler_device_changed(`ptr`: Long,
        `deviceInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The chromecastdevice, castingdevice and fcastdevice groups each declare the same 31 method
     * entries with the same parameter types, though in a different order and sometimes with
     * different parameter names. A change to one family's signature usually has a counterpart in
     * the other two.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_chromecastdevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_chromecastdevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_add_subtitle_source(`ptr`: Long,
        `subtitle`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Methods that return a RustBuffer hand ownership of that buffer to the caller. Each such
     * buffer must eventually be released through ffi_dalratia_sender_sdk_rustbuffer_free.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_casting_protocol(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Speed, volume and seek time are passed as raw Doubles with no serialization. Nothing here
     * limits their range, so any clamping or validation happens on the native side or in the
     * caller.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_speed(`ptr`: Long,
        `speed`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Both the track id and the track type are serialized buffers. Arguments are matched by
     * position only, so swapping these two arguments at a call site compiles, because the types
     * are the same, and sends each value into the other's slot.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_track(`ptr`: Long,
        `id`: RustBuffer.ByValue,
        `trackType`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_volume(`ptr`: Long,
        `volume`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The event handler goes across as a Long handle rather than an object, so the Kotlin handler
     * has to be turned into a handle before this call. The reconnect interval is a plain Long, so
     * it cannot express an absent value, unlike the progress interval that load takes as a buffer.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_connect(`ptr`: Long,
        `appInfo`: RustBuffer.ByValue,
        `eventHandler`: Long,
        `reconnectIntervalMillis`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_disconnect(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_addresses(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_device_info(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * get_port returns an Int while set_port takes a Short, so reading a port back and writing it
     * again needs an explicit narrowing conversion at the call site.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_port(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    /**
     * The readiness flag comes back as a raw Byte rather than a Boolean. Converting it to a Kotlin
     * Boolean is left to the caller.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_is_ready(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * The progress interval here is a serialized buffer, while set_progress_update_interval takes
     * a plain Long. Only this path can carry a value that a single Long can't hold, such as an
     * absent interval.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_load(`ptr`: Long,
        `request`: RustBuffer.ByValue,
        `progressUpdateIntervalMillis`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_load_queue(`ptr`: Long,
        `queue`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_name(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_pause_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_next(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_previous(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The queue position is a serialized buffer rather than an Int, unlike
     * set_playlist_item_index. That lets it carry more than a plain index, depending on how the
     * caller serializes it.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_add(`ptr`: Long,
        `item`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Three buffers in the order item, playbackDuration, position. They share one JNA type, so
     * reordering them at a call site still compiles but passes each value into the wrong
     * parameter.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_insert(`ptr`: Long,
        `item`: RustBuffer.ByValue,
        `playbackDuration`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_remove(`ptr`: Long,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_select(`ptr`: Long,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_resume_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_seek(`ptr`: Long,
        `timeSeconds`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_addresses(`ptr`: Long,
        `addrs`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_name(`ptr`: Long,
        `name`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The playlist index goes across as a raw signed Int. A negative value is not rejected by
     * anything declared here.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_playlist_item_index(`ptr`: Long,
        `index`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The port is a signed 16-bit Short, so ports above 32767 must be converted to the same bit
     * pattern. For example, 50000.toShort() is -15536. Widening the parameter to Int would no
     * longer match the native signature.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_port(`ptr`: Long,
        `port`: Short,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The interval is a raw Long with no serialization. Zero and negative values reach the native
     * side unchanged.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_progress_update_interval(`ptr`: Long,
        `intervalMillis`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The signaller arrives as a Long handle, named sig in this family and signaller in the other
     * two. The types are the same, so the three declarations are interchangeable at the ABI level.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_start_mirroring_session(`ptr`: Long,
        `sig`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_stop_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Like is_ready, the answer is a raw Byte, and the feature to test is passed as a serialized
     * buffer.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_supports_feature(`ptr`: Long,
        `feature`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * The castcontext group has a constructor, a clone, a free and just one method, so it is the
     * only object in this listing that Kotlin creates directly with a constructor entry.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_castcontext(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_castcontext(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The constructor takes no arguments besides the status and returns a fresh handle. That
     * handle is owned by the caller and is released with
     * uniffi_dalratia_sender_sdk_fn_free_castcontext.
     */
    external fun uniffi_dalratia_sender_sdk_fn_constructor_castcontext_new(uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Returns a new Long handle built from a serialized info buffer. The signature does not say
     * which device type the handle belongs to, so the caller decides which group of method entries
     * it is used with.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_castcontext_create_device_from_info(`ptr`: Long,
        `info`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * The castingdevice group repeats the device method set. Its start_mirroring_session and
     * connect take the same Long handles as the chromecastdevice and fcastdevice entries.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_castingdevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_castingdevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_casting_protocol(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_is_ready(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_supports_feature(`ptr`: Long,
        `feature`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_name(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_name(`ptr`: Long,
        `name`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_seek(`ptr`: Long,
        `timeSeconds`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_stop_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_pause_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_resume_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_load(`ptr`: Long,
        `request`: RustBuffer.ByValue,
        `progressUpdateIntervalMillis`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_next(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_previous(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_playlist_item_index(`ptr`: Long,
        `index`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_volume(`ptr`: Long,
        `volume`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_speed(`ptr`: Long,
        `speed`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_disconnect(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_connect(`ptr`: Long,
        `appInfo`: RustBuffer.ByValue,
        `eventHandler`: Long,
        `reconnectIntervalMillis`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_device_info(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_addresses(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_addresses(`ptr`: Long,
        `addrs`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * As in the other families, the read side returns Int and the write side below takes Short.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_port(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_port(`ptr`: Long,
        `port`: Short,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The signaller handle is the same kind that the fwrtcsignaller clone and free entries work
     * on, since all three share the Long type.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_start_mirroring_session(`ptr`: Long,
        `signaller`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_track(`ptr`: Long,
        `id`: RustBuffer.ByValue,
        `trackType`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_remove(`ptr`: Long,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_add(`ptr`: Long,
        `item`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_select(`ptr`: Long,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_load_queue(`ptr`: Long,
        `queue`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Same argument order as the other queue_insert entries, which is item, playbackDuration and
     * position, and the same risk of a silent swap among the three buffers.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_insert(`ptr`: Long,
        `item`: RustBuffer.ByValue,
        `playbackDuration`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_add_subtitle_source(`ptr`: Long,
        `subtitle`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_progress_update_interval(`ptr`: Long,
        `intervalMillis`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The deviceeventhandler group has both a vtable installer and method entries. The native side
     * can call a Kotlin implementation, and Kotlin can call a handler handle through these
     * entries.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_deviceeventhandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_deviceeventhandler(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Like the other vtable installers, it takes no status, and it is invoked by the registration
     * in init rather than called directly.
     */
    external fun uniffi_dalratia_sender_sdk_fn_init_callback_vtable_deviceeventhandler(`vtable`: UniffiVTableCallbackInterfaceDeviceEventHandler,
    ): Unit
    /**
     * State values such as connection and playback state are serialized buffers, while volume,
     * time, duration and speed below are raw Doubles.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_connection_state_changed(`ptr`: Long,
        `state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_volume_changed(`ptr`: Long,
        `volume`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_time_changed(`ptr`: Long,
        `time`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_state_changed(`ptr`: Long,
        `state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_duration_changed(`ptr`: Long,
        `duration`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_speed_changed(`ptr`: Long,
        `speed`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_source_changed(`ptr`: Long,
        `source`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * playback_stopped takes only the receiver handle and the status, so no extra data comes with
     * the stop event.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_stopped(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_error(`ptr`: Long,
        `message`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_tracks_available(`ptr`: Long,
        `tracks`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The id and typ buffers are positional and share one type, so their order must match the
     * native signature.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_track_selected(`ptr`: Long,
        `id`: RustBuffer.ByValue,
        `typ`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_tracks_changed(`ptr`: Long,
        `tracks`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_queue_changed(`ptr`: Long,
        `queue`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_command_error(`ptr`: Long,
        `error`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * fwrtcsignaller is the third type with a vtable installer, so it can be implemented in Kotlin
     * and also called through the method entries that follow.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_fwrtcsignaller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_fwrtcsignaller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_init_callback_vtable_fwrtcsignaller(`vtable`: UniffiVTableCallbackInterfaceFwrtcSignaller,
    ): Unit
    /**
     * The sink is passed as a Long handle, the same type that the mirroringoffersink clone and
     * free entries take. This is how a sink object gets attached to a signaller.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_fwrtcsignaller_set_offer_sink(`ptr`: Long,
        `sink`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fwrtcsignaller_on_answer_received(`ptr`: Long,
        `answer`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * mirroringoffersink has no init_callback_vtable entry here, so Kotlin can only call into it
     * through send_offer and cannot supply its own implementation through this object.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_mirroringoffersink(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_mirroringoffersink(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The SDP text goes across as a serialized buffer and the call returns nothing. Any failure
     * shows up only in the status.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_mirroringoffersink_send_offer(`ptr`: Long,
        `sdp`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The fcastdevice group declares the same 31 method entries as the other two device families,
     * with identical parameter types.
     */
    external fun uniffi_dalratia_sender_sdk_fn_clone_fcastdevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_dalratia_sender_sdk_fn_free_fcastdevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_add_subtitle_source(`ptr`: Long,
        `subtitle`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_casting_protocol(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_speed(`ptr`: Long,
        `speed`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_track(`ptr`: Long,
        `id`: RustBuffer.ByValue,
        `trackType`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_volume(`ptr`: Long,
        `volume`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_connect(`ptr`: Long,
        `appInfo`: RustBuffer.ByValue,
        `eventHandler`: Long,
        `reconnectIntervalMillis`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_disconnect(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_addresses(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_device_info(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_port(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_is_ready(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_load(`ptr`: Long,
        `request`: RustBuffer.ByValue,
        `progressUpdateIntervalMillis`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_load_queue(`ptr`: Long,
        `queue`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_name(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_pause_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_next(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_previous(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_queue_add(`ptr`: Long,
        `item`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_queue_insert(`ptr`: Long,
        `item`: RustBuffer.ByValue,
        `playbackDuration`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_queue_remove(`ptr`: Long,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_queue_select(`ptr`: Long,
        `position`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_resume_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_seek(`ptr`: Long,
        `timeSeconds`: Double,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_addresses(`ptr`: Long,
        `addrs`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_name(`ptr`: Long,
        `name`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_playlist_item_index(`ptr`: Long,
        `index`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_port(`ptr`: Long,
        `port`: Short,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_progress_update_interval(`ptr`: Long,
        `intervalMillis`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Takes the signaller handle as a Long, the same as the castingdevice entry. Only the receiver
     * symbol differs.
     */
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_start_mirroring_session(`ptr`: Long,
        `signaller`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_stop_playback(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_supports_feature(`ptr`: Long,
        `feature`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    /**
     * The level filter is a serialized buffer, so the values it accepts are defined by the
     * serialization code, not by this declaration.
     */
    external fun uniffi_dalratia_sender_sdk_fn_func_init_logger(`levelFilter`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * These standalone functions take no receiver handle. Every argument and result except the
     * status is a RustBuffer, so their real Kotlin types exist only in the conversion code around
     * them.
     */
    external fun uniffi_dalratia_sender_sdk_fn_func_octets_from_ip_addr(`addr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The result is a buffer even for a parse that can fail to produce an address. Any absence of
     * a result is encoded inside that buffer, and errors are reported through the status.
     */
    external fun uniffi_dalratia_sender_sdk_fn_func_try_ip_addr_from_str(`s`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_dalratia_sender_sdk_fn_func_url_format_ip_addr(`addr`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a URL as a serialized buffer and returns device info the same way, so it needs no
     * castcontext or device handle.
     */
    external fun uniffi_dalratia_sender_sdk_fn_func_device_info_from_url(`url`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Alloc asks the native side for a buffer of `size` bytes. The result is owned by the caller
     * until it is handed to a native call or released with ffi_dalratia_sender_sdk_rustbuffer_free.
     */
    external fun ffi_dalratia_sender_sdk_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Builds a RustBuffer from foreign bytes passed by value. The returned buffer follows the same
     * ownership rule as the one returned by alloc.
     */
    external fun ffi_dalratia_sender_sdk_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes the buffer by value, so JNA copies the structure into the call and the Kotlin-side
     * RustBuffer still holds the same fields afterwards. Nothing here stops it from being freed a
     * second time.
     */
    external fun ffi_dalratia_sender_sdk_rustbuffer_free(`buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Because the buffer is passed by value, the native side cannot update the caller's structure.
     * Any growth is visible only in the returned buffer, so the caller has to keep the result in
     * place of the argument.
     */
    external fun ffi_dalratia_sender_sdk_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
        `additional`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each future result type gets four entries that share one Long handle. poll returns nothing
     * and takes no status, so any result has to reach Kotlin through the continuation callback or
     * a later complete call. JNA only keeps a callback object alive while Kotlin holds a strong
     * reference to it.
     */
    external fun ffi_dalratia_sender_sdk_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    /**
     * cancel and free take only the handle, with no status, so failures inside them are not
     * reported back to Kotlin.
     */
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * The complete entries are the only future entries with a status and a return value. The
     * variants suffixed u8, u16 and u32 all return Int, while the i8 and i16 variants return Byte
     * and Short, so the return width follows the suffix only for the signed types.
     */
    external fun ffi_dalratia_sender_sdk_rust_future_complete_u8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_dalratia_sender_sdk_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_i8(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_i8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun ffi_dalratia_sender_sdk_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_u16(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_u16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_dalratia_sender_sdk_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_i16(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_i16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    external fun ffi_dalratia_sender_sdk_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_u32(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_u32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_dalratia_sender_sdk_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_i32(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_i32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_dalratia_sender_sdk_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * The u64 and i64 variants both return a signed Long. An unsigned value at or above 2^63 would
     * show up negative in Kotlin and needs an unsigned reading by the caller.
     */
    external fun ffi_dalratia_sender_sdk_rust_future_complete_u64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_dalratia_sender_sdk_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_i64(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_i64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_dalratia_sender_sdk_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_f32(`handle`: Long,
    ): Unit
    /**
     * f32 completes as a Kotlin Float and f64 as a Double, so no widening takes place in these
     * declarations.
     */
    external fun ffi_dalratia_sender_sdk_rust_future_complete_f32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float
    external fun ffi_dalratia_sender_sdk_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_f64(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_f64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double
    external fun ffi_dalratia_sender_sdk_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * The RustBuffer returned here falls under the same release rule as the buffers that
     * synchronous methods return.
     */
    external fun ffi_dalratia_sender_sdk_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The void set follows the same four-step shape. Its complete entry returns Unit, so the
     * status is its only output.
     */
    external fun ffi_dalratia_sender_sdk_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_cancel_void(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_free_void(`handle`: Long,
    ): Unit
    external fun ffi_dalratia_sender_sdk_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    
}
