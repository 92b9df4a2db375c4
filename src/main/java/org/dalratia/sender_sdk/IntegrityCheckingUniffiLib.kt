/*
 * Binds a set of native entry points from the "dalratia_sender_sdk" library into Kotlin through
 * JNA direct mapping, then runs two checks as soon as the object is first used. The JVM runs the
 * init block once, on first access to IntegrityCheckingUniffiLib, so registration and both checks
 * finish before any caller can reach its functions. Every declared function takes no arguments,
 * returns an Int, and is resolved to the native symbol of exactly the same name. Control passes
 * from registration to uniffiCheckContractApiVersion and then to uniffiCheckApiChecksums, and each
 * check is handed this object so it can call the newly bound functions; the object holds no other
 * state.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Native

// The Libary Object (UniFFI Companion)
object IntegrityCheckingUniffiLib {
    /**
     * Kotlin object initialization happens inside JVM class initialization, so this block is
     * serialized across threads and runs at most once. If any step throws, the first access fails
     * with ExceptionInInitializerError and later accesses fail with NoClassDefFoundError, which
     * leaves the object unusable in that class loader.
     */
    init {
        // Native.register attaches every external fun on this class to the library whose name
        // findLibraryName returns for the given component. JNA direct mapping matches by method
        // name, so renaming any declaration below changes the symbol that is looked up. This call
        // must stay first: an external fun called before registration has no native body and
        // throws UnsatisfiedLinkError.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName = "dalratia_sender_sdk"))
        
        // Runs only after registration has succeeded and receives this object rather than a
        // separate handle, so any external call it makes goes through the bindings just created.
        // If it throws, the checksum step below never runs.
        uniffiCheckContractApiVersion(this)
        
        // Last step, reached only when the version check has returned without throwing. Nothing
        // inside this object reads the Int results of the functions below; handing the object to
        // this call is the only use of them in the code shown.
        uniffiCheckApiChecksums(this)
        
    }

    

    /**
     * From here through the constructor entry, each declaration has an empty parameter list and an
     * Int result, and only the part after "checksum_func_", "checksum_method_" or
     * "checksum_constructor_" varies. The full Kotlin name is the symbol JNA looks up, so it must
     * match the native export character for character.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_func_init_logger(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_func_octets_from_ip_addr(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_func_try_ip_addr_from_str(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_func_url_format_ip_addr(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_func_device_info_from_url(
    ): Int

    /**
     * Three entries share the devicediscoverereventhandler segment. Adding or removing an entry
     * anywhere in this object changes the set of symbols the registration in the init block must
     * find.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_available(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_removed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_changed(
    ): Int

    /**
     * The chromecastdevice, castingdevice and fcastdevice groups each declare the same 31
     * suffixes. Chromecastdevice and fcastdevice list them alphabetically and castingdevice uses
     * another order, but registration matches by name, so declaration order has no effect on
     * binding.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_add_subtitle_source(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_casting_protocol(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_speed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_track(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_volume(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_connect(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_disconnect(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_addresses(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_device_info(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_port(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_is_ready(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_load(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_load_queue(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_name(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_pause_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_playlist_item_next(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_playlist_item_previous(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_add(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_insert(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_remove(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_select(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_resume_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_seek(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_addresses(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_name(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_playlist_item_index(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_port(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_progress_update_interval(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_start_mirroring_session(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_stop_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_supports_feature(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castcontext_create_device_from_info(
    ): Int

    /**
     * Same 31 suffixes as the chromecastdevice group, from casting_protocol through
     * set_progress_update_interval, in a different sequence. When a suffix is added to one of the
     * three device groups, check the other two, since the declarations shown keep them in step.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_casting_protocol(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_is_ready(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_supports_feature(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_name(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_name(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_seek(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_stop_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_pause_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_resume_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_load(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_playlist_item_next(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_playlist_item_previous(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_playlist_item_index(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_volume(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_speed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_disconnect(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_connect(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_device_info(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_addresses(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_addresses(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_port(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_port(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_start_mirroring_session(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_track(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_remove(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_add(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_select(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_load_queue(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_insert(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_add_subtitle_source(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_progress_update_interval(
    ): Int

    /**
     * Fourteen deviceeventhandler entries follow, from connection_state_changed to command_error.
     * Unlike the device groups, no other group here repeats their suffixes, so there is no
     * parallel list to keep aligned.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_connection_state_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_volume_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_time_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_state_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_duration_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_speed_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_source_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_stopped(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_error(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_tracks_available(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_track_selected(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_tracks_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_queue_changed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_command_error(
    ): Int

    /**
     * Two fwrtcsignaller entries and then one mirroringoffersink entry follow. They differ from
     * the larger groups only in the segment after "checksum_method_", and they are bound and typed
     * the same way.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_method_fwrtcsignaller_set_offer_sink(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fwrtcsignaller_on_answer_received(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_mirroringoffersink_send_offer(
    ): Int

    /**
     * The fcastdevice group has the same 31 suffixes in the same alphabetical order as the
     * chromecastdevice group. A suffix typed differently in one group binds a different symbol,
     * not the same one.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_add_subtitle_source(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_casting_protocol(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_speed(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_track(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_volume(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_connect(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_disconnect(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_addresses(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_device_info(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_port(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_is_ready(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_load(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_load_queue(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_name(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_pause_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_playlist_item_next(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_playlist_item_previous(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_add(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_insert(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_remove(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_select(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_resume_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_seek(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_addresses(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_name(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_playlist_item_index(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_port(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_progress_update_interval(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_start_mirroring_session(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_stop_playback(
    ): Int

    external fun uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_supports_feature(
    ): Int

    /**
     * The only constructor entry, using the "checksum_constructor_" segment instead of
     * "checksum_method_". It is registered and typed like the method entries above.
     */
    external fun uniffi_dalratia_sender_sdk_checksum_constructor_castcontext_new(
    ): Int

    /**
     * The only declaration whose name lacks the "uniffi_" and "checksum" parts. The same
     * registration binds it, but no code shown here calls it, so its use depends on whatever
     * receives this object.
     */
    external fun ffi_dalratia_sender_sdk_uniffi_contract_version(
    ): Int
}
