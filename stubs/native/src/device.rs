//! Part of the stand-in for the native casting core (see lib.rs).
//!
//! A device and the receiver it stands for: the receiver is not contacted but played here, and
//! its state is reported through the connected DeviceEventHandler.

use std::fs::File;
use std::io::Read;
use std::mem::ManuallyDrop;
use std::net::{Ipv4Addr, Ipv6Addr, SocketAddr, SocketAddrV6, UdpSocket};
use std::os::fd::FromRawFd;
use std::sync::{Arc, Mutex, MutexGuard, Weak};
use std::thread;
use std::time::{Duration, Instant};

use crate::ffi::{new_handle, CallError};
use crate::foreign::{Event, Foreign};
use crate::ip::display;
use crate::log::info;
use crate::wire::{
    AppInfo, CompanionSource, Descriptor, DeviceInfo, Ip, LoadRequest, Locator, MediaKind, PlaylistItem, Position,
    Protocol, QueueEntry, Source, SubtitleSource, Track, declared_error, serialize,
};

// PlaybackState tags.
const IDLE: i32 = 1;
const BUFFERING: i32 = 2;
const PLAYING: i32 = 3;
const PAUSED: i32 = 4;

// DeviceFeature tags.
pub const SET_VOLUME: i32 = 1;
pub const SET_SPEED: i32 = 2;
const LOAD_URL: i32 = 3;
const LOAD_CONTENT: i32 = 4;
const LOAD_IMAGE: i32 = 5;
pub const PLAYLIST: i32 = 6;
pub const QUEUE: i32 = 7;
pub const TRACKS: i32 = 8;
const COMPANION_RESOURCE: i32 = 9;
const MIRRORING: i32 = 10;

// CastingDeviceError tags.
const FAILED_TO_SEND_COMMAND: i32 = 1;
const MISSING_ADDRESSES: i32 = 2;
const DEVICE_ALREADY_STARTED: i32 = 3;
const UNSUPPORTED_FEATURE: i32 = 4;

const SUBTITLE: i32 = 3;

/// How often the worker looks at the timers of its devices.
const TICK: Duration = Duration::from_millis(10);

pub fn supports(protocol: Protocol, feature: i32) -> bool {
    match protocol {
        Protocol::DalraTia => true,
        Protocol::Chromecast => !matches!(feature, LOAD_CONTENT | COMPANION_RESOURCE | MIRRORING),
    }
}

/// Sends events after every lock is released, since a handler may call back into the device.
fn dispatch(handler: Option<Arc<Foreign>>, events: Vec<Event>) {
    if let Some(handler) = handler {
        for event in &events {
            handler.send(event);
        }
    }
}

/// The thread of a context that runs the timers of its devices: progress updates and reconnect
/// retries. It runs while the context or any of its devices is alive.
pub struct Worker {
    devices: Mutex<Vec<Weak<Device>>>,
}

impl Worker {
    pub fn start() -> std::io::Result<Arc<Worker>> {
        let worker = Arc::new(Worker { devices: Mutex::new(Vec::new()) });
        let weak = Arc::downgrade(&worker);
        thread::Builder::new().name("dalratia-worker".into()).spawn(move || loop {
            thread::sleep(TICK);
            let Some(worker) = weak.upgrade() else { break };
            let devices: Vec<Arc<Device>> = {
                let mut list = worker.devices.lock().unwrap_or_else(|e| e.into_inner());
                list.retain(|d| d.strong_count() > 0);
                list.iter().filter_map(Weak::upgrade).collect()
            };
            drop(worker);
            for device in devices {
                device.tick(Instant::now());
            }
        })?;
        Ok(worker)
    }
}

#[derive(PartialEq)]
enum Connection {
    Disconnected,
    Connected,
    Reconnecting,
}

pub struct State {
    pub info: DeviceInfo,
    connection: Connection,
    handler: Option<Arc<Foreign>>,
    retry_every: Duration,
    next_retry: Instant,
    playback: i32,
    base_position: f64,
    base_at: Instant,
    speed: f64,
    progress: Option<Duration>,
    next_progress: Instant,
    playlist: Vec<PlaylistItem>,
    playlist_index: usize,
    queue: Vec<QueueEntry>,
    current: Option<usize>,
    autoplay: bool,
    tracks: Vec<Track>,
    selected: [Option<u32>; 3],
    resources: Vec<Vec<u8>>,
}

pub struct Device {
    _worker: Arc<Worker>,
    state: Mutex<State>,
}

/// The local address of a UDP socket connected to the receiver, which sends nothing; None when
/// no route leads there.
fn route(address: &Ip, port: u16) -> Option<Ip> {
    let (bind, target) = match address {
        Ip::V4(o) => ("0.0.0.0:0", SocketAddr::from((Ipv4Addr::from(*o), port))),
        Ip::V6(o, scope) => ("[::]:0", SocketAddr::V6(SocketAddrV6::new(Ipv6Addr::from(*o), port, 0, *scope))),
    };
    let socket = UdpSocket::bind(bind).ok()?;
    socket.connect(target).ok()?;
    match socket.local_addr().ok()? {
        SocketAddr::V4(a) => Some(Ip::V4(a.ip().octets())),
        SocketAddr::V6(a) => Some(Ip::V6(a.ip().octets(), a.scope_id())),
    }
}

fn connection_event(tag: i32, name: &'static str) -> Event {
    Event::ConnectionState(serialize(|w| { w.i32(tag); }), name)
}

/// The bytes of a companion resource, fetched the way a receiver asks the sender for them.
fn read_resource(descriptor: &Descriptor) -> Result<Vec<u8>, String> {
    match descriptor {
        Descriptor::Path(path) => std::fs::read(path).map_err(|e| format!("cannot read {path}: {e}")),
        Descriptor::Bytes(bytes) => Ok(bytes.clone()),
        Descriptor::Fd(fd) if *fd < 0 => Err(format!("invalid file descriptor {fd}")),
        Descriptor::Fd(fd) => {
            // The descriptor stays the caller's: it is read, not closed.
            let mut file = ManuallyDrop::new(unsafe { File::from_raw_fd(*fd) });
            let mut bytes = Vec::new();
            file.read_to_end(&mut bytes).map_err(|e| format!("cannot read file descriptor {fd}: {e}"))?;
            Ok(bytes)
        }
    }
}

impl State {
    fn try_route(&mut self, events: &mut Vec<Event>, now: Instant) {
        for address in &self.info.addresses {
            if let Some(local) = route(address, self.info.port) {
                info!("connected to {} at {} from {}", self.info.name, display(address), display(&local));
                self.connection = Connection::Connected;
                let bytes = serialize(|w| {
                    w.i32(4);
                    address.write(w);
                    local.write(w);
                    w.u8(0);
                });
                events.push(Event::ConnectionState(bytes, "Connected"));
                return;
            }
        }
        if self.connection != Connection::Reconnecting {
            info!("no route to {}, retrying every {:?}", self.info.name, self.retry_every);
            self.connection = Connection::Reconnecting;
            events.push(connection_event(3, "Reconnecting"));
        }
        self.next_retry = now + self.retry_every;
    }

    fn position(&self, now: Instant) -> f64 {
        if self.playback == PLAYING {
            self.base_position + now.duration_since(self.base_at).as_secs_f64() * self.speed
        } else {
            self.base_position
        }
    }

    fn rebase(&mut self, now: Instant) {
        self.base_position = self.position(now);
        self.base_at = now;
    }

    fn set_playback(&mut self, events: &mut Vec<Event>, playback: i32) {
        let now = Instant::now();
        self.rebase(now);
        self.playback = playback;
        if let Some(every) = self.progress {
            self.next_progress = now + every;
        }
        events.push(Event::PlaybackState(playback));
    }

    /// 0 turns progress updates off.
    pub fn set_progress(&mut self, millis: u64) {
        self.progress = (millis > 0).then(|| Duration::from_millis(millis));
        self.next_progress = Instant::now() + Duration::from_millis(millis);
    }

    pub fn seek(&mut self, events: &mut Vec<Event>, time: f64) {
        self.base_position = time;
        self.base_at = Instant::now();
        events.push(Event::Time(time));
    }

    pub fn pause(&mut self, events: &mut Vec<Event>) {
        self.set_playback(events, PAUSED);
    }

    pub fn resume(&mut self, events: &mut Vec<Event>) {
        self.set_playback(events, PLAYING);
    }

    pub fn stop(&mut self, events: &mut Vec<Event>) {
        self.set_playback(events, IDLE);
        self.base_position = 0.0;
        events.push(Event::Stopped);
    }

    pub fn change_volume(&mut self, events: &mut Vec<Event>, volume: f64) {
        events.push(Event::Volume(volume));
    }

    pub fn change_speed(&mut self, events: &mut Vec<Event>, speed: f64) {
        self.rebase(Instant::now());
        self.speed = speed;
        events.push(Event::Speed(speed));
    }

    /// Plays a source. Queue entries report their start time before volume and speed, loads
    /// after them.
    #[allow(clippy::too_many_arguments)]
    fn start(
        &mut self,
        events: &mut Vec<Event>,
        source: Source,
        duration: Option<f64>,
        time: f64,
        volume: Option<f64>,
        speed: Option<f64>,
        time_first: bool,
    ) {
        events.push(Event::Source(serialize(|w| source.write(w))));
        if let Some(duration) = duration {
            events.push(Event::Duration(duration));
        }
        if time_first {
            self.seek(events, time);
        }
        if let Some(volume) = volume {
            self.change_volume(events, volume);
        }
        if let Some(speed) = speed {
            self.change_speed(events, speed);
        }
        if !time_first {
            self.seek(events, time);
        }
        self.set_playback(events, BUFFERING);
        self.set_playback(events, PLAYING);
    }

    /// Registers a companion resource under the next id, or reports why it cannot be read.
    fn fetch(&mut self, events: &mut Vec<Event>, source: &CompanionSource, content_type: &str) -> Option<Source> {
        match read_resource(&source.descriptor) {
            Ok(bytes) => {
                self.resources.push(bytes);
                Some(Source::CompanionResource(self.resources.len() as u32, content_type.to_string()))
            }
            Err(reason) => {
                events.push(Event::Error(reason));
                None
            }
        }
    }

    pub fn load(&mut self, events: &mut Vec<Event>, request: LoadRequest, interval: Option<u64>) {
        if let Some(millis) = interval {
            self.set_progress(millis);
        }
        match request {
            LoadRequest::Media(media) => {
                let source = match media.kind {
                    MediaKind::Url(url) | MediaKind::Image(url) => Some(Source::Url(url, media.content_type)),
                    MediaKind::Content(content) => Some(Source::Content(content)),
                    MediaKind::Companion(source) => self.fetch(events, &source, &media.content_type),
                };
                if let Some(source) = source {
                    let time = media.resume_position.unwrap_or(0.0);
                    self.start(events, source, None, time, media.volume, media.speed, false);
                }
            }
            LoadRequest::Playlist(items) => {
                self.playlist = items;
                self.play_playlist_item(events, Some(0));
            }
            LoadRequest::Queue(entries, start) => self.load_queue(events, entries, start.map(u32::from), true),
        }
    }

    fn play_playlist_item(&mut self, events: &mut Vec<Event>, index: Option<usize>) {
        match index.and_then(|i| self.playlist.get(i).cloned().map(|item| (i, item))) {
            None => events.push(Event::CommandError),
            Some((i, item)) => {
                self.playlist_index = i;
                let source = Source::Url(item.content_location, item.content_type);
                self.start(events, source, None, item.start_time.unwrap_or(0.0), None, None, true);
            }
        }
    }

    pub fn playlist_item_next(&mut self, events: &mut Vec<Event>) {
        let next = if self.playlist.is_empty() { None } else { Some(self.playlist_index + 1) };
        self.play_playlist_item(events, next);
    }

    pub fn playlist_item_previous(&mut self, events: &mut Vec<Event>) {
        let previous = if self.playlist.is_empty() { None } else { self.playlist_index.checked_sub(1) };
        self.play_playlist_item(events, previous);
    }

    pub fn set_playlist_item_index(&mut self, events: &mut Vec<Event>, index: u32) {
        self.play_playlist_item(events, Some(index as usize));
    }

    pub fn load_queue(&mut self, events: &mut Vec<Event>, entries: Vec<QueueEntry>, start: Option<u32>, autoplay: bool) {
        let current = start.unwrap_or(0) as usize;
        if current >= entries.len() {
            events.push(Event::CommandError);
            return;
        }
        self.queue = entries;
        self.current = Some(current);
        self.autoplay = autoplay;
        self.queue_changed(events);
        self.play_current(events);
    }

    fn queue_changed(&self, events: &mut Vec<Event>) {
        let current = self.current.map(|c| c as u32);
        events.push(Event::QueueChanged(serialize(|w| {
            w.seq(&self.queue, |w, entry| entry.write(w));
            w.opt(&current, |w, c| { w.u32(*c); });
            w.bool(self.autoplay);
        })));
    }

    fn play_current(&mut self, events: &mut Vec<Event>) {
        let Some(entry) = self.current.and_then(|c| self.queue.get(c).cloned()) else { return };
        let item = entry.item;
        let source = match item.source {
            Locator::Url(url) => Some(Source::Url(url, item.content_type)),
            Locator::Companion(source) => self.fetch(events, &source, &item.content_type),
        };
        if let Some(source) = source {
            let time = item.start_time.unwrap_or(0.0);
            self.start(events, source, entry.playback_duration, time, item.volume, item.speed, true);
        }
    }

    /// Front is 0 and Back the end: for an insertion the place after the last entry, else the
    /// last entry. None for a position outside the queue.
    fn queue_index(&self, position: Position, inserting: bool) -> Option<usize> {
        let len = self.queue.len();
        let index = match position {
            Position::Front => 0,
            Position::Back if inserting => len,
            Position::Back => len.checked_sub(1)?,
            Position::Index(i) => i as usize,
        };
        (index < len || (inserting && index == len)).then_some(index)
    }

    pub fn queue_insert(&mut self, events: &mut Vec<Event>, entry: QueueEntry, position: Position) {
        let Some(index) = self.queue_index(position, true) else { return events.push(Event::CommandError) };
        self.queue.insert(index, entry);
        self.current = self.current.map(|c| if index <= c { c + 1 } else { c });
        self.queue_changed(events);
    }

    pub fn queue_remove(&mut self, events: &mut Vec<Event>, position: Position) {
        let Some(index) = self.queue_index(position, false) else { return events.push(Event::CommandError) };
        self.queue.remove(index);
        let len = self.queue.len();
        self.current = match self.current {
            Some(c) if index < c => Some(c - 1),
            Some(c) if index == c => (len > 0).then(|| c.min(len - 1)),
            current => current,
        };
        self.queue_changed(events);
    }

    pub fn queue_select(&mut self, events: &mut Vec<Event>, position: Position) {
        let Some(index) = self.queue_index(position, false) else { return events.push(Event::CommandError) };
        self.current = Some(index);
        self.queue_changed(events);
        self.play_current(events);
    }

    fn tracks_changed(&self, events: &mut Vec<Event>) {
        events.push(Event::TracksChanged(serialize(|w| {
            w.seq(&self.tracks, |w, t| t.write(w));
            for selected in &self.selected {
                w.opt(selected, |w, id| { w.u32(*id); });
            }
        })));
    }

    pub fn add_subtitle_source(&mut self, events: &mut Vec<Event>, subtitle: SubtitleSource) {
        let id = self.tracks.len() as u32 + 1;
        self.tracks.push(Track { id, title: subtitle.name, language: "und".into(), typ: SUBTITLE });
        events.push(Event::TracksAvailable(self.tracks.clone()));
        if subtitle.select {
            self.selected[SUBTITLE as usize - 1] = Some(id);
            events.push(Event::TrackSelected(Some(id), SUBTITLE));
        }
        self.tracks_changed(events);
    }

    pub fn change_track(&mut self, events: &mut Vec<Event>, id: Option<u32>, typ: i32) {
        if let Some(id) = id {
            if !self.tracks.iter().any(|t| t.id == id && t.typ == typ) {
                return events.push(Event::CommandError);
            }
        }
        self.selected[typ as usize - 1] = id;
        events.push(Event::TrackSelected(id, typ));
        self.tracks_changed(events);
    }
}

impl Device {
    pub fn new(worker: &Arc<Worker>, info: DeviceInfo) -> Arc<Device> {
        let now = Instant::now();
        let state = State {
            info,
            connection: Connection::Disconnected,
            handler: None,
            retry_every: Duration::ZERO,
            next_retry: now,
            playback: IDLE,
            base_position: 0.0,
            base_at: now,
            speed: 1.0,
            progress: None,
            next_progress: now,
            playlist: Vec::new(),
            playlist_index: 0,
            queue: Vec::new(),
            current: None,
            autoplay: false,
            tracks: Vec::new(),
            selected: [None; 3],
            resources: Vec::new(),
        };
        let device = Arc::new(Device { _worker: worker.clone(), state: Mutex::new(state) });
        worker.devices.lock().unwrap_or_else(|e| e.into_inner()).push(Arc::downgrade(&device));
        device
    }

    pub fn lock(&self) -> MutexGuard<'_, State> {
        self.state.lock().unwrap_or_else(|e| e.into_inner())
    }

    pub fn is_ready(&self) -> bool {
        self.lock().connection == Connection::Connected
    }

    /// Runs a command on a connected device that supports `feature`, then sends its events.
    pub fn command(&self, name: &str, feature: Option<i32>, f: impl FnOnce(&mut State, &mut Vec<Event>)) -> Result<(), CallError> {
        let (handler, events) = {
            let mut state = self.lock();
            if let Some(feature) = feature.filter(|&f| !supports(state.info.protocol, f)) {
                let message = format!("{:?} devices do not support feature {feature} needed by {name}", state.info.protocol);
                return Err(declared_error(UNSUPPORTED_FEATURE, &message));
            }
            if state.connection != Connection::Connected {
                return Err(declared_error(FAILED_TO_SEND_COMMAND, &format!("{name}: {} is not connected", state.info.name)));
            }
            info!("{name} on {}", state.info.name);
            let mut events = Vec::new();
            f(&mut state, &mut events);
            (state.handler.clone(), events)
        };
        dispatch(handler, events);
        Ok(())
    }

    pub fn connect(&self, app: Option<AppInfo>, handler: Arc<Foreign>, reconnect_millis: u64) -> Result<(), CallError> {
        let events = {
            let mut state = self.lock();
            if state.info.addresses.is_empty() {
                return Err(declared_error(MISSING_ADDRESSES, &format!("{} has no addresses", state.info.name)));
            }
            if state.connection != Connection::Disconnected {
                return Err(declared_error(DEVICE_ALREADY_STARTED, &format!("{} is already started", state.info.name)));
            }
            let sender = match app {
                Some(app) => format!("{} {} ({})", app.name, app.version, app.display_name),
                None => "an unnamed sender".into(),
            };
            info!("connecting to {} as {sender}", state.info.name);
            state.handler = Some(handler.clone());
            state.retry_every = Duration::from_millis(reconnect_millis);
            let mut events = vec![connection_event(2, "Connecting")];
            state.try_route(&mut events, Instant::now());
            events
        };
        dispatch(Some(handler), events);
        Ok(())
    }

    pub fn disconnect(&self) -> Result<(), CallError> {
        let handler = {
            let mut state = self.lock();
            if state.connection == Connection::Disconnected {
                return Ok(());
            }
            info!("disconnected from {}", state.info.name);
            state.connection = Connection::Disconnected;
            state.handler.take()
        };
        dispatch(handler, vec![connection_event(1, "Disconnected")]);
        Ok(())
    }

    fn tick(&self, now: Instant) {
        let (handler, events) = {
            let mut state = self.lock();
            let mut events = Vec::new();
            match state.connection {
                Connection::Reconnecting if now >= state.next_retry => state.try_route(&mut events, now),
                Connection::Connected if state.playback == PLAYING => {
                    if let Some(every) = state.progress.filter(|_| now >= state.next_progress) {
                        state.next_progress = now + every;
                        events.push(Event::Time(state.position(now)));
                    }
                }
                _ => {}
            }
            (state.handler.clone(), events)
        };
        dispatch(handler, events);
    }

    pub fn load(&self, request: LoadRequest, interval: Option<u64>) -> Result<(), CallError> {
        let feature = match &request {
            LoadRequest::Media(media) => match media.kind {
                MediaKind::Url(_) => LOAD_URL,
                MediaKind::Content(_) => LOAD_CONTENT,
                MediaKind::Image(_) => LOAD_IMAGE,
                MediaKind::Companion(_) => COMPANION_RESOURCE,
            },
            LoadRequest::Playlist(_) => PLAYLIST,
            LoadRequest::Queue(..) => QUEUE,
        };
        self.command("load", Some(feature), |state, events| state.load(events, request, interval))
    }

    pub fn start_mirroring_session(self: &Arc<Self>, signaller: Arc<Foreign>) -> Result<(), CallError> {
        self.command("startMirroringSession", Some(MIRRORING), |_, _| {})?;
        let sink = Arc::new(OfferSink { device: Arc::downgrade(self), signaller });
        // The signaller gets a handle of its own, freed when its MirroringOfferSink is.
        sink.signaller.set_offer_sink(new_handle(sink.clone()));
        Ok(())
    }
}

/// Where the sender hands the offer of a mirroring session; the receiver answers through the
/// signaller of that session.
pub struct OfferSink {
    device: Weak<Device>,
    signaller: Arc<Foreign>,
}

impl OfferSink {
    pub fn send_offer(&self, sdp: String) {
        if !sdp.lines().any(|line| line.starts_with("m=")) {
            if let Some(device) = self.device.upgrade() {
                let handler = device.lock().handler.clone();
                dispatch(handler, vec![Event::CommandError]);
            }
            return;
        }
        let answer: String = sdp
            .split_inclusive('\n')
            .map(|line| {
                let text = line.trim_end_matches(['\r', '\n']);
                let end = &line[text.len()..];
                let text = match text {
                    "a=setup:actpass" => "a=setup:active",
                    "a=sendonly" | "a=sendrecv" => "a=recvonly",
                    text => text,
                };
                format!("{text}{end}")
            })
            .collect();
        self.signaller.on_answer_received(answer);
    }
}
