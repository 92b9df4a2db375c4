/*
 * Bridges Kotlin callers to a native sender library through UniFFI-style calls. Each outgoing call
 * gives the native function a fresh status object, then checks that status and turns error or
 * panic codes into Kotlin exceptions before any result is lifted. Calls in the other direction,
 * where native code invokes Kotlin implementations, go through the trait-interface helpers; these
 * catch exceptions and write a code and an error buffer back into the caller's status instead of
 * throwing. The contract version and a checksum for each listed function, method and constructor
 * are compared against fixed values, and any mismatch throws a RuntimeException. The rest picks
 * the library name, chooses a cleaner, scopes disposable objects and exposes a few free functions.
 */
package org.dalratia.sender_sdk

// Rust call status codes
internal const val UNIFFI_CALL_SUCCESS: Byte = 0
/**
 * Code 1 means the native side returned a declared error whose serialized form sits in the status
 * error buffer; uniffiCheckCallStatus hands that buffer to the caller's error handler.
 */
internal const val UNIFFI_CALL_ERROR: Byte = 1
/**
 * Code 2 covers panics and failures outside the declared error type; the error buffer then holds a
 * message string, or is empty when none was given.
 */
internal const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

/**
 * Runs one native call and checks its status in one place. The callback receives the status, fills
 * it through the native function, and returns the raw value. The status check runs only
 * afterwards, so on a failing call the raw value is dropped and an exception is thrown instead.
 * Being inline, the callback body is pasted into each call site, and the generated native call
 * sees the status object directly.
 */
internal inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U
): U {
    // A new status per call keeps a code left over from an earlier call from being read as this
    // call's outcome.
    val status = UniffiRustCallStatus()
    // The callback must run before the check, since the native function is what writes the code
    // and the error buffer into this status.
    val return_value = callback(status)
    // Throws on any non-success code, so the return below is reached only when the call succeeded.
    uniffiCheckCallStatus(errorHandler, status)
    return return_value
}

/**
 * Used for native functions that declare no error type: the null handler is passed, so a status
 * with code 1 is lifted by that handler rather than by a typed exception converter. Panics and
 * unknown codes are still thrown as InternalException by the shared status check.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

/**
 * Wraps a call that native code makes into a Kotlin implementation. The value from makeCall is
 * passed to writeReturn, which stores it for the native side. Only Exception subclasses are
 * caught; a thrown Error is not caught here and propagates. On success the status code is not
 * touched here, so it keeps whatever value the caller set.
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        // If makeCall throws, writeReturn never runs, so no partial result is written alongside
        // the error code.
        writeReturn(makeCall())
    } catch (e: Exception) {
        // Building the stack trace text can itself fail; the inner catch keeps a failure there
        // from escaping and replaces the text with an empty message.
        val err = try { e.stackTraceToString() } catch (ignored: Throwable) { "" }
        // Any caught exception is reported as unexpected, because this variant has no declared
        // error type to map it to.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        // The trace is lowered as a string so the native side can read it as a panic message.
        callStatus.error_buf = FfiConverterString.lower(err)
    }
}

/**
 * Variant for callbacks that declare an error type. E is reified so the is-check below works at
 * run time despite type erasure. Exceptions of type E are serialized with lowerError and reported
 * with code 1. Any other Exception is reported with code 2 and its stack trace text, exactly as in
 * uniffiTraitInterfaceCall.
 */
internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue
) {
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        // E only needs to be a Throwable, but the catch takes only Exception, so an E that is not
        // an Exception subclass never reaches this branch.
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            // lowerError decides the wire form of the declared error; the native side decodes this
            // buffer as that error type, not as a string.
            callStatus.error_buf = lowerError(e)
        } else {
            // Same guarded trace text as in uniffiTraitInterfaceCall, so undeclared failures look
            // the same on the native side whichever helper caught them.
            val err = try { e.stackTraceToString() } catch (ignored: Throwable) { "" }
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(err)
        }
    }
}

// A system property may override the native library name.
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // The property key embeds the component name. For a component named foo, the key is
    // uniffi.component.foo.libraryOverride, and any value set under that key is returned unchanged
    // as the library name.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        // A set property wins even if it is empty; it is returned without any check.
        return libOverride
    }
    // Without an override, the same fixed name is returned whatever componentName was passed in.
    return "dalratia_sender_sdk"
}

/**
 * Compares the contract version these bindings were built for with the one the loaded library
 * reports. They must be equal; any difference in either direction throws before other native calls
 * are attempted through these bindings.
 */
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // The version these bindings expect; it must change together with the scaffolding of the
    // native library.
    val bindings_contract_version = 30
    val scaffolding_contract_version = lib.ffi_dalratia_sender_sdk_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        // The message points to a stale build, since a mismatch means the Kotlin bindings and the
        // native library came from different generator contracts.
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Asks the native library for one checksum per exported item and compares each with the constant
 * fixed in these bindings. The checks run in order and stop at the first mismatch with a
 * RuntimeException, so a failure names no specific item. A renamed or re-typed item on the native
 * side changes its checksum, which stops loading here instead of failing later with a wrong call.
 */
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // The free functions come first, so the checks for the functions declared at the end of this
    // file run before any object method is checked.
    if (lib.uniffi_dalratia_sender_sdk_checksum_func_init_logger() != 31351) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_func_octets_from_ip_addr() != 54362) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_func_try_ip_addr_from_str() != 50497) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_func_url_format_ip_addr() != 18869) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_func_device_info_from_url() != 13204) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Methods of the device discoverer event handler are checked here; these are implemented in
    // Kotlin and called from native code, so they are guarded just like outgoing calls.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_available() != 9944) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_removed() != 5064) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_changed() != 51123) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the ChromecastDevice methods follow; each has its own constant, separate from the
    // same-named CastingDevice and FcastDevice methods below.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_add_subtitle_source() != 3887) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_casting_protocol() != 45271) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_speed() != 7380) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_track() != 63240) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_volume() != 36454) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_connect() != 24580) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_disconnect() != 15566) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_addresses() != 52472) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_device_info() != 54090) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_port() != 44835) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_is_ready() != 42228) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_load() != 21521) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_load_queue() != 9914) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_name() != 6463) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_pause_playback() != 17960) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_playlist_item_next() != 32427) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_playlist_item_previous() != 14093) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_add() != 13389) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_insert() != 10186) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_remove() != 56519) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_select() != 25314) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_resume_playback() != 33087) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_seek() != 58505) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_addresses() != 49716) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_name() != 24381) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_playlist_item_index() != 23230) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_port() != 65070) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_progress_update_interval() != 43404) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_start_mirroring_session() != 45198) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_stop_playback() != 44394) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_supports_feature() != 62029) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The only CastContext method checked here; the CastContext constructor is checked last.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castcontext_create_device_from_info() != 3012) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the CastingDevice methods; their order here differs from the ChromecastDevice and
    // FcastDevice groups, which does not matter, since each check stands on its own.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_casting_protocol() != 7553) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_is_ready() != 23614) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_supports_feature() != 11972) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_name() != 34274) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_name() != 35703) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_seek() != 48162) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_stop_playback() != 11595) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_pause_playback() != 17590) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_resume_playback() != 31296) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_load() != 33530) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_playlist_item_next() != 43755) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_playlist_item_previous() != 42299) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_playlist_item_index() != 6078) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_volume() != 37442) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_speed() != 43043) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_disconnect() != 61313) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_connect() != 59466) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_device_info() != 49725) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_addresses() != 19361) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_addresses() != 51730) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_port() != 12636) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_port() != 28102) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_start_mirroring_session() != 47730) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_track() != 2260) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_remove() != 7725) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_add() != 2215) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_select() != 16690) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_load_queue() != 45897) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_insert() != 17418) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_add_subtitle_source() != 15778) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_progress_update_interval() != 35965) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the DeviceEventHandler methods, another set of methods implemented in Kotlin and
    // invoked from native code.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_connection_state_changed() != 25324) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_volume_changed() != 26041) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_time_changed() != 34675) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_state_changed() != 47359) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_duration_changed() != 17710) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_speed_changed() != 37818) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_source_changed() != 62272) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_stopped() != 41635) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_error() != 57942) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_tracks_available() != 20141) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_track_selected() != 19415) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_tracks_changed() != 1483) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_queue_changed() != 111) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_command_error() != 57100) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the FwrtcSignaller methods, covering offer-sink registration and answer handling.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fwrtcsignaller_set_offer_sink() != 52569) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fwrtcsignaller_on_answer_received() != 5264) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // A single MirroringOfferSink method is checked here.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_mirroringoffersink_send_offer() != 10783) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Checks for the FcastDevice methods, which cover the same operations as the ChromecastDevice
    // group under separate checksums.
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_add_subtitle_source() != 27693) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_casting_protocol() != 20786) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_speed() != 26834) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_track() != 54163) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_volume() != 14912) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_connect() != 51711) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_disconnect() != 62208) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_addresses() != 52805) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_device_info() != 48644) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_port() != 63503) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_is_ready() != 54279) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_load() != 20640) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_load_queue() != 42611) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_name() != 22709) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_pause_playback() != 35357) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_playlist_item_next() != 37873) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_playlist_item_previous() != 19287) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_add() != 4792) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_insert() != 34908) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_remove() != 15570) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_select() != 27189) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_resume_playback() != 62964) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_seek() != 4285) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_addresses() != 20533) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_name() != 16561) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_playlist_item_index() != 4405) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_port() != 58523) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_progress_update_interval() != 40163) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_start_mirroring_session() != 39126) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_stop_playback() != 11173) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_supports_feature() != 51652) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // The constructor check runs last, so a mismatch in any method above is reported before this
    // one is reached.
    if (lib.uniffi_dalratia_sender_sdk_checksum_constructor_castcontext_new() != 49104) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * @suppress
 */
fun uniffiEnsureInitialized() {
    // Referencing both objects forces their initialization.
    IntegrityCheckingUniffiLib
    // Both objects are loaded in this order. If either initializer throws, the JVM reports it as
    // an initialization error from here on the first call, and later uses of that object fail
    // again.
    UniffiLib
}

/**
 * Runs block with the receiver and then calls destroy in every case: after a normal return, after
 * an exception, or on a non-local return from the inline block. A null receiver runs block with
 * null and skips destroy. The block's result, or its exception, is what the caller sees.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    try {
        block(this)
    } finally {
        // Errors from destroy are swallowed, so an exception from block is never replaced by a
        // cleanup failure, and a successful result is never lost because cleanup failed.
        try {
            // The safe call lets T be nullable without a separate branch.
            this?.destroy()
        } catch (e: Throwable) {
            // Errors while destroying are ignored.
        }
    }

// Prefers java.lang.ref.Cleaner when the runtime provides it.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // Probes only for the class; the returned Class is discarded, and the presence of the
        // class alone selects the implementation.
        Class.forName("java.lang.ref.Cleaner")
        // Chosen whenever the probe succeeds; constructing it happens after the probe, so a
        // runtime that has the class goes no further than this line.
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        // Only ClassNotFoundException leads here; any other exception from the probe or from the
        // constructor propagates to the caller of create.
        UniffiJnaCleaner()
    }

/**
 * A sequence starting at this value and stepping by UNIFFI_HANDLEMAP_DELTA gives 1, 3, 5 and so
 * on, odd values only, never zero.
 */
internal const val UNIFFI_HANDLEMAP_INITIAL = 1L
/**
 * Step size paired with UNIFFI_HANDLEMAP_INITIAL: adding 2 to an odd value keeps it odd.
 */
internal const val UNIFFI_HANDLEMAP_DELTA = 2L

// Index of the free method in callback tables
internal const val IDX_CALLBACK_FREE = 0
// Callback return codes
internal const val UNIFFI_CALLBACK_SUCCESS = 0
/**
 * A callback reports a declared error with 1, matching UNIFFI_CALL_ERROR in value.
 */
internal const val UNIFFI_CALLBACK_ERROR = 1
/**
 * An unexpected callback failure reports 2, matching UNIFFI_CALL_UNEXPECTED_ERROR in value.
 */
internal const val UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2

/**
 * Decides the outcome of one native call from its status. Success returns quietly. A declared
 * error is lifted by the given handler and thrown, so the exception type depends on the caller. A
 * panic becomes an InternalException carrying the native message. Any other code also throws
 * InternalException; for example, a code of 5 yields the message Unknown rust call status: 5.
 */
private fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler both decodes the buffer and builds the exception; this function only throws
        // what it returns.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may arrive without a message.
        if (status.error_buf.len > 0) {
            // A non-empty buffer is read as a string, the same form the trait-interface helpers
            // use when they report code 2.
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            // Fallback message for a panic whose buffer length is zero.
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * Lowers the filter enum and calls the native initializer, returning nothing. Errors arrive only
 * through the status check, so a failure shows up as an exception from uniffiRustCall and not as a
 * return value.
 */
public fun initLogger(`levelFilter`: LogLevelFilter) {
    uniffiRustCall { _status ->
UniffiLib.uniffi_dalratia_sender_sdk_fn_func_init_logger(
        FfiConverterTypeLogLevelFilter.lower(`levelFilter`),_status)
}
}
    

/**
 * Get octets from IP address
 */
public fun octetsFromIpAddr(`addr`: IpAddr): kotlin.ByteArray {
    // uniffiRustCall returns only after the status check passes, so lifting the byte array happens
    // only for a successful call; on failure the raw buffer is never lifted.
    return FfiConverterByteArray.lift(uniffiRustCall { _status ->
UniffiLib.uniffi_dalratia_sender_sdk_fn_func_octets_from_ip_addr(
        FfiConverterTypeIpAddr.lower(`addr`),_status)
})
}

    

/**
 * Get IP address from string
 */
@Throws(ParseIpAddrException::class)
public fun tryIpAddrFromStr(`s`: kotlin.String): IpAddr {
    // ParseIpAddrException is passed as the error handler, so a code-1 status is lifted into that
    // exception and thrown. @Throws lists it in the JVM signature for Java callers. The address is
    // lifted only after the check passes, as in the other calls.
    return FfiConverterTypeIpAddr.lift(uniffiRustCallWithError(ParseIpAddrException) { _status ->
UniffiLib.uniffi_dalratia_sender_sdk_fn_func_try_ip_addr_from_str(
        FfiConverterString.lower(`s`),_status)
})
}

    

/**
 * Format an IP address for use in a URL
 */
public fun urlFormatIpAddr(`addr`: IpAddr): kotlin.String {
    // The address is lowered, formatted on the native side, and the returned buffer is lifted as a
    // string; no error type is declared, so only panics or unknown codes throw.
    return FfiConverterString.lift(uniffiRustCall { _status ->
UniffiLib.uniffi_dalratia_sender_sdk_fn_func_url_format_ip_addr(
        FfiConverterTypeIpAddr.lower(`addr`),_status)
})
}
    

/**
 * A null result is a normal outcome decided by the optional converter. It is not an error, so
 * callers must check for null rather than catch an exception.
 */
public fun deviceInfoFromUrl(`url`: kotlin.String): DeviceInfo? {
    // The optional converter lifts an absent value as null and a present one as a DeviceInfo,
    // after the shared status check has passed.
    return FfiConverterOptionalTypeDeviceInfo.lift(uniffiRustCall { _status ->
UniffiLib.uniffi_dalratia_sender_sdk_fn_func_device_info_from_url(
        FfiConverterString.lower(`url`),_status)
})
}
