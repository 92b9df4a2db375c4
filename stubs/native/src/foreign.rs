//! Part of the stand-in for the native casting core (see lib.rs).
//!
//! Objects of the Kotlin side, called through the vtables that the bindings register.

use std::ffi::c_void;
use std::sync::{Arc, OnceLock};

use crate::ffi::{handle_exports, object, RustBuffer, RustCallStatus};
use crate::log::{debug, warning};
use crate::wire::{to_buffer, Track};

type Out = *mut c_void;
type Status = *mut RustCallStatus;
type FreeFn = extern "C" fn(u64);
type CloneFn = extern "C" fn(u64) -> u64;
type WithBuffer = extern "C" fn(u64, RustBuffer, Out, Status);
type WithDouble = extern "C" fn(u64, f64, Out, Status);
type WithNothing = extern "C" fn(u64, Out, Status);
type WithTwoBuffers = extern "C" fn(u64, RustBuffer, RustBuffer, Out, Status);
type WithHandle = extern "C" fn(u64, u64, Out, Status);

#[repr(C)]
#[derive(Clone, Copy)]
pub struct EventHandlerVTable {
    free: FreeFn,
    clone: CloneFn,
    connection_state_changed: WithBuffer,
    volume_changed: WithDouble,
    time_changed: WithDouble,
    playback_state_changed: WithBuffer,
    duration_changed: WithDouble,
    speed_changed: WithDouble,
    source_changed: WithBuffer,
    playback_stopped: WithNothing,
    playback_error: WithBuffer,
    tracks_available: WithBuffer,
    track_selected: WithTwoBuffers,
    tracks_changed: WithBuffer,
    queue_changed: WithBuffer,
    command_error: WithBuffer,
}

#[repr(C)]
#[derive(Clone, Copy)]
pub struct DiscovererVTable {
    free: FreeFn,
    clone: CloneFn,
    device_available: WithBuffer,
    device_removed: WithBuffer,
    device_changed: WithBuffer,
}

#[repr(C)]
#[derive(Clone, Copy)]
pub struct SignallerVTable {
    free: FreeFn,
    clone: CloneFn,
    set_offer_sink: WithHandle,
    on_answer_received: WithBuffer,
}

static EVENT_HANDLER: OnceLock<EventHandlerVTable> = OnceLock::new();
static DISCOVERER: OnceLock<DiscovererVTable> = OnceLock::new();
static SIGNALLER: OnceLock<SignallerVTable> = OnceLock::new();

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_init_callback_vtable_deviceeventhandler(vtable: *const EventHandlerVTable) {
    let _ = EVENT_HANDLER.set(unsafe { *vtable });
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_init_callback_vtable_devicediscoverereventhandler(vtable: *const DiscovererVTable) {
    let _ = DISCOVERER.set(unsafe { *vtable });
}

#[no_mangle]
pub extern "C" fn uniffi_dalratia_sender_sdk_fn_init_callback_vtable_fwrtcsignaller(vtable: *const SignallerVTable) {
    let _ = SIGNALLER.set(unsafe { *vtable });
}

fn event_vtable() -> &'static EventHandlerVTable {
    EVENT_HANDLER.get().expect("DeviceEventHandler vtable not registered")
}

fn discoverer_vtable() -> &'static DiscovererVTable {
    DISCOVERER.get().expect("DeviceDiscovererEventHandler vtable not registered")
}

fn signaller_vtable() -> &'static SignallerVTable {
    SIGNALLER.get().expect("FwrtcSignaller vtable not registered")
}

#[derive(Clone, Copy)]
pub enum Kind {
    EventHandler,
    // No function of this API takes a discoverer handler: only its handle exports meet one.
    #[allow(dead_code)]
    Discoverer,
    Signaller,
}

/// One handle of a Kotlin object, freed through its vtable when the last reference drops.
pub struct Foreign {
    kind: Kind,
    handle: u64,
}

impl Drop for Foreign {
    fn drop(&mut self) {
        let free = match self.kind {
            Kind::EventHandler => event_vtable().free,
            Kind::Discoverer => discoverer_vtable().free,
            Kind::Signaller => signaller_vtable().free,
        };
        free(self.handle)
    }
}

/// Takes ownership of a lowered handle: an odd one names a Kotlin object, an even one is an
/// object of this library wrapping such a handle.
pub fn take(kind: Kind, handle: u64) -> Arc<Foreign> {
    if handle & 1 == 1 {
        Arc::new(Foreign { kind, handle })
    } else {
        object(handle)
    }
}

/// Calls one method with a fresh status, then logs a failure and frees its buffer.
fn checked(name: &str, f: impl FnOnce(Out, Status)) {
    let mut out = 0u64;
    let mut status = RustCallStatus::new();
    f(&mut out as *mut u64 as Out, &mut status);
    let message = status.error_buf.into_vec();
    if status.code != 0 {
        warning!("{name} failed: {}", String::from_utf8_lossy(&message));
    }
}

/// An event of a device, sent to its DeviceEventHandler.
pub enum Event {
    ConnectionState(Vec<u8>, &'static str),
    Volume(f64),
    Time(f64),
    PlaybackState(i32),
    Duration(f64),
    Speed(f64),
    Source(Vec<u8>),
    Stopped,
    Error(String),
    TracksAvailable(Vec<Track>),
    TrackSelected(Option<u32>, i32),
    TracksChanged(Vec<u8>),
    QueueChanged(Vec<u8>),
    CommandError,
}

impl Event {
    fn describe(&self) -> (&'static str, String) {
        match self {
            Event::ConnectionState(_, state) => ("connectionStateChanged", state.to_string()),
            Event::Volume(v) => ("volumeChanged", v.to_string()),
            Event::Time(v) => ("timeChanged", v.to_string()),
            Event::PlaybackState(s) => ("playbackStateChanged", ["IDLE", "BUFFERING", "PLAYING", "PAUSED"][*s as usize - 1].into()),
            Event::Duration(v) => ("durationChanged", v.to_string()),
            Event::Speed(v) => ("speedChanged", v.to_string()),
            Event::Source(_) => ("sourceChanged", String::new()),
            Event::Stopped => ("playbackStopped", String::new()),
            Event::Error(e) => ("playbackError", e.clone()),
            Event::TracksAvailable(t) => ("tracksAvailable", t.len().to_string()),
            Event::TrackSelected(id, typ) => ("trackSelected", format!("{id:?}, {typ}")),
            Event::TracksChanged(_) => ("tracksChanged", String::new()),
            Event::QueueChanged(_) => ("queueChanged", String::new()),
            Event::CommandError => ("commandError", "INVALID_REQUEST".into()),
        }
    }
}

impl Foreign {
    pub fn send(&self, event: &Event) {
        let vt = event_vtable();
        let h = self.handle;
        let buf = |bytes: &Vec<u8>| RustBuffer::from_vec(bytes.clone());
        let (name, detail) = event.describe();
        debug!("event {name}({detail})");
        checked(name, |out, status| match event {
            Event::ConnectionState(b, _) => (vt.connection_state_changed)(h, buf(b), out, status),
            Event::Volume(v) => (vt.volume_changed)(h, *v, out, status),
            Event::Time(v) => (vt.time_changed)(h, *v, out, status),
            Event::PlaybackState(s) => (vt.playback_state_changed)(h, to_buffer(|w| { w.i32(*s); }), out, status),
            Event::Duration(v) => (vt.duration_changed)(h, *v, out, status),
            Event::Speed(v) => (vt.speed_changed)(h, *v, out, status),
            Event::Source(b) => (vt.source_changed)(h, buf(b), out, status),
            Event::Stopped => (vt.playback_stopped)(h, out, status),
            Event::Error(e) => (vt.playback_error)(h, RustBuffer::from_vec(e.clone().into_bytes()), out, status),
            Event::TracksAvailable(tracks) => {
                let tracks = to_buffer(|w| { w.seq(tracks, |w, t| t.write(w)); });
                (vt.tracks_available)(h, tracks, out, status)
            }
            Event::TrackSelected(id, typ) => {
                let id = to_buffer(|w| { w.opt(id, |w, id| { w.u32(*id); }); });
                (vt.track_selected)(h, id, to_buffer(|w| { w.i32(*typ); }), out, status)
            }
            Event::TracksChanged(b) => (vt.tracks_changed)(h, buf(b), out, status),
            Event::QueueChanged(b) => (vt.queue_changed)(h, buf(b), out, status),
            // ReceiverError tag 1, INVALID_REQUEST, the only error a receiver reports here.
            Event::CommandError => (vt.command_error)(h, to_buffer(|w| { w.i32(1); }), out, status),
        });
    }

    pub fn set_offer_sink(&self, sink: u64) {
        checked("setOfferSink", |out, status| (signaller_vtable().set_offer_sink)(self.handle, sink, out, status));
    }

    pub fn on_answer_received(&self, answer: String) {
        let answer = RustBuffer::from_vec(answer.into_bytes());
        checked("onAnswerReceived", |out, status| (signaller_vtable().on_answer_received)(self.handle, answer, out, status));
    }
}

// clone_/free_ exports and method exports that forward to the vtable of the wrapped object.
handle_exports!(Foreign, uniffi_dalratia_sender_sdk_fn_clone_deviceeventhandler, uniffi_dalratia_sender_sdk_fn_free_deviceeventhandler);
handle_exports!(Foreign, uniffi_dalratia_sender_sdk_fn_clone_devicediscoverereventhandler, uniffi_dalratia_sender_sdk_fn_free_devicediscoverereventhandler);
handle_exports!(Foreign, uniffi_dalratia_sender_sdk_fn_clone_fwrtcsignaller, uniffi_dalratia_sender_sdk_fn_free_fwrtcsignaller);

macro_rules! forward {
    ($name:ident, $vtable:ident . $method:ident ( $($arg:ident : $ty:ty),* )) => {
        #[no_mangle]
        pub extern "C" fn $name(ptr: u64, $($arg: $ty,)* status: Status) {
            let object = object::<Foreign>(ptr);
            let mut out = 0u64;
            ($vtable().$method)(object.handle, $($arg,)* &mut out as *mut u64 as Out, status)
        }
    };
}

forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_connection_state_changed, event_vtable.connection_state_changed(state: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_volume_changed, event_vtable.volume_changed(volume: f64));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_time_changed, event_vtable.time_changed(time: f64));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_state_changed, event_vtable.playback_state_changed(state: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_duration_changed, event_vtable.duration_changed(duration: f64));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_speed_changed, event_vtable.speed_changed(speed: f64));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_source_changed, event_vtable.source_changed(source: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_stopped, event_vtable.playback_stopped());
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_error, event_vtable.playback_error(message: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_tracks_available, event_vtable.tracks_available(tracks: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_track_selected, event_vtable.track_selected(id: RustBuffer, typ: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_tracks_changed, event_vtable.tracks_changed(tracks: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_queue_changed, event_vtable.queue_changed(queue: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_command_error, event_vtable.command_error(error: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_devicediscoverereventhandler_device_available, discoverer_vtable.device_available(device_info: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_devicediscoverereventhandler_device_removed, discoverer_vtable.device_removed(device_name: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_devicediscoverereventhandler_device_changed, discoverer_vtable.device_changed(device_info: RustBuffer));
forward!(uniffi_dalratia_sender_sdk_fn_method_fwrtcsignaller_set_offer_sink, signaller_vtable.set_offer_sink(sink: u64));
forward!(uniffi_dalratia_sender_sdk_fn_method_fwrtcsignaller_on_answer_received, signaller_vtable.on_answer_received(answer: RustBuffer));
