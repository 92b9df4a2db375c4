//! Part of the stand-in for the native casting core (see lib.rs).
//!
//! The values that cross the boundary, and their big-endian serialized form.

use crate::ffi::{CallError, RustBuffer};

pub type Res<T> = Result<T, String>;

pub struct Reader {
    buf: Vec<u8>,
    pos: usize,
}

impl Reader {
    /// Takes ownership of a buffer lowered by the bindings; it is freed when the reader drops.
    pub fn new(buf: RustBuffer) -> Self {
        Reader { buf: buf.into_vec(), pos: 0 }
    }

    fn take(&mut self, n: usize) -> Res<&[u8]> {
        let end = self.pos.checked_add(n).filter(|&end| end <= self.buf.len()).ok_or("buffer too short")?;
        let slice = &self.buf[self.pos..end];
        self.pos = end;
        Ok(slice)
    }

    pub fn u8(&mut self) -> Res<u8> {
        Ok(self.take(1)?[0])
    }

    pub fn bool(&mut self) -> Res<bool> {
        Ok(self.u8()? != 0)
    }

    pub fn u16(&mut self) -> Res<u16> {
        Ok(u16::from_be_bytes(self.take(2)?.try_into().unwrap()))
    }

    pub fn i32(&mut self) -> Res<i32> {
        Ok(i32::from_be_bytes(self.take(4)?.try_into().unwrap()))
    }

    pub fn u32(&mut self) -> Res<u32> {
        Ok(self.i32()? as u32)
    }

    pub fn u64(&mut self) -> Res<u64> {
        Ok(u64::from_be_bytes(self.take(8)?.try_into().unwrap()))
    }

    pub fn f64(&mut self) -> Res<f64> {
        Ok(f64::from_be_bytes(self.take(8)?.try_into().unwrap()))
    }

    fn len(&mut self) -> Res<usize> {
        usize::try_from(self.i32()?).map_err(|_| "negative length".to_string())
    }

    pub fn bytes(&mut self) -> Res<Vec<u8>> {
        let n = self.len()?;
        Ok(self.take(n)?.to_vec())
    }

    pub fn string(&mut self) -> Res<String> {
        String::from_utf8(self.bytes()?).map_err(|e| e.to_string())
    }

    /// The whole buffer as a string, the form of a string passed on its own.
    pub fn bare_string(mut self) -> Res<String> {
        String::from_utf8(std::mem::take(&mut self.buf)).map_err(|e| e.to_string())
    }

    pub fn opt<T>(&mut self, f: impl FnOnce(&mut Self) -> Res<T>) -> Res<Option<T>> {
        if self.bool()? {
            f(self).map(Some)
        } else {
            Ok(None)
        }
    }

    pub fn seq<T>(&mut self, mut f: impl FnMut(&mut Self) -> Res<T>) -> Res<Vec<T>> {
        let n = self.len()?;
        (0..n).map(|_| f(self)).collect()
    }

    pub fn map(&mut self) -> Res<Vec<(String, String)>> {
        self.seq(|r| Ok((r.string()?, r.string()?)))
    }

    /// An enum tag, counted from 1.
    pub fn tag(&mut self) -> Res<i32> {
        self.i32()
    }
}

#[derive(Default)]
pub struct Writer(pub Vec<u8>);

impl Writer {
    pub fn u8(&mut self, v: u8) -> &mut Self {
        self.0.push(v);
        self
    }

    pub fn bool(&mut self, v: bool) -> &mut Self {
        self.u8(v as u8)
    }

    pub fn u16(&mut self, v: u16) -> &mut Self {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn i32(&mut self, v: i32) -> &mut Self {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn u32(&mut self, v: u32) -> &mut Self {
        self.i32(v as i32)
    }

    pub fn f64(&mut self, v: f64) -> &mut Self {
        self.0.extend_from_slice(&v.to_be_bytes());
        self
    }

    pub fn bytes(&mut self, v: &[u8]) -> &mut Self {
        self.i32(v.len() as i32);
        self.0.extend_from_slice(v);
        self
    }

    pub fn string(&mut self, v: &str) -> &mut Self {
        self.bytes(v.as_bytes())
    }

    pub fn opt<T>(&mut self, v: &Option<T>, f: impl FnOnce(&mut Self, &T)) -> &mut Self {
        match v {
            None => self.u8(0),
            Some(v) => {
                self.u8(1);
                f(self, v);
                self
            }
        }
    }

    pub fn seq<T>(&mut self, v: &[T], mut f: impl FnMut(&mut Self, &T)) -> &mut Self {
        self.i32(v.len() as i32);
        for item in v {
            f(self, item);
        }
        self
    }

    pub fn map(&mut self, v: &[(String, String)]) -> &mut Self {
        self.seq(v, |w, (k, v)| {
            w.string(k).string(v);
        })
    }

}

/// Serializes one value on its own.
pub fn serialize(f: impl FnOnce(&mut Writer)) -> Vec<u8> {
    let mut w = Writer::default();
    f(&mut w);
    w.0
}

pub fn to_buffer(f: impl FnOnce(&mut Writer)) -> RustBuffer {
    RustBuffer::from_vec(serialize(f))
}

/// A declared error: its variant tag, counted from 1, and its message.
pub fn declared_error(tag: i32, message: &str) -> CallError {
    CallError::Declared(serialize(|w| {
        w.i32(tag).string(message);
    }))
}

#[derive(Clone, Copy, PartialEq, Debug)]
pub enum Ip {
    V4([u8; 4]),
    V6([u8; 16], u32),
}

impl Ip {
    pub fn read(r: &mut Reader) -> Res<Ip> {
        match r.tag()? {
            1 => Ok(Ip::V4([r.u8()?, r.u8()?, r.u8()?, r.u8()?])),
            2 => {
                let mut o = [0u8; 16];
                for b in o.iter_mut() {
                    *b = r.u8()?;
                }
                Ok(Ip::V6(o, r.u32()?))
            }
            t => Err(format!("invalid IpAddr tag {t}")),
        }
    }

    pub fn write(&self, w: &mut Writer) {
        match self {
            Ip::V4(o) => {
                w.i32(1).0.extend_from_slice(o);
            }
            Ip::V6(o, scope) => {
                w.i32(2).0.extend_from_slice(o);
                w.u32(*scope);
            }
        }
    }
}

#[derive(Clone, Copy, PartialEq, Debug)]
pub enum Protocol {
    Chromecast = 1,
    DalraTia = 2,
}

#[derive(Clone)]
pub struct DeviceInfo {
    pub name: String,
    pub protocol: Protocol,
    pub addresses: Vec<Ip>,
    pub port: u16,
    pub txt: Vec<(String, String)>,
}

impl DeviceInfo {
    pub fn read(r: &mut Reader) -> Res<DeviceInfo> {
        Ok(DeviceInfo {
            name: r.string()?,
            protocol: match r.tag()? {
                1 => Protocol::Chromecast,
                2 => Protocol::DalraTia,
                t => return Err(format!("invalid ProtocolType tag {t}")),
            },
            addresses: r.seq(Ip::read)?,
            port: r.u16()?,
            txt: r.map()?,
        })
    }

    pub fn write(&self, w: &mut Writer) {
        w.string(&self.name).i32(self.protocol as i32);
        w.seq(&self.addresses, |w, ip| ip.write(w));
        w.u16(self.port).map(&self.txt);
    }
}

pub struct AppInfo {
    pub name: String,
    pub version: String,
    pub display_name: String,
}

impl AppInfo {
    pub fn read(r: &mut Reader) -> Res<AppInfo> {
        Ok(AppInfo { name: r.string()?, version: r.string()?, display_name: r.string()? })
    }
}

#[derive(Clone)]
pub struct Metadata {
    pub title: Option<String>,
    pub thumbnail_url: Option<String>,
}

impl Metadata {
    pub fn read(r: &mut Reader) -> Res<Metadata> {
        Ok(Metadata { title: r.opt(Reader::string)?, thumbnail_url: r.opt(Reader::string)? })
    }
}

#[derive(Clone)]
pub enum Descriptor {
    Path(String),
    Fd(i32),
    Bytes(Vec<u8>),
}

#[derive(Clone)]
pub struct CompanionSource {
    pub descriptor: Descriptor,
    pub content_type: String,
}

impl CompanionSource {
    pub fn read(r: &mut Reader) -> Res<CompanionSource> {
        let descriptor = match r.tag()? {
            1 => Descriptor::Path(r.string()?),
            2 => Descriptor::Fd(r.i32()?),
            3 => Descriptor::Bytes(r.bytes()?),
            t => return Err(format!("invalid CompanionSourceDescriptor tag {t}")),
        };
        Ok(CompanionSource { descriptor, content_type: r.string()? })
    }

    pub fn write(&self, w: &mut Writer) {
        match &self.descriptor {
            Descriptor::Path(p) => w.i32(1).string(p),
            Descriptor::Fd(fd) => w.i32(2).i32(*fd),
            Descriptor::Bytes(b) => w.i32(3).bytes(b),
        };
        w.string(&self.content_type);
    }
}

#[derive(Clone)]
pub enum Locator {
    Url(String),
    Companion(CompanionSource),
}

#[derive(Clone)]
pub struct MediaItem {
    pub content_type: String,
    pub source: Locator,
    pub start_time: Option<f64>,
    pub volume: Option<f64>,
    pub speed: Option<f64>,
    pub request_headers: Option<Vec<(String, String)>>,
    pub title: Option<String>,
    pub thumbnail_url: Option<String>,
}

impl MediaItem {
    pub fn read(r: &mut Reader) -> Res<MediaItem> {
        Ok(MediaItem {
            content_type: r.string()?,
            source: match r.tag()? {
                1 => Locator::Url(r.string()?),
                2 => Locator::Companion(CompanionSource::read(r)?),
                t => return Err(format!("invalid MediaLocator tag {t}")),
            },
            start_time: r.opt(Reader::f64)?,
            volume: r.opt(Reader::f64)?,
            speed: r.opt(Reader::f64)?,
            request_headers: r.opt(Reader::map)?,
            title: r.opt(Reader::string)?,
            thumbnail_url: r.opt(Reader::string)?,
        })
    }

    pub fn write(&self, w: &mut Writer) {
        w.string(&self.content_type);
        match &self.source {
            Locator::Url(url) => {
                w.i32(1).string(url);
            }
            Locator::Companion(source) => {
                w.i32(2);
                source.write(w);
            }
        }
        w.opt(&self.start_time, |w, v| {
            w.f64(*v);
        });
        w.opt(&self.volume, |w, v| {
            w.f64(*v);
        });
        w.opt(&self.speed, |w, v| {
            w.f64(*v);
        });
        w.opt(&self.request_headers, |w, v| {
            w.map(v);
        });
        w.opt(&self.title, |w, v| {
            w.string(v);
        });
        w.opt(&self.thumbnail_url, |w, v| {
            w.string(v);
        });
    }
}

#[derive(Clone)]
pub struct QueueEntry {
    pub item: MediaItem,
    pub playback_duration: Option<f64>,
}

impl QueueEntry {
    pub fn read(r: &mut Reader) -> Res<QueueEntry> {
        Ok(QueueEntry { item: MediaItem::read(r)?, playback_duration: r.opt(Reader::f64)? })
    }

    pub fn write(&self, w: &mut Writer) {
        self.item.write(w);
        w.opt(&self.playback_duration, |w, v| {
            w.f64(*v);
        });
    }

    /// A queue item of a load request as the receiver keeps it: no duration, metadata as title and
    /// thumbnail.
    pub fn read_queue_item(r: &mut Reader) -> Res<QueueEntry> {
        let (content_type, source, metadata, request_headers) = match r.tag()? {
            1 => {
                let url = r.string()?;
                (r.string()?, Locator::Url(url), r.opt(Metadata::read)?, r.opt(Reader::map)?)
            }
            2 => (r.string()?, Locator::Companion(CompanionSource::read(r)?), r.opt(Metadata::read)?, None),
            t => return Err(format!("invalid QueueItem tag {t}")),
        };
        let metadata = metadata.unwrap_or(Metadata { title: None, thumbnail_url: None });
        let item = MediaItem {
            content_type,
            source,
            start_time: None,
            volume: None,
            speed: None,
            request_headers,
            title: metadata.title,
            thumbnail_url: metadata.thumbnail_url,
        };
        Ok(QueueEntry { item, playback_duration: None })
    }
}

pub enum Position {
    Front,
    Back,
    Index(u8),
}

impl Position {
    pub fn read(r: &mut Reader) -> Res<Position> {
        match r.tag()? {
            1 => Ok(Position::Front),
            2 => Ok(Position::Back),
            3 => Ok(Position::Index(r.u8()?)),
            t => Err(format!("invalid QueuePosition tag {t}")),
        }
    }
}

#[derive(Clone)]
pub struct PlaylistItem {
    pub content_type: String,
    pub content_location: String,
    pub start_time: Option<f64>,
}

/// The media of a load request: what to play and how to start it.
pub struct Media {
    pub content_type: String,
    pub kind: MediaKind,
    pub resume_position: Option<f64>,
    pub speed: Option<f64>,
    pub volume: Option<f64>,
}

pub enum MediaKind {
    Url(String),
    Content(String),
    Image(String),
    Companion(CompanionSource),
}

pub enum LoadRequest {
    Media(Media),
    Playlist(Vec<PlaylistItem>),
    Queue(Vec<QueueEntry>, Option<u8>),
}

impl LoadRequest {
    pub fn read(r: &mut Reader) -> Res<LoadRequest> {
        let tag = r.tag()?;
        let media = |content_type, kind, resume_position, r: &mut Reader| -> Res<LoadRequest> {
            let speed = r.opt(Reader::f64)?;
            let volume = r.opt(Reader::f64)?;
            r.opt(Metadata::read)?;
            Ok(LoadRequest::Media(Media { content_type, kind, resume_position, speed, volume }))
        };
        let request = match tag {
            1 | 3 => {
                let content_type = r.string()?;
                let url = r.string()?;
                let resume = if tag == 1 { r.opt(Reader::f64)? } else { Some(r.f64()?) };
                media(content_type, MediaKind::Url(url), resume, r)?
            }
            2 => {
                let content_type = r.string()?;
                let content = r.string()?;
                let resume = r.f64()?;
                media(content_type, MediaKind::Content(content), Some(resume), r)?
            }
            4 => {
                let content_type = r.string()?;
                let url = r.string()?;
                r.opt(Metadata::read)?;
                let kind = MediaKind::Image(url);
                LoadRequest::Media(Media { content_type, kind, resume_position: None, speed: None, volume: None })
            }
            5 => LoadRequest::Playlist(r.seq(|r| {
                Ok(PlaylistItem { content_type: r.string()?, content_location: r.string()?, start_time: r.opt(Reader::f64)? })
            })?),
            6 => {
                let content_type = r.string()?;
                let source = CompanionSource::read(r)?;
                let resume = r.opt(Reader::f64)?;
                return media(content_type, MediaKind::Companion(source), resume, r);
            }
            7 => LoadRequest::Queue(r.seq(QueueEntry::read_queue_item)?, r.opt(Reader::u8)?),
            t => return Err(format!("invalid LoadRequest tag {t}")),
        };
        // Url, Content and Video end with request headers, which the receiver does not need.
        if matches!(tag, 1..=4) {
            r.opt(Reader::map)?;
        }
        Ok(request)
    }
}

pub struct SubtitleSource {
    pub select: bool,
    pub name: Option<String>,
}

impl SubtitleSource {
    pub fn read(r: &mut Reader) -> Res<SubtitleSource> {
        match r.tag()? {
            1 => drop(r.string()?),
            2 => {
                r.bytes()?;
                r.string()?;
            }
            t => return Err(format!("invalid SubtitleContent tag {t}")),
        }
        Ok(SubtitleSource { select: r.bool()?, name: r.opt(Reader::string)? })
    }
}

#[derive(Clone)]
pub struct Track {
    pub id: u32,
    pub title: Option<String>,
    pub language: String,
    /// MediaTrackType tag: 1 video, 2 audio, 3 subtitle.
    pub typ: i32,
}

impl Track {
    pub fn write(&self, w: &mut Writer) {
        w.u32(self.id);
        w.opt(&self.title, |w, t| {
            w.string(t);
        });
        w.string(&self.language).i32(self.typ);
    }
}

/// The source a receiver plays, as sourceChanged reports it.
pub enum Source {
    Url(String, String),
    Content(String),
    CompanionResource(u32, String),
}

impl Source {
    pub fn write(&self, w: &mut Writer) {
        match self {
            Source::Url(url, content_type) => w.i32(1).string(url).string(content_type),
            Source::Content(content) => w.i32(2).string(content),
            Source::CompanionResource(id, content_type) => w.i32(3).u32(*id).string(content_type),
        };
    }
}
