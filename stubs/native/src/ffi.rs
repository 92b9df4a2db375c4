//! Part of the stand-in for the native casting core (see lib.rs).
//!
//! Buffers, object handles, call status and the contract symbols that the bindings check when
//! they load.

use std::any::Any;
use std::ffi::c_void;
use std::mem::ManuallyDrop;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::Arc;

/// A byte buffer whose memory is always allocated and freed on this side.
#[repr(C)]
pub struct RustBuffer {
    pub capacity: u64,
    pub len: u64,
    pub data: *mut u8,
}

impl RustBuffer {
    pub fn from_vec(mut v: Vec<u8>) -> Self {
        // A real allocation even for empty buffers, so the data pointer is never dangling.
        v.reserve(1);
        let mut v = ManuallyDrop::new(v);
        RustBuffer { capacity: v.capacity() as u64, len: v.len() as u64, data: v.as_mut_ptr() }
    }

    /// Takes the buffer back, to read it and free it when the vector drops.
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        unsafe { Vec::from_raw_parts(self.data, self.len as usize, self.capacity as usize) }
    }
}

#[repr(C)]
pub struct RustCallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

impl RustCallStatus {
    pub fn new() -> Self {
        RustCallStatus { code: 0, error_buf: RustBuffer { capacity: 0, len: 0, data: std::ptr::null_mut() } }
    }
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

/// Why a call failed: a declared error (code 1, its serialized value) or anything else (code 2).
pub enum CallError {
    Declared(Vec<u8>),
    Unexpected(String),
}

impl From<String> for CallError {
    fn from(message: String) -> Self {
        CallError::Unexpected(message)
    }
}

/// The buffer a failed call returns, which the bindings discard; other results use their zero.
impl Default for RustBuffer {
    fn default() -> Self {
        RustBuffer::from_vec(Vec::new())
    }
}

fn panic_message(payload: Box<dyn Any + Send>) -> String {
    match payload.downcast::<String>() {
        Ok(s) => *s,
        Err(payload) => payload.downcast::<&str>().map(|s| s.to_string()).unwrap_or_else(|_| "panic".into()),
    }
}

/// An object handle is an Arc raw pointer: a clone adds a reference, a free drops one.
pub fn clone_handle<T>(handle: u64) -> u64 {
    unsafe { Arc::increment_strong_count(handle as *const T) };
    handle
}

/// A handle that a call consumes, as the bindings hand each call a clone of their own.
pub fn object<T>(handle: u64) -> Arc<T> {
    unsafe { Arc::from_raw(handle as *const T) }
}

pub fn new_handle<T>(object: Arc<T>) -> u64 {
    Arc::into_raw(object) as u64
}

/// The clone_ and free_ exports of a handle of type `$t`.
macro_rules! handle_exports {
    ($t:ty, $clone:ident, $free:ident) => {
        #[no_mangle]
        pub extern "C" fn $clone(handle: u64, _status: *mut $crate::ffi::RustCallStatus) -> u64 {
            $crate::ffi::clone_handle::<$t>(handle)
        }

        #[no_mangle]
        pub extern "C" fn $free(handle: u64, _status: *mut $crate::ffi::RustCallStatus) {
            drop($crate::ffi::object::<$t>(handle));
        }
    };
}
pub(crate) use handle_exports;

/// Runs one exported call and writes its outcome to `status`.
pub fn call<T: Default>(status: *mut RustCallStatus, f: impl FnOnce() -> Result<T, CallError>) -> T {
    let (code, bytes) = match catch_unwind(AssertUnwindSafe(f)) {
        Ok(Ok(value)) => return value,
        Ok(Err(CallError::Declared(bytes))) => (1, bytes),
        Ok(Err(CallError::Unexpected(message))) => (2, message.into_bytes()),
        Err(payload) => (2, panic_message(payload).into_bytes()),
    };
    if let Some(status) = unsafe { status.as_mut() } {
        status.code = code;
        status.error_buf = RustBuffer::from_vec(bytes);
    }
    T::default()
}

#[no_mangle]
pub extern "C" fn ffi_dalratia_sender_sdk_rustbuffer_alloc(size: u64, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(vec![0; size as usize])))
}

#[no_mangle]
pub extern "C" fn ffi_dalratia_sender_sdk_rustbuffer_from_bytes(bytes: ForeignBytes, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || {
        let slice = if bytes.data.is_null() { &[][..] } else { unsafe { std::slice::from_raw_parts(bytes.data, bytes.len as usize) } };
        Ok(RustBuffer::from_vec(slice.to_vec()))
    })
}

#[no_mangle]
pub extern "C" fn ffi_dalratia_sender_sdk_rustbuffer_free(buf: RustBuffer, status: *mut RustCallStatus) {
    call(status, || {
        drop(buf.into_vec());
        Ok(())
    })
}

#[no_mangle]
pub extern "C" fn ffi_dalratia_sender_sdk_rustbuffer_reserve(buf: RustBuffer, additional: u64, status: *mut RustCallStatus) -> RustBuffer {
    call(status, || {
        let mut v = buf.into_vec();
        v.reserve(additional as usize);
        Ok(RustBuffer::from_vec(v))
    })
}

#[no_mangle]
pub extern "C" fn ffi_dalratia_sender_sdk_uniffi_contract_version() -> i32 {
    30
}

/// One export a checksum, each returning the value the bindings were generated with.
macro_rules! checksums {
    ($($name:ident = $value:literal),* $(,)?) => {
        $(
            #[no_mangle]
            pub extern "C" fn $name() -> i32 {
                $value
            }
        )*
    };
}

checksums! {
    uniffi_dalratia_sender_sdk_checksum_func_init_logger = 31351,
    uniffi_dalratia_sender_sdk_checksum_func_octets_from_ip_addr = 54362,
    uniffi_dalratia_sender_sdk_checksum_func_try_ip_addr_from_str = 50497,
    uniffi_dalratia_sender_sdk_checksum_func_url_format_ip_addr = 18869,
    uniffi_dalratia_sender_sdk_checksum_func_device_info_from_url = 13204,
    uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_available = 9944,
    uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_removed = 5064,
    uniffi_dalratia_sender_sdk_checksum_method_devicediscoverereventhandler_device_changed = 51123,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_add_subtitle_source = 3887,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_casting_protocol = 45271,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_speed = 7380,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_track = 63240,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_change_volume = 36454,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_connect = 24580,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_disconnect = 15566,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_addresses = 52472,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_device_info = 54090,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_get_port = 44835,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_is_ready = 42228,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_load = 21521,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_load_queue = 9914,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_name = 6463,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_pause_playback = 17960,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_playlist_item_next = 32427,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_playlist_item_previous = 14093,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_add = 13389,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_insert = 10186,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_remove = 56519,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_queue_select = 25314,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_resume_playback = 33087,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_seek = 58505,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_addresses = 49716,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_name = 24381,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_playlist_item_index = 23230,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_port = 65070,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_set_progress_update_interval = 43404,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_start_mirroring_session = 45198,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_stop_playback = 44394,
    uniffi_dalratia_sender_sdk_checksum_method_chromecastdevice_supports_feature = 62029,
    uniffi_dalratia_sender_sdk_checksum_method_castcontext_create_device_from_info = 3012,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_casting_protocol = 7553,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_is_ready = 23614,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_supports_feature = 11972,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_name = 34274,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_name = 35703,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_seek = 48162,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_stop_playback = 11595,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_pause_playback = 17590,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_resume_playback = 31296,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_load = 33530,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_playlist_item_next = 43755,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_playlist_item_previous = 42299,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_playlist_item_index = 6078,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_volume = 37442,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_speed = 43043,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_disconnect = 61313,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_connect = 59466,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_device_info = 49725,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_addresses = 19361,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_addresses = 51730,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_get_port = 12636,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_port = 28102,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_start_mirroring_session = 47730,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_change_track = 2260,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_remove = 7725,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_add = 2215,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_select = 16690,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_load_queue = 45897,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_queue_insert = 17418,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_add_subtitle_source = 15778,
    uniffi_dalratia_sender_sdk_checksum_method_castingdevice_set_progress_update_interval = 35965,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_connection_state_changed = 25324,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_volume_changed = 26041,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_time_changed = 34675,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_state_changed = 47359,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_duration_changed = 17710,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_speed_changed = 37818,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_source_changed = 62272,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_stopped = 41635,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_playback_error = 57942,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_tracks_available = 20141,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_track_selected = 19415,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_tracks_changed = 1483,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_queue_changed = 111,
    uniffi_dalratia_sender_sdk_checksum_method_deviceeventhandler_command_error = 57100,
    uniffi_dalratia_sender_sdk_checksum_method_fwrtcsignaller_set_offer_sink = 52569,
    uniffi_dalratia_sender_sdk_checksum_method_fwrtcsignaller_on_answer_received = 5264,
    uniffi_dalratia_sender_sdk_checksum_method_mirroringoffersink_send_offer = 10783,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_add_subtitle_source = 27693,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_casting_protocol = 20786,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_speed = 26834,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_track = 54163,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_change_volume = 14912,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_connect = 51711,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_disconnect = 62208,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_addresses = 52805,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_device_info = 48644,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_get_port = 63503,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_is_ready = 54279,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_load = 20640,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_load_queue = 42611,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_name = 22709,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_pause_playback = 35357,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_playlist_item_next = 37873,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_playlist_item_previous = 19287,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_add = 4792,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_insert = 34908,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_remove = 15570,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_queue_select = 27189,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_resume_playback = 62964,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_seek = 4285,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_addresses = 20533,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_name = 16561,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_playlist_item_index = 4405,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_port = 58523,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_set_progress_update_interval = 40163,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_start_mirroring_session = 39126,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_stop_playback = 11173,
    uniffi_dalratia_sender_sdk_checksum_method_fcastdevice_supports_feature = 51652,
    uniffi_dalratia_sender_sdk_checksum_constructor_castcontext_new = 49104,
}

/// No function of this API is async: these exist only so that the bindings load.
macro_rules! futures {
    ($($poll:ident, $cancel:ident, $free:ident, $complete:ident -> $ret:ty;)*) => {
        $(
            #[no_mangle]
            pub extern "C" fn $poll(_handle: u64, _callback: *const c_void, _data: u64) {}

            #[no_mangle]
            pub extern "C" fn $cancel(_handle: u64) {}

            #[no_mangle]
            pub extern "C" fn $free(_handle: u64) {}

            #[no_mangle]
            pub extern "C" fn $complete(_handle: u64, _status: *mut RustCallStatus) -> $ret {
                <$ret>::default()
            }
        )*
    };
}

futures! {
    ffi_dalratia_sender_sdk_rust_future_poll_u8, ffi_dalratia_sender_sdk_rust_future_cancel_u8, ffi_dalratia_sender_sdk_rust_future_free_u8, ffi_dalratia_sender_sdk_rust_future_complete_u8 -> i32;
    ffi_dalratia_sender_sdk_rust_future_poll_i8, ffi_dalratia_sender_sdk_rust_future_cancel_i8, ffi_dalratia_sender_sdk_rust_future_free_i8, ffi_dalratia_sender_sdk_rust_future_complete_i8 -> i8;
    ffi_dalratia_sender_sdk_rust_future_poll_u16, ffi_dalratia_sender_sdk_rust_future_cancel_u16, ffi_dalratia_sender_sdk_rust_future_free_u16, ffi_dalratia_sender_sdk_rust_future_complete_u16 -> i32;
    ffi_dalratia_sender_sdk_rust_future_poll_i16, ffi_dalratia_sender_sdk_rust_future_cancel_i16, ffi_dalratia_sender_sdk_rust_future_free_i16, ffi_dalratia_sender_sdk_rust_future_complete_i16 -> i16;
    ffi_dalratia_sender_sdk_rust_future_poll_u32, ffi_dalratia_sender_sdk_rust_future_cancel_u32, ffi_dalratia_sender_sdk_rust_future_free_u32, ffi_dalratia_sender_sdk_rust_future_complete_u32 -> i32;
    ffi_dalratia_sender_sdk_rust_future_poll_i32, ffi_dalratia_sender_sdk_rust_future_cancel_i32, ffi_dalratia_sender_sdk_rust_future_free_i32, ffi_dalratia_sender_sdk_rust_future_complete_i32 -> i32;
    ffi_dalratia_sender_sdk_rust_future_poll_u64, ffi_dalratia_sender_sdk_rust_future_cancel_u64, ffi_dalratia_sender_sdk_rust_future_free_u64, ffi_dalratia_sender_sdk_rust_future_complete_u64 -> u64;
    ffi_dalratia_sender_sdk_rust_future_poll_i64, ffi_dalratia_sender_sdk_rust_future_cancel_i64, ffi_dalratia_sender_sdk_rust_future_free_i64, ffi_dalratia_sender_sdk_rust_future_complete_i64 -> u64;
    ffi_dalratia_sender_sdk_rust_future_poll_f32, ffi_dalratia_sender_sdk_rust_future_cancel_f32, ffi_dalratia_sender_sdk_rust_future_free_f32, ffi_dalratia_sender_sdk_rust_future_complete_f32 -> f32;
    ffi_dalratia_sender_sdk_rust_future_poll_f64, ffi_dalratia_sender_sdk_rust_future_cancel_f64, ffi_dalratia_sender_sdk_rust_future_free_f64, ffi_dalratia_sender_sdk_rust_future_complete_f64 -> f64;
    ffi_dalratia_sender_sdk_rust_future_poll_rust_buffer, ffi_dalratia_sender_sdk_rust_future_cancel_rust_buffer, ffi_dalratia_sender_sdk_rust_future_free_rust_buffer, ffi_dalratia_sender_sdk_rust_future_complete_rust_buffer -> RustBuffer;
    ffi_dalratia_sender_sdk_rust_future_poll_void, ffi_dalratia_sender_sdk_rust_future_cancel_void, ffi_dalratia_sender_sdk_rust_future_free_void, ffi_dalratia_sender_sdk_rust_future_complete_void -> ();
}
