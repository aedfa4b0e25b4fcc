/*
 * Wraps an org.webrtc PeerConnection and its factory for one call. It builds the field trials,
 * then the factory with its audio device module and codec factories, then the connection, local
 * audio, per-uid video tracks, data channels and renderers, and later tears them all down. Most
 * public methods only queue a private method on the static single-thread EXECUTOR, so state
 * changes run in submission order on one thread shared by every instance; the renderer setters and
 * the isXxxEnabled getters run on the caller's thread instead. The expected call order is
 * constructor, createFactory, createPeerConnection, then tracks and requestOffer or requestAnswer,
 * because each queued task relies on objects built by earlier ones. Local and remote SDP pass
 * through munging helpers (codec reordering, bitrate fmtp, SCTP lines) before being set, and
 * results reach the application through PeerConnectionEvents.
 */
package com.taldevo.webrtc.apprtc;

import android.content.Context;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import app.log.Logger2;
import app.prefs.PreferenceReader;
import app.prefs.SettingsIntProvider;

import com.taldevo.webrtc.model.CallConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpParameters;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * RTCPeerConnection wrapper. This class is a wrapper around the org.webrtc.PeerConnection. The client can create, negotiate, alter, and close
 * the media components and views in a call using an instance of this wrapper. The RTCPeerConnection interface represents a WebRTC connection
 * between the local computer and a remote peer.
 */
public class PeerConnectionClient {

	/**
	 * Compared against MediaStreamTrack.kind() in findVideoSender so only senders carrying video
	 * tracks are recorded in rtpSenders.
	 */
	public final static String VIDEO_KIND = "video";
	/**
	 * Serves both as the id of the local audio track and as the single stream label it is added
	 * under.
	 */
	public static final String LOCAL_TRACK_ID = "VideoConference";
	private final static String LOG_TAG = "PCRTCClient";
	private static final String CODEC_VP8 = "VP8";
	private static final String CODEC_VP9 = "VP9";
	private static final String CODEC_H264 = "H264";
	private static final String CODEC_H264_BASELINE = "H264 Baseline";
	private static final String CODEC_H264_HIGH = "H264 High";
	private static final String CODEC_OPUS = "opus";
	private static final String CODEC_ISAC = "ISAC";
	/**
	 * Video codecs get this fmtp parameter with the value in kbps, while audio codecs get
	 * MAX_AVERAGE_BITRATE with the value in bits per second.
	 */
	private static final String X_GOOGLE_START_BITRATE = "x-google-start-bitrate";
	/**
	 * Each field-trial string ends with "/", so buildFieldTrials can concatenate them directly
	 * into one name/value/ sequence.
	 */
	private static final String FLEXFEC_FIELD_TRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
	private static final String INTEL_VP8_FIELD_TRIAL = "WebRTC-IntelVP8/Enabled/";
	private static final String MINIMIZE_RESAMPLING_FIELD_TRIAL = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
	private static final String MAX_AVERAGE_BITRATE = "maxaveragebitrate";
	private static final String GOOG_ECHO_CANCELLATION = "googEchoCancellation";
	private static final String GOOG_AUTO_GAIN_CONTROL = "googAutoGainControl";
	private static final String GOOG_HIGHPASS_FILTER = "googHighpassFilter";
	private static final String GOOG_NOISE_SUPPRESSION = "googNoiseSuppression";
	private static final String DTLS_SRTP_KEY_AGREEMENT = "DtlsSrtpKeyAgreement";
	public final static int DEFAULT_VIDEO_WIDTH = 1280;
	public final static int DEFAULT_VIDEO_HEIGHT = 720;
	public final static int DEFAULT_VIDEO_FPS = 30;
	/**
	 * 1280 * 720 = 921600 pixels; isHighDefinition compares the current capture format against
	 * this count.
	 */
	public static final int HD_PIXEL_COUNT = DEFAULT_VIDEO_HEIGHT * DEFAULT_VIDEO_WIDTH;
	/**
	 * Used as the factor of 1000 when converting kbps to bps for maxaveragebitrate and for
	 * RtpParameters.Encoding.maxBitrateBps.
	 */
	private final static int MILLIS_PER_SECOND = 1000;
	private static final String RTC_EVENT_LOG_DIR = "rtc_event_log";
	private static final boolean ENABLE_FLAG = true;
	/**
	 * Static, so every PeerConnectionClient instance shares this one worker thread; tasks from all
	 * instances run strictly one after another in submission order.
	 */
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
	/**
	 * preferSctpMtu writes one of these two values into each a=sctp-mtu line, choosing by the
	 * result of mtuPredicate.
	 */
	private static int PREFERRED_SCTP_MTU = 16384;
	private static int DEFAULT_SCTP_MTU = 1200;
	/**
	 * buildFieldTrials reads both flags only once, in the constructor; SCRTP_OPTIMIZATIONS_ENABLED
	 * is also read at every onCreateSuccess, so setScrTpEnabled after construction changes SDP
	 * munging but not the field trials already built.
	 */
	private static boolean WIFI_DIRECT_ENABLED = true;
	private static boolean SCRTP_OPTIMIZATIONS_ENABLED = false;
	/**
	 * Created once per client and passed to every createPeerConnection, createOffer, createAnswer
	 * and set*Description call.
	 */
	private final PeerConnectionObserver pcObserver = new PeerConnectionObserver();
	private final SdpObserverImpl sdpObserver = new SdpObserverImpl();
	/**
	 * A java.util.Timer cannot be scheduled again once cancelled; enableStatsTimer(false) and
	 * closeInternal both cancel it.
	 */
	private final Timer statsTimer = new Timer();
	private final EglBase eglBase;
	private final Context appContext;
	private final PeerConnectionEvents events;
	private final CallConfig settings;
	private final PreferenceReader settingsStore;
	/**
	 * The single video track taken from a remote stream in handleAddStream; local renderers
	 * registered through setLocalRenderer are attached to it.
	 */
	private @Nullable VideoTrack remoteVideoTrack;
	private PeerConnectionFactory peerConnectionFactory;
	private @Nullable PeerConnection peerConnection;
	private @Nullable AudioSource audioSource;
	/**
	 * Fallback capture format for createVideoTrack when a uid has no entry in videoFormats; reset
	 * to 1280x720@30 by createPeerConnection.
	 */
	private VideoFormat videoFormat;
	private boolean preferIsac;
	/**
	 * Set only by closeWithError and cleared by createFactoryInternal; most queued tasks return
	 * early while it is true. closeInternal does not change it.
	 */
	private boolean closed;
	private @Nullable AudioTrack localAudioTrack;
	private List<PeerConnection.IceServer> iceServers;
	private MediaConstraints audioConstraints;
	private MediaConstraints sdpConstraints;
	/**
	 * While non-null, remote candidates are buffered here; drainQueuedCandidates hands them to the
	 * connection and sets the field to null, after which addRemoteIceCandidate passes candidates
	 * straight through.
	 */
	private @Nullable List<IceCandidate> queuedIceCandidates;
	/**
	 * True after createOffer, false after createAnswer and after createPeerConnectionObject; it
	 * selects the branch in handleSetSuccess and gates both renegotiation paths.
	 */
	private boolean initiator;
	/**
	 * The last SDP produced by onCreateSuccess after munging; this is what onLocalDescription
	 * delivers to the application.
	 */
	private @Nullable SessionDescription localDescription;
	private @Nullable AudioRecorder audioRecorder;
	private @Nullable RtcEventLogRecorder rtcEventLog;
	private boolean audioEnabled = true;
	/**
	 * Set when a track is added or when a new local description is created while an earlier one
	 * exists; cleared by handleSetSuccess once the local description has been delivered.
	 */
	private boolean renegotiationPending = false;
	/**
	 * These per-uid maps are created in createPeerConnection; closeInternal nulls the capturer,
	 * source, helper and format maps.
	 */
	private Map<String, VideoCapturer> videoCapturers;
	/**
	 * When true, removing a video track also removes its sender from the connection and from
	 * rtpSenders, so the next add for that uid goes through addTrack; when false the sender is
	 * kept with a null track and reused.
	 */
	private boolean removeSenders;
	private boolean offerToReceiveVideo;
	private Map<String, VideoSource> videoSources;
	private Map<String, SurfaceTextureHelper> surfaceTextureHelpers;
	/**
	 * Renderers initialised before a matching track exists; each holder's used flag records
	 * whether it has already been attached to a track.
	 */
	private List<RendererHolder> pendingLocalRenderers;
	private List<RendererHolder> pendingRemoteRenderers;
	private Map<String, SurfaceViewRenderer> remoteRenderers;
	private Map<String, VideoTrack> remoteVideoTracks;// map uid to video track
	private Map<String, VideoFormat> videoFormats;
	/**
	 * Keys are track ids, which equal the uid because createVideoTrack names each track after its
	 * uid.
	 */
	private Map<String, RtpSender> rtpSenders;// map uid to rtp sender
	/**
	 * Called once per a=sctp-mtu line: true selects 16384, false selects 1200, and an exception
	 * leaves the line unchanged.
	 */
	private Callable<Boolean> mtuPredicate;
	/**
	 * Invoked directly on the WebRTC callback thread for channels opened by the remote peer, not
	 * through EXECUTOR.
	 */
	private DataChannelListener dataChannelListener;

	/**
	 * Only stores configuration and queues global WebRTC initialization; neither the factory nor
	 * the connection exist until createFactory and createPeerConnection have run on the executor.
	 */
	public PeerConnectionClient(Context context, EglBase eglBase, CallConfig settings, PeerConnectionEvents events, Callable<Boolean> mtuPredicate,
			boolean removeSenders, boolean offerToReceiveVideo) {
		this.eglBase = eglBase;
		this.appContext = context;
		this.events = events;
		this.mtuPredicate = mtuPredicate;
		this.settings = settings;

		Logger2.logDebug(LOG_TAG, "Preferred video codec: " + getVideoCodecName(settings));
		final String fieldTrials = buildFieldTrials(settings);
		// Queued first so that PeerConnectionFactory.initialize runs before createFactoryInternal
		// builds the factory, which WebRTC requires; both run on the same executor, so submission
		// order guarantees this.
		EXECUTOR.execute(() -> initializeFactory(fieldTrials, context));
		this.removeSenders = removeSenders;
		this.offerToReceiveVideo = offerToReceiveVideo;
		// The pending renderer lists exist from construction, so renderers can be registered
		// before any connection or track; closeInternal releases and clears them.
		pendingLocalRenderers = new ArrayList<>();
		pendingRemoteRenderers = new ArrayList<>();

		settingsStore = new SettingsIntProvider(context.getContentResolver());
	}

	/**
	 * Example: with SRTP on, auto gain off and the static defaults (SCRTP off, Wi-Fi Direct on),
	 * the result is the FlexFEC pair, then IntelVP8, then IncludeWifiDirect, then the
	 * FrameDropper/Disabled entry, all concatenated in that order.
	 */
	private static String buildFieldTrials(CallConfig settings) {
		String fieldTrials = "";
		if (settings.isEnableSrtp()) {
			fieldTrials += FLEXFEC_FIELD_TRIAL;
			Logger2.logDebug(LOG_TAG, "Enable FlexFEC field trial.");
		}
		fieldTrials += INTEL_VP8_FIELD_TRIAL;
		if (settings.isEnableAutoGain()) {
			fieldTrials += MINIMIZE_RESAMPLING_FIELD_TRIAL;
			Logger2.logDebug(LOG_TAG, "Disable WebRTC AGC field trial.");
		}
		if (SCRTP_OPTIMIZATIONS_ENABLED) {
			fieldTrials += "ScrTpOptimizations/Enabled/";
		}
		if (WIFI_DIRECT_ENABLED) {
			fieldTrials += "IncludeWifiDirect/Enabled/";
		}
		fieldTrials += "WebRTC-FrameDropper/Disabled/";
		return fieldTrials;
	}

	/**
	 * Maps the configured codec to the rtpmap encoding name used for SDP munging: both H264
	 * profile labels become "H264", "VP9" stays, and VP8 or any unrecognised value becomes "VP8".
	 */
	private static String getVideoCodecName(CallConfig settings) {
		switch (settings.getVideoCodec()) {
			case CODEC_VP9:
				return CODEC_VP9;
			case CODEC_H264_HIGH:
			case CODEC_H264_BASELINE:
				return CODEC_H264;
			case CODEC_VP8:
			default:
				return CODEC_VP8;
		}
	}

	/**
	 * Enables the internal tracer, which createFactoryInternal's tracing capture and
	 * closeInternal's tracer shutdown then act on.
	 */
	private static void initializeFactory(String fieldTrials, Context context) {
		Logger2.logDebug(LOG_TAG, "Initialize WebRTC. Field trials: " + fieldTrials);
		PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).setFieldTrials(fieldTrials)
				.setEnableInternalTracer(ENABLE_FLAG).createInitializationOptions());
	}

	/**
	 * Example: ["a","b","c"] with "-" gives "a-b-c", or "a-b-c-" with delimiterAtEnd; an empty
	 * input returns "" even when delimiterAtEnd is true.
	 */
	private static String joinStrings(Iterable<? extends CharSequence> s, String delimiter, boolean delimiterAtEnd) {
		Iterator<? extends CharSequence> iter = s.iterator();
		if (!iter.hasNext()) {
			return "";
		}
		StringBuilder buffer = new StringBuilder(iter.next());
		while (iter.hasNext()) {
			buffer.append(delimiter).append(iter.next());
		}
		if (delimiterAtEnd) {
			buffer.append(delimiter);
		}
		return buffer.toString();
	}

	/**
	 * Example: preferred ["98"] applied to "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98 99" gives
	 * "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97 99". The preferred types are inserted as given,
	 * whether or not they already appear in the line.
	 */
	@Nullable
	private static String reorderPayloadTypes(List<String> preferredPayloadTypes, String mLine) {
		// The format of a media description (m-line) is
		// <m=media> <port>/<number of ports> <proto> <fmt> ...
		List<String> origLineParts = Arrays.asList(mLine.split(" "));
		// Three or fewer tokens means the line carries no payload types to reorder, so callers
		// keep the SDP unchanged when null is returned.
		if (origLineParts.size() <= 3) {
			Logger2.logError(LOG_TAG, "Wrong SDP media description format: " + mLine);
			return null;
		}
		List<String> header = origLineParts.subList(0, 3);
		List<String> unpreferredPayloadTypes = new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
		// removeAll drops every occurrence of each preferred type, so a type listed twice in the
		// original line appears only once, at the front.
		unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
		// Reconstruct the line with `preferredPayloadTypes` moved to the beginning of the payload
		// types.
		List<String> newLineParts = new ArrayList<>();
		newLineParts.addAll(header);
		newLineParts.addAll(preferredPayloadTypes);
		newLineParts.addAll(unpreferredPayloadTypes);
		return joinStrings(newLineParts, " ", false /* delimiterAtEnd */);
	}

	/**
	 * Adds a bitrate parameter for the first rtpmap entry matching the codec. Example with
	 * bitrateKbps 32 and "a=rtpmap:111 opus/48000/2": an existing "a=fmtp:111 minptime=10" becomes
	 * "a=fmtp:111 minptime=10; maxaveragebitrate=32000", and without any fmtp line, "a=fmtp:111
	 * maxaveragebitrate=32000" is inserted right after the rtpmap line. The SDP is returned
	 * untouched when the codec has no rtpmap.
	 */
	private static String setCodecFmtpBitrate(String codec, boolean isVideoCodec, String sdp, int bitrateKbps) {
		String[] lines = sdp.split("\r\n");
		int rtpmapLineIndex = -1;
		boolean sdpFormatUpdated = false;
		String codecRtpMap = null;
		// Search for codec rtpmap in format
		// a=rtpmap:<payload type> <encoding name>/<clock rate>
		// [/<encoding parameters>]
		String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
		// The codec name is placed into the regex verbatim and matched case-sensitively, and the
		// loop stops at the first matching rtpmap line, so only that payload type is updated.
		Pattern codecPattern = Pattern.compile(regex);
		for (int i = 0; i < lines.length; i++) {
			Matcher codecMatcher = codecPattern.matcher(lines[i]);
			if (codecMatcher.matches()) {
				codecRtpMap = codecMatcher.group(1);
				rtpmapLineIndex = i;
				break;
			}
		}
		if (codecRtpMap == null) {
			Logger2.logWarn(LOG_TAG, "No rtpmap for " + codec + " codec");
			return sdp;
		}
		Logger2.logDebug(LOG_TAG, "Found " + codec + " rtpmap " + codecRtpMap + " at " + lines[rtpmapLineIndex]);
		// Check if a=fmtp string already exist in remote SDP for this codec and
		// update it with new bitrate parameter.
		regex = "^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$";
		// This pattern needs at least one key=value parameter after the payload type; an fmtp line
		// without one does not match, so a second fmtp line is inserted instead.
		Pattern codecPatternFmtp = Pattern.compile(regex);
		for (int j = 0; j < lines.length; j++) {
			Matcher codecMatcher = codecPatternFmtp.matcher(lines[j]);
			if (codecMatcher.matches()) {
				Logger2.logDebug(LOG_TAG, "Found " + codec + " " + lines[j]);
				if (isVideoCodec) {
					lines[j] += "; " + X_GOOGLE_START_BITRATE + "=" + bitrateKbps;
				} else {
					lines[j] += "; " + MAX_AVERAGE_BITRATE + "=" + bitrateKbps * MILLIS_PER_SECOND;
				}
				Logger2.logDebug(LOG_TAG, "Update remote SDP line: " + lines[j]);
				sdpFormatUpdated = true;
				break;
			}
		}
		StringBuilder newSdpDescription = new StringBuilder();
		// Every line, including the last, is rebuilt with a trailing CRLF; the inserted fmtp line
		// goes directly after the rtpmap line found above.
		for (int i = 0; i < lines.length; i++) {
			newSdpDescription.append(lines[i]).append("\r\n");
			// Append new a=fmtp line if no such line exist for a codec.
			if (!sdpFormatUpdated && i == rtpmapLineIndex) {
				String bitrateSet;
				if (isVideoCodec) {
					bitrateSet = "a=fmtp:" + codecRtpMap + " " + X_GOOGLE_START_BITRATE + "=" + bitrateKbps;
				} else {
					bitrateSet = "a=fmtp:" + codecRtpMap + " " + MAX_AVERAGE_BITRATE + "=" + bitrateKbps * MILLIS_PER_SECOND;
				}
				Logger2.logDebug(LOG_TAG, "Add remote SDP line: " + bitrateSet);
				newSdpDescription.append(bitrateSet).append("\r\n");
			}
		}
		return newSdpDescription.toString();
	}

	/**
	 * Moves every payload type whose rtpmap names the codec to the front of the first audio or
	 * video m-line, making it the preferred codec in negotiation. The SDP is returned unchanged
	 * when no such m-line or payload type exists, or when the m-line is malformed.
	 */
	private static String preferCodecInSdp(String sdpDescription, String codec, boolean isAudio) {
		String[] lines = sdpDescription.split("\r\n");
		// Only the first m=audio or m=video line is reordered; any later sections of the same kind
		// keep their original order.
		int mLineIndex = findMediaLine(isAudio, lines);
		if (mLineIndex == -1) {
			Logger2.logWarn(LOG_TAG, "No mediaDescription line, so can't prefer " + codec);
			return sdpDescription;
		}
		// A list with all the payload types with name |codec|, stored as strings.
		List<String> codecPayloadTypes = new ArrayList<>();
		// a=rtpmap:<payload type> <encoding name>/<clock rate>
		// [/<encoding parameters>]
		String pattern = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
		Pattern regex = Pattern.compile(pattern);
		// Payload types are collected from the whole SDP, not only from the section under the
		// chosen m-line.
		for (String line : lines) {
			Matcher matcher = regex.matcher(line);
			if (matcher.matches()) {
				codecPayloadTypes.add(matcher.group(1));
			}
		}
		if (codecPayloadTypes.isEmpty()) {
			Logger2.logWarn(LOG_TAG, "No payload types with name " + codec);
			return sdpDescription;
		}
		String newMLine = PeerConnectionClient.reorderPayloadTypes(codecPayloadTypes, lines[mLineIndex]);
		if (newMLine == null) {
			return sdpDescription;
		}
		Logger2.logDebug(LOG_TAG, "Change media description from: " + lines[mLineIndex] + " to " + newMLine);
		lines[mLineIndex] = newMLine;
		// Rejoining with delimiterAtEnd keeps the CRLF after the final line, which the split above
		// had removed.
		return PeerConnectionClient.joinStrings(Arrays.asList(lines), "\r\n", true /* delimiterAtEnd */);
	}

	/**
	 * Rewrites every a=sctp-mtu line to the preferred or the default MTU, depending on the MTU predicate.
	 */
	private String preferSctpMtu(String sdpDescription) {
		String[] lines = sdpDescription.split("\r\n");
		if (lines.length == 0) {
			return sdpDescription;
		}
		// Arrays.asList is backed by the array, so ListIterator.set replaces lines in place; the
		// list's size cannot change, which is why lines are only rewritten here.
		List<String> lineList = Arrays.asList(lines);
		Pattern pattern = Pattern.compile("^a=sctp-mtu:(\\d+)");
		ListIterator<String> iterator = lineList.listIterator();
		while (iterator.hasNext()) {
			// matches() requires the whole line to be exactly "a=sctp-mtu:" followed by digits; a
			// line with anything after the number is left alone.
			if (pattern.matcher(iterator.next()).matches()) {
				try {
					if (mtuPredicate.call()) {
						Logger2.logWarn(LOG_TAG, "setting preferred mtu");
						iterator.set("a=sctp-mtu:" + PREFERRED_SCTP_MTU);
						// continue skips the default-MTU write below, so each matching line is set
						// exactly once.
						continue;
					}
					Logger2.logWarn(LOG_TAG, "setting default mtu");
					iterator.set("a=sctp-mtu:" + DEFAULT_SCTP_MTU);
				} catch (Exception e) {
					Logger2.logWarn(LOG_TAG, "failed setting preferred mtu");
				}
			}
		}
		StringBuilder builder = new StringBuilder();
		for (String line : lineList) {
			builder.append(line);
			builder.append("\r\n");
		}
		return builder.toString();
	}

	/**
	 * Rewrites every a=sctp-opt-ver line to version 1.
	 */
	private String preferSctpOptVer(String sdpDescription) {
		String[] lines = sdpDescription.split("\r\n");
		if (lines.length == 0) {
			return sdpDescription;
		}
		// Same in-place rewrite as preferSctpMtu: each line consisting solely of a=sctp-opt-ver
		// with a number becomes version 1, and the output ends with CRLF.
		List<String> lineList = Arrays.asList(lines);
		Pattern pattern = Pattern.compile("^a=sctp-opt-ver:(\\d+)");
		ListIterator<String> iterator = lineList.listIterator();
		while (iterator.hasNext()) {
			if (pattern.matcher(iterator.next()).matches()) {
				Logger2.logWarn(LOG_TAG, "setting sctp opt ver to 1");
				iterator.set("a=sctp-opt-ver:1");
			}
		}
		StringBuilder builder = new StringBuilder();
		for (String line : lineList) {
			builder.append(line);
			builder.append("\r\n");
		}
		return builder.toString();
	}

	/**
	 * Changes a static flag, so it affects every instance; only SDP munging in onCreateSuccess
	 * sees the change for clients that already exist.
	 */
	public static void setScrTpEnabled(boolean isScrtpOptimizationsEnabled) {
		SCRTP_OPTIMIZATIONS_ENABLED = isScrtpOptimizationsEnabled;
	}

	/**
	 * Example: a 1920x1080 default format gives 2073600 ≥ 921600, so true; 960x540 gives 518400,
	 * so false. Returns false whenever hasVideoCapturers is false, whatever the format.
	 */
	public boolean isHighDefinition() {
		return hasVideoCapturers() && VideoFormat.getWidth(videoFormat) * VideoFormat.getHeight(videoFormat) >= HD_PIXEL_COUNT;
	}

	/**
	 * Matches the prefix including the trailing space and returns the first hit, or -1 when the
	 * SDP has no section of that kind.
	 */
	private static int findMediaLine(boolean isAudio, String[] sdpLines) {
		String mediaDescription = isAudio ? "m=audio " : "m=video ";
		for (int i = 0; i < sdpLines.length; ++i) {
			if (sdpLines[i].startsWith(mediaDescription)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Resets all per-uid maps and the default 1280x720@30 format on the caller's thread, then
	 * queues the actual construction. The factory must already exist or be queued before this
	 * task, since createPeerConnectionObject returns without a connection otherwise.
	 */
	public void createPeerConnection(List<PeerConnection.IceServer> iceServers) {
		if (settings == null) {
			Logger2.logError(LOG_TAG, "Creating peer connection without initializing factory.");
			return;
		}
		videoCapturers = new HashMap<>();
		this.videoSources = new HashMap<>();
		surfaceTextureHelpers = new HashMap<>();
		videoFormats = new HashMap<>();
		remoteVideoTracks = new HashMap<>();
		rtpSenders = new HashMap<>();
		remoteRenderers = new HashMap<>();

		videoFormat = new VideoFormat(PeerConnectionClient.DEFAULT_VIDEO_WIDTH, PeerConnectionClient.DEFAULT_VIDEO_HEIGHT,
				PeerConnectionClient.DEFAULT_VIDEO_FPS);
		this.iceServers = iceServers;

		PeerConnectionClient.EXECUTOR.execute(this::createPeerConnectionInternal);
	}

	/**
	 * Video-dependent behaviour (video codec preference, HD check, camera switching, capture
	 * format changes) requires both settings.isEnableDtls() and at least one registered capturer.
	 */
	private boolean hasVideoCapturers() {
		return settings.isEnableDtls() && videoCapturers != null && !videoCapturers.isEmpty();
	}

	/**
	 * Throws only if a factory is already stored when called; the construction itself is queued so
	 * it runs after the initialization queued by the constructor.
	 */
	public void createFactory(PeerConnectionFactory.Options options) {
		if (peerConnectionFactory != null) {
			throw new IllegalStateException("PeerConnectionFactory has already been constructed");
		}
		PeerConnectionClient.EXECUTOR.execute(() -> postCreateFactory(options));
	}

	public void requestAnswer() {
		PeerConnectionClient.EXECUTOR.execute(this::createAnswer);
	}

	public void requestOffer() {
		PeerConnectionClient.EXECUTOR.execute(this::createOffer);
	}

	public void setRemoteDescription(SessionDescription sdp) {
		PeerConnectionClient.EXECUTOR.execute(() -> setRemoteDescriptionInternal(sdp));
	}

	public void addIceCandidate(IceCandidate candidate) {
		PeerConnectionClient.EXECUTOR.execute(() -> addRemoteIceCandidate(candidate));
	}

	public void removeIceCandidates(final IceCandidate[] candidates) {
		PeerConnectionClient.EXECUTOR.execute(() -> removeRemoteIceCandidates(candidates));
	}

	public void setAudioEnabled(final boolean enable) {
		PeerConnectionClient.EXECUTOR.execute(() -> setAudioEnabledInternal(enable));
	}

	public void setVideoEnabled(String uid, final boolean enable) {
		PeerConnectionClient.EXECUTOR.execute(() -> setVideoEnabledInternal(uid, enable));
	}

	/**
	 * Returns true before createPeerConnection has created the map, and false for a uid with no
	 * track; it reads the map on the caller's thread.
	 */
	public boolean isVideoEnabled(String uid) {
		if (remoteVideoTracks == null) {
			return true;
		}
		if (!remoteVideoTracks.containsKey(uid)) {
			return false;
		}
		VideoTrack videoTrack = remoteVideoTracks.get(uid);
		if (videoTrack == null) {
			return false;
		}
		return videoTrack.enabled();
	}

	public void setMaxVideoBitrate(@Nullable Integer bitrate) {
		PeerConnectionClient.EXECUTOR.execute(() -> setMaxVideoBitrateInternal(bitrate));
	}

	private void postAddVideoTrack(String uid, VideoCapturer videoCapturer, @Nullable VideoSink renderer, VideoFormat videoFormat) {
		addVideoTrackInternal2(uid, videoCapturer, renderer, videoFormat);
	}

	private void postChangeCaptureFormat(String uid, int width, int height, int framerate) {
		changeCaptureFormatInternal(uid, width, height, framerate);
	}

	/**
	 * Queues addVideoTrackInternal2; calls made before the connection exists are dropped there
	 * without error.
	 */
	public void addVideoTrack(String uid, VideoCapturer videoCapturer, @Nullable VideoSink renderer, VideoFormat videoFormat) {
		PeerConnectionClient.EXECUTOR.execute(() -> postAddVideoTrack(uid, videoCapturer, renderer, videoFormat));
	}

	public void changeCaptureFormat(String uid, int width, int height, int framerate) {
		PeerConnectionClient.EXECUTOR.execute(() -> postChangeCaptureFormat(uid, width, height, framerate));
	}

	private void postRemoveVideoTrack(String uid) {
		removeVideoTrackInternal2(uid);
	}

	public void removeVideoTrack(String uid) {
		PeerConnectionClient.EXECUTOR.execute(() -> postRemoveVideoTrack(uid));
	}

	/**
	 * The callback runs on the executor thread and receives null when no connection exists; a null
	 * channel from the library throws inside the task instead.
	 */
	public void createDataChannel(DataChannelParams dataChannelParams, String label, DataChannelWrapper.DataChannelListener listener,
			DataChannelWrapperCallback callback) {
		PeerConnectionClient.EXECUTOR.execute(() -> createDataChannelAndNotify(callback, dataChannelParams, label, listener));
	}

	/**
	 * Same as createDataChannel but hands the raw DataChannel to the consumer, also on the
	 * executor thread and also null when there is no connection.
	 */
	public void createDataChannelForConsumer(DataChannelParams dataChannelParams, String label, Consumer<DataChannel> callback) {
		PeerConnectionClient.EXECUTOR.execute(() -> notifyDataChannelConsumer(callback, dataChannelParams, label));
	}

	private void notifyDataChannelConsumer(Consumer<DataChannel> consumer, DataChannelParams dataChannelParams, String label) {
		consumer.accept(createDataChannelRaw(dataChannelParams, label));
	}

	private void createDataChannelAndNotify(DataChannelWrapperCallback callback, DataChannelParams dataChannelParams, String label,
			DataChannelWrapper.DataChannelListener listener) {
		DataChannelWrapper dataChannelWrapper = createDataChannelWrapper(dataChannelParams, label, listener);
		callback.accept(dataChannelWrapper);
	}

	public void setPlayoutDelay(int min, int max) {
		PeerConnectionClient.EXECUTOR.execute(() -> setPlayoutDelayInternal(min, max));
	}

	public void addLocalAudioTrack() {
		PeerConnectionClient.EXECUTOR.execute(this::addLocalAudioTrackInternal);
	}

	public void switchCameraAsync() {
		PeerConnectionClient.EXECUTOR.execute(this::switchCamera);
	}

	/**
	 * Only the initiator side renegotiates: requestRenegotiation returns early when initiator is
	 * false.
	 */
	public void triggerRenegotiation() {
		PeerConnectionClient.EXECUTOR.execute(this.pcObserver::requestRenegotiation);
	}

	/**
	 * Each tick only queues collectStats on EXECUTOR, so stats are read on the same thread as
	 * every other state change. Scheduling after the timer has been cancelled, or with a
	 * non-positive period, throws inside schedule; the exception is caught and logged.
	 */
	public void enableStatsTimer(final boolean enable, final int periodMs) {
		if (enable) {
			try {
				statsTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						PeerConnectionClient.EXECUTOR.execute(this::collectStats);
					}

					private void collectStats() {
						PeerConnectionClient.this.collectStats();
					}
				}, 0, periodMs);
			} catch (Exception e) {
				Logger2.logErrorWithException(LOG_TAG, "Can not schedule statistics timer", e);
			}
		} else {
			statsTimer.cancel();
		}
	}

	/**
	 * Runs on the caller's thread. Before any video track exists, the renderer is initialised and
	 * parked in pendingRemoteRenderers (skipping duplicates), and createVideoTrack later attaches
	 * the first unused one. Once tracks exist, it replaces the renderer bound to uid.
	 */
	public void setRemoteRenderer(String uid, final SurfaceViewRenderer newVideoRenderer,
			final RendererCommon.RendererEvents rendererEvents) {

		if (remoteVideoTracks == null || remoteVideoTracks.isEmpty()) {
			RendererHolder holder = new RendererHolder(newVideoRenderer);
			// RendererHolder.equals compares the wrapped renderers, so registering the same
			// renderer twice initialises and stores it only once.
			if (!pendingRemoteRenderers.contains(holder)) {
				initRenderer(newVideoRenderer, rendererEvents);
				pendingRemoteRenderers.add(new RendererHolder(newVideoRenderer));
			}
			return;
		}

		SurfaceViewRenderer oldRenderer = null;

		// The previous renderer is dropped from the map unconditionally; it is detached and
		// released below only if the uid has a live track and the new renderer differs from it.
		if (remoteRenderers.containsKey(uid)) {
			// remove previous renderer
			oldRenderer = remoteRenderers.remove(uid);
		}

		if (newVideoRenderer != null && !newVideoRenderer.equals(oldRenderer)) {
			initRenderer(newVideoRenderer, rendererEvents);
			if (remoteVideoTracks.containsKey(uid)) {
				VideoTrack remoteVideoTrack = remoteVideoTracks.get(uid);
				// Add new renderer
				if (remoteVideoTrack != null) {
					if (oldRenderer != null) {
						remoteVideoTrack.removeSink(oldRenderer);
						oldRenderer.release();
					}

					remoteVideoTrack.addSink(newVideoRenderer);
					remoteRenderers.put(uid, newVideoRenderer);
				}
			}
		}
	}

	/**
	 * An IllegalStateException from init is printed and swallowed, so the caller still goes on to
	 * attach the renderer.
	 */
	private void initRenderer(SurfaceViewRenderer newVideoRenderer, RendererCommon.RendererEvents rendererEvents) {

		try {
			newVideoRenderer.init(eglBase.getEglBaseContext(), rendererEvents);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the caller's thread and binds renderers to remoteVideoTrack from handleAddStream.
	 * Before that track arrives, renderers are initialised and queued, and handleAddStream
	 * attaches the first unused one.
	 */
	public void setLocalRenderer(final SurfaceViewRenderer newVideoRenderer, final RendererCommon.RendererEvents rendererEvents) {
		SurfaceViewRenderer oldRenderer = null;
		if (remoteVideoTrack == null) {
			RendererHolder holder = new RendererHolder(newVideoRenderer);
			if (!pendingLocalRenderers.contains(holder)) {
				initRenderer(newVideoRenderer, rendererEvents);
				pendingLocalRenderers.add(new RendererHolder(newVideoRenderer));
			}
			return;
		} else {
			RendererHolder oldHolder = null;
			// Once the track exists, the head of the pending list is treated as the currently
			// attached renderer and is removed from the list.
			if (pendingLocalRenderers.size() > 0) {
				oldHolder = pendingLocalRenderers.remove(0);
			}
			// If the head already holds this renderer, it returns here after the holder has been
			// removed from the pending list.
			if (oldHolder != null && newVideoRenderer.equals(RendererHolder.getRenderer(oldHolder))) {
				// so called "new" renderer is actually old. do nothing
				return;
			}
			if (oldHolder != null) {
				oldRenderer = RendererHolder.getRenderer(oldHolder);
			}
		}

		if (oldRenderer != null) {
			remoteVideoTrack.removeSink(oldRenderer);
			oldRenderer.release();
		}

		initRenderer(newVideoRenderer, rendererEvents);
		pendingLocalRenderers.add(new RendererHolder(newVideoRenderer));
		// Attaches whatever holder is now at the head of the list, which is the new renderer only
		// when no other renderer was still pending.
		remoteVideoTrack.addSink(RendererHolder.getRenderer(pendingLocalRenderers.get(0)));
		RendererHolder.setUsed(pendingLocalRenderers.get(0), true);
	}

	/**
	 * Teardown is queued behind every task already submitted, so earlier requests complete first.
	 */
	public void close() {
		PeerConnectionClient.EXECUTOR.execute(this::closeInternal);
	}

	/**
	 * Reports true until createAudioTrack has created a local track.
	 */
	public boolean isAudioEnabled() {
		if (localAudioTrack == null) {
			return true;
		}
		return localAudioTrack.enabled();
	}

	/**
	 * The flag is remembered so that createAudioTrack applies it to a track created later.
	 */
	private void setAudioEnabledInternal(boolean enable) {
		audioEnabled = enable;
		if (localAudioTrack != null) {
			localAudioTrack.setEnabled(audioEnabled);
		}
	}

	/**
	 * Toggles a track created by createVideoTrack for that uid; unknown uids and calls before
	 * createPeerConnection do nothing.
	 */
	private void setVideoEnabledInternal(String uid, boolean enable) {
		if (remoteVideoTracks != null) {
			VideoTrack videoTrack = remoteVideoTracks.get(uid);
			if (videoTrack != null) {
				videoTrack.setEnabled(enable);
			}
		}
	}

	/**
	 * Applies the cap to every encoding of every recorded video sender. Example: 1500 kbps becomes
	 * maxBitrateBps 1500000. The method returns at the first sender whose parameters have no
	 * encodings yet, leaving later senders untouched.
	 */
	private void setMaxVideoBitrateInternal(Integer maxBitrateKbps) {
		for (RtpSender rtpSender : rtpSenders.values()) {
			if (peerConnection == null || rtpSender == null || closed) {
				return;
			}
			Logger2.logDebug(LOG_TAG, "Requested max video bitrate: " + maxBitrateKbps);
			RtpParameters parameters = rtpSender.getParameters();
			if (parameters.encodings.size() == 0) {
				Logger2.logWarn(LOG_TAG, "RtpParameters are not ready.");
				return;
			}
			for (RtpParameters.Encoding encoding : parameters.encodings) {
				// Null value means no limit.
				encoding.maxBitrateBps = maxBitrateKbps == null ? null : maxBitrateKbps * PeerConnectionClient.MILLIS_PER_SECOND;
			}
			if (!rtpSender.setParameters(parameters)) {
				Logger2.logError(LOG_TAG, "RtpSender.setParameters failed.");
			}
			Logger2.logDebug(LOG_TAG, "Configured max video bitrate to: " + maxBitrateKbps);
		}

	}

	private void postCreateFactory(PeerConnectionFactory.Options options) {
		createFactoryInternal(options, appContext);
	}

	/**
	 * Constraints are built before the connection, and the event log after it, because
	 * createRtcEventLog needs the connection object. A failure is reported, which closes the call,
	 * and then rethrown; the executor runs later tasks on a replacement thread.
	 */
	private void createPeerConnectionInternal() {
		try {
			this.initMediaConstraints();
			this.createPeerConnectionObject();
			this.createRtcEventLog();
		} catch (Exception e) {
			reportError("Failed to create peer connection: " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Only logs the requested range; no connection or track state is changed.
	 */
	private static void setPlayoutDelayInternal(int minDelay, int maxDelay) {
		Logger2.logDebug(LOG_TAG, "setting playout delay ms, min=" + minDelay + " max=" + maxDelay);
	}

	/**
	 * Replaces any existing track for uid by first tearing it down. If no sender for uid exists,
	 * the track is added to the connection under a stream labelled with the uid and
	 * findVideoSender records the new sender, which sets renegotiationPending because the new
	 * sender must be negotiated. Otherwise the existing sender is reused and only its track is
	 * swapped, which needs no renegotiation.
	 */
	private void addVideoTrackInternal2(String uid, VideoCapturer videoCapturer, @Nullable VideoSink renderer, VideoFormat videoFormat) {
		if (peerConnection == null) {
			return;
		}
		Logger2.logDebug(LOG_TAG, "addVideoTrackInternal()");
		// overwrite the peer connection capturer mappings
		if (videoCapturers.containsKey(uid)) {
			removeVideoTrackInternal2(uid);
		}
		videoCapturers.put(uid, videoCapturer);
		// The format is stored before createVideoTrack runs, because that method looks it up to
		// choose the capture size.
		videoFormats.put(uid, videoFormat);

		RtpSender foundSender = null;
		if (rtpSenders.containsKey(uid)) {
			foundSender = rtpSenders.get(uid);
		}

		if (foundSender == null) {
			Logger2.logDebug(LOG_TAG, "addVideoTrackInternal() lazy starting, adding a video track");
			List<String> mediaStreamLabels = Collections.singletonList(uid);
			peerConnection.addTrack(createVideoTrack(uid, videoCapturer, renderer), mediaStreamLabels); // lazy create
			Logger2.logDebug(LOG_TAG, "addVideoTrackInternal() finding sender");
			findVideoSender();

			// lazy inited - requires renegotiations
			renegotiationPending = true;
		} else {
			Logger2.logDebug(LOG_TAG, "addVideoTrackInternal() mirroring was lazy started already, just repopulating track.");
			// takeOwnership is false, so disposing the track remains this class's job, done in
			// removeVideoTrackInternal2.
			foundSender.setTrack(createVideoTrack(uid, videoCapturer, renderer), false);
		}
	}

	/**
	 * Tears down the uid's video pipeline in order: detach the sender's track, stop and dispose
	 * the capturer, then dispose the source, the track and the texture helper, removing each from
	 * its map. Missing entries are skipped, so repeated calls for the same uid are harmless.
	 */
	private void removeVideoTrackInternal2(String uid) {
		if (peerConnection == null) {
			return;
		}

		Logger2.logDebug(LOG_TAG, "removeVideoTrackInternal()");

		RtpSender sender = rtpSenders.get(uid);
		if (sender != null) {
			if (removeSenders) {
				peerConnection.removeTrack(sender);
				rtpSenders.remove(uid);
			}
			Logger2.logDebug(LOG_TAG, "removeVideoTrackInternal() local sender is popluated, just nullify its track");
			// The track is set to null even when removeSenders is true and the sender has just
			// been removed from the connection.
			sender.setTrack(null, false);
		}

		VideoCapturer videoCapturer = videoCapturers.get(uid);
		if (videoCapturer != null) {
			Logger2.logDebug(LOG_TAG, "removeVideoTrackInternal() stopping and disposing capture.");
			try {
				// An interrupt while stopping capture is rethrown unchecked and aborts the rest of
				// this teardown.
				videoCapturer.stopCapture();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			videoCapturer.dispose();
			videoCapturers.remove(uid);
		}

		VideoSource videoSource = videoSources.get(uid);
		if (videoSource != null) {
			Logger2.logDebug(LOG_TAG, "removeVideoTrackInternal() disposing video source");
			videoSource.dispose();
			videoSources.remove(uid);
		}

		VideoTrack track = remoteVideoTracks.get(uid);
		if (track != null) {
			Logger2.logDebug(LOG_TAG, "removeVideoTrackInternal() disposing video track");
			track.dispose();
			remoteVideoTracks.remove(uid);
		}

		SurfaceTextureHelper surfaceTextureHelper = surfaceTextureHelpers.get(uid);
		if (surfaceTextureHelper != null) {
			Logger2.logDebug(LOG_TAG, "removeVideoTrackInternal() disposing texture helper.");
			surfaceTextureHelper.dispose();
			surfaceTextureHelpers.remove(uid);
		}
	}

	/**
	 * Copies DataChannelParams field by field into DataChannel.Init and wraps the resulting
	 * channel with the listener. It returns null when there is no connection and throws when the
	 * library returns no channel.
	 */
	@Nullable
	private DataChannelWrapper createDataChannelWrapper(DataChannelParams dataChannelParams, String label,
			DataChannelWrapper.DataChannelListener listener) {
		if (peerConnection == null) {
			return null;
		}
		DataChannel.Init init = new DataChannel.Init();
		init.ordered = dataChannelParams.ordered;
		init.negotiated = dataChannelParams.negotiated;
		init.maxRetransmits = dataChannelParams.maxRetransmits;
		init.maxRetransmitTimeMs = dataChannelParams.maxRetransmitTimeMs;
		init.id = dataChannelParams.id;
		init.protocol = dataChannelParams.protocol;

		final DataChannel dataChannel = peerConnection.createDataChannel(label, init);
		if (dataChannel == null) {
			Logger2.logError(LOG_TAG, "fatal ! data channel is null");
			throw new RuntimeException("fatal ! data channel is null");
		}

		return new DataChannelWrapper(dataChannel, listener);
	}

	@Nullable
	private DataChannel createDataChannelRaw(DataChannelParams dataChannelParams, String label) {
		if (peerConnection == null) {
			return null;
		}
		DataChannel.Init init = new DataChannel.Init();
		init.ordered = dataChannelParams.ordered;
		init.negotiated = dataChannelParams.negotiated;
		init.maxRetransmits = dataChannelParams.maxRetransmits;
		init.maxRetransmitTimeMs = dataChannelParams.maxRetransmitTimeMs;
		init.id = dataChannelParams.id;
		init.protocol = dataChannelParams.protocol;

		final DataChannel dataChannel = peerConnection.createDataChannel(label, init);
		if (dataChannel == null) {
			Logger2.logError(LOG_TAG, "fatal ! data channel is null");
			throw new RuntimeException("fatal ! data channel is null");
		}
		return dataChannel;
	}

	public void setDataChannelListener(DataChannelListener dataChannelListener) {
		this.dataChannelListener = dataChannelListener;
	}

	/**
	 * The error is logged immediately but delivered via a queued task, so it reaches the
	 * application after whatever the executor is already running.
	 */
	private void reportError(final String errorMessage) {
		Logger2.logError(LOG_TAG, "Peerconnection error: " + errorMessage);
		PeerConnectionClient.EXECUTOR.execute(() -> closeWithError(errorMessage));
	}

	/**
	 * The closed flag limits onError to once per factory lifetime; later errors are dropped until
	 * createFactoryInternal resets the flag.
	 */
	private void closeWithError(String errorMessage) {
		if (!closed) {
			events.onError(errorMessage);
			closed = true;
		}
	}

	private void createAnswer() {
		if (peerConnection == null || closed) {
			return;
		}
		Logger2.logDebug(LOG_TAG, "PC create ANSWER");
		// initiator is set before the request, so the SDP callbacks that follow take the answerer
		// branch of handleSetSuccess.
		initiator = false;
		peerConnection.createAnswer(sdpObserver, sdpConstraints);
	}

	private void createOffer() {
		if (peerConnection == null || closed) {
			return;
		}
		Logger2.logDebug(LOG_TAG, "PC create OFFER");
		// initiator is set before the request, so the SDP callbacks take the initiator branch and
		// onRenegotiationNeeded is honoured from now on.
		initiator = true;
		peerConnection.createOffer(sdpObserver, sdpConstraints);
	}

	/**
	 * Builds the connection with TCP candidates disabled, max-bundle, mandatory RTCP mux,
	 * continual ICE gathering, ECDSA certificates and Unified Plan semantics, all with the
	 * observer pcObserver. It also resets the candidate queue and the negotiation flags, and
	 * optionally starts an AEC dump and the input audio recorder.
	 */
	private void createPeerConnectionObject() {
		if (peerConnectionFactory == null || closed) {
			Logger2.logError(LOG_TAG, "Peerconnection factory is not created");
			return;
		}
		Logger2.logDebug(LOG_TAG, "Create peer connection.");

		// Starting with an empty list means remote candidates are buffered until a remote
		// description has been applied and drainQueuedCandidates runs.
		queuedIceCandidates = new ArrayList<>();

		PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
		rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
		rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
		rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
		rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
		// Use ECDSA encryption.
		rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
		rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

		peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, pcObserver);
		initiator = false;
		renegotiationPending = false;

		// Library log output is verbose when settings.isAudioOnly() is true and warning-level
		// otherwise.
		Logging.enableLogToDebugOutput(settings.isAudioOnly() ? Logging.Severity.LS_VERBOSE : Logging.Severity.LS_WARNING);
		// With settings.isEnableCamera(), an AEC dump is written to Download/audio.aecdump on
		// external storage; open failures are logged and the connection continues without it.
		// closeInternal stops the dump under the same condition.
		if (settings.isEnableCamera()) {
			ParcelFileDescriptor nativeWebRtcLogFile = null;
			try {
				File aecDumpFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Download/audio.aecdump");
				nativeWebRtcLogFile = ParcelFileDescriptor.open(aecDumpFile,
						ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_CREATE);
				// detachFd hands the descriptor to the native side, and -1 is passed as the size
				// limit.
				peerConnectionFactory.startAecDump(nativeWebRtcLogFile.detachFd(), -1);
			} catch (IOException e) {
				Logger2.logErrorWithException(LOG_TAG, "Can not open aecdump file", e);
			}
		}

		if (audioRecorder != null && audioRecorder.start()) {
			Logger2.logDebug(LOG_TAG, "Recording input audio to file is activated");
		}
		Logger2.logDebug(LOG_TAG, "Peer connection created.");
	}

	/**
	 * Candidates that arrive before the queue is drained are held back, because adding them before
	 * the remote description exists is not possible; later ones go straight to the connection.
	 */
	private void addRemoteIceCandidate(final IceCandidate candidate) {
		if (peerConnection == null || closed) {
			return;
		}
		if (queuedIceCandidates != null) {
			queuedIceCandidates.add(candidate);
		} else {
			peerConnection.addIceCandidate(candidate);
		}
	}

	private void removeRemoteIceCandidates(IceCandidate[] candidates) {
		if (peerConnection == null || closed) {
			return;
		}
		// Queued candidates are added first so that removals apply to candidates the connection
		// already knows.
		drainQueuedCandidates();
		peerConnection.removeIceCandidates(candidates);
	}

	/**
	 * Munges the remote SDP before applying it: ISAC is moved first for audio if preferred, the
	 * configured video codec is moved first when video capture is active, and an opus
	 * maxaveragebitrate is added when getMinBitrate() is positive (e.g. 32 gives 32000). The
	 * result is set with the shared sdpObserver, whose onSetSuccess drives handleSetSuccess.
	 */
	private void setRemoteDescriptionInternal(SessionDescription sdp) {
		if (peerConnection == null || closed) {
			return;
		}
		String sdpDescription = sdp.description;
		if (preferIsac) {
			sdpDescription = preferCodecInSdp(sdpDescription, CODEC_ISAC, true);
		}
		if (hasVideoCapturers()) {
			sdpDescription = preferCodecInSdp(sdpDescription, getVideoCodecName(settings), false);
		}
		if (settings.getMinBitrate() > 0) {
			sdpDescription = setCodecFmtpBitrate(CODEC_OPUS, false, sdpDescription, settings.getMinBitrate());
		}
		Logger2.logDebug(LOG_TAG, "Set remote SDP.");
		SessionDescription sdpRemote = new SessionDescription(sdp.type, sdpDescription);
		peerConnection.setRemoteDescription(sdpObserver, sdpRemote);
	}

	/**
	 * Records every sender whose track is video, keyed by track id, which equals the uid. Senders
	 * without a track are skipped, so a sender whose track was nulled by a removal is not
	 * re-recorded.
	 */
	private void findVideoSender() {

		Logger2.logDebug(LOG_TAG, "findVideoSender");

		for (RtpSender sender : peerConnection.getSenders()) {
			if (sender.track() != null) {
				String trackType = sender.track().kind();
				Logger2.logDebug(LOG_TAG, " -- findVideoSender Found video sender " + trackType + " " + sender.id() + " " + sender.track().id());
				if (trackType.equals(VIDEO_KIND)) {
					rtpSenders.put(sender.track().id(), sender);
				}
			}
		}
	}

	/**
	 * Returns the track of the first transceiver whose receiver carries video, or null when none
	 * does.
	 */
	@Nullable
	private VideoTrack findRemoteVideoTrack() {
		for (RtpTransceiver transceiver : peerConnection.getTransceivers()) {
			MediaStreamTrack track = transceiver.getReceiver().track();
			if (track instanceof VideoTrack) {
				return (VideoTrack) track;
			}
		}
		return null;
	}

	/**
	 * Builds the capture pipeline for one uid: texture helper, video source, capturer
	 * initialisation and start, then a track named after the uid. Every piece is stored in the
	 * per-uid maps for later teardown. Throws when the factory is missing.
	 */
	private VideoTrack createVideoTrack(String uid, VideoCapturer capturer, @Nullable VideoSink renderer) {
		if (peerConnectionFactory == null) {
			throw new RuntimeException("Peerconnection factory is not created");
		}

		// video format of this uid, falling back to the default one
		VideoFormat videoFormatToUse = videoFormats.containsKey(uid) ? videoFormats.get(uid) : null;
		if (videoFormatToUse == null) {
			videoFormatToUse = videoFormat;
		}

		SurfaceTextureHelper surfaceTextureHelper;
		// Screencast capturers get a helper created with the extra boolean argument set to true,
		// and the source is told whether the capture is a screencast.
		if (capturer.isScreencast()) {
			surfaceTextureHelper = SurfaceTextureHelper.create(uid, eglBase.getEglBaseContext(), true);
		} else {
			surfaceTextureHelper = SurfaceTextureHelper.create(uid, eglBase.getEglBaseContext());
		}

		surfaceTextureHelpers.put(uid, surfaceTextureHelper);
		VideoSource videoSource = peerConnectionFactory.createVideoSource(capturer.isScreencast());
		// The capturer is initialised with the source's observer before capture starts, so the
		// frames it produces feed this source.
		capturer.initialize(surfaceTextureHelper, appContext, videoSource.getCapturerObserver());
		capturer.startCapture(VideoFormat.getWidth(videoFormatToUse), VideoFormat.getHeight(videoFormatToUse),
				VideoFormat.getFps(videoFormatToUse));

		VideoTrack videoTrack = peerConnectionFactory.createVideoTrack(uid, videoSource);
		videoTrack.setEnabled(true);

		// Without an explicit sink, the first pending remote renderer that is not yet used is
		// attached and marked used, so each parked renderer serves at most one track.
		if (renderer == null && pendingRemoteRenderers.size() > 0) {
			for (RendererHolder holder : pendingRemoteRenderers) {
				if (!RendererHolder.isUsed(holder)) {
					renderer = RendererHolder.getRenderer(holder);
					RendererHolder.setUsed(holder, true);
					break;
				}
			}
		}

		if (renderer != null) {
			videoTrack.addSink(renderer);
		}

		remoteVideoTracks.put(uid, videoTrack);
		videoSources.put(uid, videoSource);

		return videoTrack;
	}

	/**
	 * Receives the wrapper built by createDataChannelWrapper on the executor thread; the value is
	 * null when no connection existed.
	 */
	@FunctionalInterface
	public interface DataChannelWrapperCallback {

		void accept(DataChannelWrapper dataChannelWrapper);
	}

	/**
	 * Builds the Java audio device module with the input recorder as sample sink. Every record or
	 * playout error is logged and reported through reportError, which closes the call; start and
	 * stop events are only logged. Hardware echo cancellation is requested when isEnableAgc() is
	 * false, and the hardware noise suppressor when isEnableStats() is false.
	 */
	AudioDeviceModule createAudioDeviceModule2() {
		if (!settings.isEnableEchoCancellation()) {
			Logger2.logWarn(LOG_TAG, "External OpenSLES ADM not implemented yet.");
		}

		final JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
			@Override
			public void onWebRtcAudioRecordInitError(String errorMessage) {
				Logger2.logError(LOG_TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
				reportError(errorMessage);
			}

			@Override
			public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
				Logger2.logError(LOG_TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
				reportError(errorMessage);
			}

			@Override
			public void onWebRtcAudioRecordError(String errorMessage) {
				Logger2.logError(LOG_TAG, "onWebRtcAudioRecordError: " + errorMessage);
				reportError(errorMessage);
			}
		};

		final JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
			@Override
			public void onWebRtcAudioTrackInitError(String errorMessage) {
				Logger2.logError(LOG_TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
				reportError(errorMessage);
			}

			@Override
			public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
				Logger2.logError(LOG_TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
				reportError(errorMessage);
			}

			@Override
			public void onWebRtcAudioTrackError(String errorMessage) {
				Logger2.logError(LOG_TAG, "onWebRtcAudioTrackError: " + errorMessage);
				reportError(errorMessage);
			}
		};

		final JavaAudioDeviceModule.AudioRecordStateCallback audioRecordStateCallback = new JavaAudioDeviceModule.AudioRecordStateCallback() {
			@Override
			public void onWebRtcAudioRecordStart() {
				Logger2.logInfo(LOG_TAG, "Audio recording starts");
			}

			@Override
			public void onWebRtcAudioRecordStop() {
				Logger2.logInfo(LOG_TAG, "Audio recording stops");
			}
		};

		final JavaAudioDeviceModule.AudioTrackStateCallback audioTrackStateCallback = new JavaAudioDeviceModule.AudioTrackStateCallback() {
			@Override
			public void onWebRtcAudioTrackStart() {
				Logger2.logInfo(LOG_TAG, "Audio playout starts");
			}

			@Override
			public void onWebRtcAudioTrackStop() {
				Logger2.logInfo(LOG_TAG, "Audio playout stops");
			}
		};

		// audioRecorder is read at this point, so createFactoryInternal must assign it before
		// calling this method for recording to receive samples.
		return JavaAudioDeviceModule.builder(appContext)
				.setSamplesReadyCallback(audioRecorder).setUseHardwareAcousticEchoCanceler(!settings.isEnableAgc())
				.setUseHardwareNoiseSuppressor(!settings.isEnableStats()).setAudioRecordErrorCallback(audioRecordErrorCallback)
				.setAudioTrackErrorCallback(audioTrackErrorCallback).setAudioRecordStateCallback(audioRecordStateCallback)
				.setAudioTrackStateCallback(audioTrackStateCallback).createAudioDeviceModule();
	}

	/**
	 * Runs on the executor after initializeFactory. It resets the closed flag, optionally starts a
	 * trace file, decides ISAC preference and input recording, then builds the audio module and
	 * picks hardware-capable or software codec factories before creating the factory.
	 */
	private void createFactoryInternal(PeerConnectionFactory.Options options, Context appContext) {
		closed = false;
		if (settings.isVideoOnly()) {
			// With settings.isVideoOnly(), a timestamped trace file goes under the first external
			// media directory, whose webrtc_logs folder is created if missing; closeInternal stops
			// the capture.
			File file = new File(appContext.getExternalMediaDirs()[0], "webrtc_logs");
			if (!file.exists()) {
				file.mkdirs();
			}
			PeerConnectionFactory.startInternalTracingCapture(
					file.toString() + File.separator + "webrtc-trace_" + System.currentTimeMillis() + ".txt");
		}

		// The audio codec may be null; only an exact "ISAC" match enables preferring ISAC in both
		// local and remote SDP.
		preferIsac = settings.getAudioCodec() != null && settings.getAudioCodec().equals(CODEC_ISAC);

		if (settings.isEnableNoiseSuppression()) {
			// A recorder is created only when noise suppression is enabled and echo cancellation
			// is not; otherwise this branch just logs.
			if (!settings.isEnableEchoCancellation()) {
				Logger2.logDebug(LOG_TAG, "Enable recording of microphone input audio to file");
				audioRecorder = new AudioRecorder(PeerConnectionClient.EXECUTOR);
			} else {
				Logger2.logError(LOG_TAG, "Recording of input audio is not supported for OpenSL ES");
			}
		}

		final AudioDeviceModule adm = createAudioDeviceModule2();

		if (options != null) {
			Logger2.logDebug(LOG_TAG, "Factory networkIgnoreMask option: " + options.networkIgnoreMask);
		}

		// Enable/disable H264 high profile.
		final boolean enableH264HighProfile = CODEC_H264_HIGH.equals(settings.getVideoCodec());

		VideoEncoderFactory encoderFactory;
		VideoDecoderFactory decoderFactory;
		// settings.isEnableDataChannel() selects the default encoder factory (Intel VP8 enabled,
		// H264 High only when configured) with H264DecoderFactory; otherwise software encoders and
		// decoders are used.
		if (settings.isEnableDataChannel()) {
			encoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true /* enableIntelVp8Encoder */,
					enableH264HighProfile);
			decoderFactory = new H264DecoderFactory(eglBase.getEglBaseContext());
		} else {
			encoderFactory = new SoftwareVideoEncoderFactory();
			decoderFactory = new SoftwareVideoDecoderFactory();
		}

		peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options).setAudioDeviceModule(adm)
				.setVideoEncoderFactory(encoderFactory).setVideoDecoderFactory(decoderFactory).createPeerConnectionFactory();
		Logger2.logDebug(LOG_TAG, "Peer connection factory created.");
		// Called after the factory has been built with the module.
		adm.release();
	}

	/**
	 * Names the file with a yyyyMMdd_hhmm_ss stamp in the app-private rtc_event_log directory; hh
	 * is the 12-hour field.
	 */
	private File createEventLogFile() {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_hhmm_ss", Locale.getDefault()).format(new Date());
		String fileName = "event_log_" + timeStamp + ".log";
		return new File(appContext.getDir(RTC_EVENT_LOG_DIR, Context.MODE_PRIVATE), fileName);
	}

	/**
	 * Sets the default capture format from settings when video capture is active. A zero width or
	 * height replaces both with 1280x720, and zero fps becomes 30; e.g. 640x0@0 becomes
	 * 1280x720@30.
	 */
	private void createMediaConstraints() {
		if (hasVideoCapturers()) {
			int videoWidth = settings.getWidth();
			int videoHeight = settings.getHeight();
			int videoFps = settings.getFps();

			if (videoWidth == 0 || videoHeight == 0) {
				videoWidth = DEFAULT_VIDEO_WIDTH;
				videoHeight = DEFAULT_VIDEO_HEIGHT;
			}
			if (videoFps == 0) {
				videoFps = DEFAULT_VIDEO_FPS;
			}

			this.videoFormat = new VideoFormat(videoWidth, videoHeight, videoFps);
			Logging.d(LOG_TAG, "Capturing format: " + videoWidth + "x" + videoHeight + "@" + videoFps);
		}
	}

	/**
	 * Creates the audio {@link MediaConstraints}, disabling audio processing when the settings ask for it.
	 */
	private void createAudioMediaConstraints() {

		audioConstraints = new MediaConstraints();

		// settings.isEnableVideoDecoder() is the switch here, so the four audio processing flags
		// are sent as mandatory "false" only when it returns true.
		if (settings.isEnableVideoDecoder()) {
			Logger2.logDebug(LOG_TAG, "Disabling audio processing");

			audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(GOOG_ECHO_CANCELLATION, "false"));
			audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(GOOG_AUTO_GAIN_CONTROL, "false"));
			audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(GOOG_HIGHPASS_FILTER, "false"));
			audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(GOOG_NOISE_SUPPRESSION, "false"));
		}

	}

	/**
	 * Audio reception is always requested in offers and answers; video reception follows the
	 * offerToReceiveVideo constructor flag.
	 */
	private void createSdpConstraints() {
		// Create sdpConstraints.
		sdpConstraints = new MediaConstraints();

		sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
		sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", Boolean.toString(offerToReceiveVideo)));
	}

	/**
	 * Must run before createPeerConnectionObject and before any audio track exists, since
	 * createAudioTrack reads audioConstraints.
	 */
	private void initMediaConstraints() {
		createMediaConstraints();
		createAudioMediaConstraints();
		createSdpConstraints();
	}

	/**
	 * Starts a native event log into a fresh file only when a connection exists and
	 * settings.isEnableHd() is true; closeInternal stops it before disposing the connection.
	 */
	private void createRtcEventLog() {
		if (appContext == null || peerConnection == null) {
			return;
		}

		if (!settings.isEnableHd()) {
			Logger2.logDebug(LOG_TAG, "RtcEventLog is disabled.");
			return;
		}
		rtcEventLog = new RtcEventLogRecorder(this.peerConnection);
		rtcEventLog.start(createEventLogFile());
	}

	/**
	 * Dereferences the connection and factory directly, so it must be queued after createFactory
	 * and createPeerConnection. Adding the track sets renegotiationPending so the next negotiation
	 * round delivers the updated local description.
	 */
	private void addLocalAudioTrackInternal() {
		audioEnabled = true;
		peerConnection.addTrack(createAudioTrack(), Collections.singletonList(PeerConnectionClient.LOCAL_TRACK_ID));
		renegotiationPending = true;
	}

	/**
	 * Uses the audio constraints built in initMediaConstraints and the remembered audioEnabled
	 * flag, so a mute requested earlier still applies to the new track.
	 */
	@Nullable
	private AudioTrack createAudioTrack() {
		audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
		localAudioTrack = peerConnectionFactory.createAudioTrack(PeerConnectionClient.LOCAL_TRACK_ID, audioSource);
		localAudioTrack.setEnabled(audioEnabled);
		return localAudioTrack;
	}

	private void switchCamera() {
		switchCameraInternal(null);
	}

	/**
	 * Switches every registered camera capturer; non-camera capturers are skipped with a log line.
	 * The no-video or closed check runs only once a camera capturer is reached, and it returns
	 * before any switch. A non-null argument is passed as the second argument of switchCamera.
	 */
	private void switchCameraInternal(String partialVideoCapturerUUID) {
		for (VideoCapturer videoCapturer : videoCapturers.values()) {
			boolean isInstanceOfCamera = videoCapturer instanceof CameraVideoCapturer;
			if (isInstanceOfCamera) {
				if (!hasVideoCapturers() || closed) {
					Logger2.logError(LOG_TAG, "Failed to switch camera. Video: " + hasVideoCapturers() + ". Error : " + closed);
					return; // No video is sent or an error happened.
				}
				Logger2.logDebug(LOG_TAG, "Switch camera");
				CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) videoCapturer;
				if (partialVideoCapturerUUID != null) {
					cameraVideoCapturer.switchCamera(null, partialVideoCapturerUUID);
				} else {
					cameraVideoCapturer.switchCamera(null);
				}
			} else {
				Logger2.logDebug(LOG_TAG, "Will not switch camera, video caputurer is not a camera");
			}
		}
	}

	/**
	 * The source's output format is adapted before the capturer's format changes; a missing source
	 * returns before the capturer is touched.
	 */
	private void changeCaptureFormatInternal(String uid, int width, int height, int framerate) {
		if (!hasVideoCapturers() || closed) {
			Logger2.logError(LOG_TAG, "Failed to change capture format. Video: " + hasVideoCapturers() + ". Error : " + closed);
			return;
		}
		Logger2.logDebug(LOG_TAG, "changeCaptureFormat: " + width + "x" + height + "@" + framerate);
		VideoSource videoSource = videoSources.get(uid);
		if (videoSource == null) {
			Logger2.logError(LOG_TAG, "videoSource is null");
			return;
		}

		videoSource.adaptOutputFormat(width, height, framerate);

		VideoCapturer videoCapturer = videoCapturers.get(uid);
		if (videoCapturer == null) {
			Logger2.logError(LOG_TAG, "videoCapturer is null");
			return;
		}
		videoCapturer.changeCaptureFormat(width, height, framerate);
	}

	/**
	 * After this runs, the queue is null and later candidates bypass queuing; it does nothing when
	 * already drained.
	 */
	private void drainQueuedCandidates() {
		if (queuedIceCandidates != null) {
			Logger2.logDebug(LOG_TAG, "Add " + queuedIceCandidates.size() + " remote candidates");
			for (IceCandidate candidate : queuedIceCandidates) {
				peerConnection.addIceCandidate(candidate);
			}
			queuedIceCandidates = null;
		}
	}

	/**
	 * Releases resources in dependency order: AEC dump, stats timer and event log, then the
	 * connection, before the audio source, capturers, video sources and texture helpers, the
	 * recorder and the pending renderers. The factory goes last, followed by
	 * onPeerConnectionClosed and tracer shutdown. The closed flag is not changed here; the null
	 * connection is what makes later tasks return early.
	 */
	private void closeInternal() {
		if (peerConnectionFactory != null && settings.isEnableCamera()) {
			peerConnectionFactory.stopAecDump();
		}

		Logger2.logDebug(LOG_TAG, "Closing peer connection.");
		// Cancelling here means enableStatsTimer cannot restart stats for this client afterwards.
		statsTimer.cancel();

		if (rtcEventLog != null) {
			rtcEventLog.stop();
			rtcEventLog = null;
		}

		// The connection is disposed before the sources and capturers that feed its tracks.
		if (peerConnection != null) {
			peerConnection.dispose();
			peerConnection = null;
		}
		Logger2.logDebug(LOG_TAG, "Closing audio source.");
		if (audioSource != null) {
			audioSource.dispose();
			audioSource = null;
		}
		Logger2.logDebug(LOG_TAG, "Stopping capture.");
		if (videoCapturers != null) {
			for (VideoCapturer videoCapturer : videoCapturers.values()) {
				try {
					videoCapturer.stopCapture();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
				videoCapturer.dispose();
			}
			videoCapturers = null;
		}
		Logger2.logDebug(LOG_TAG, "Closing video source.");
		if (videoSources != null) {
			for (VideoSource videoSource : videoSources.values()) {
				videoSource.dispose();
			}
			videoSources = null;
		}
		Logger2.logDebug(LOG_TAG, "Closing surfaceTexture helper.");
		if (surfaceTextureHelpers != null) {
			for (SurfaceTextureHelper surfaceTextureHelper : surfaceTextureHelpers.values()) {
				if (surfaceTextureHelper != null) {
					surfaceTextureHelper.dispose();
				}
			}
			surfaceTextureHelpers = null;
		}
		if (audioRecorder != null) {
			Logger2.logDebug(LOG_TAG, "Closing audio file for recorded input audio.");
			audioRecorder.stop();
			audioRecorder = null;
		}
		// Every pending renderer is released, whether or not it was attached to a track.
		for (RendererHolder holder : pendingLocalRenderers) {
			RendererHolder.getRenderer(holder).release();
		}
		pendingLocalRenderers.clear();

		for (RendererHolder holder : pendingRemoteRenderers) {
			RendererHolder.getRenderer(holder).release();
		}
		pendingRemoteRenderers.clear();

		this.videoFormats = null;

		Logger2.logDebug(LOG_TAG, "Closing peer connection factory.");
		if (peerConnectionFactory != null) {
			peerConnectionFactory.dispose();
			peerConnectionFactory = null;
		}
		Logger2.logDebug(LOG_TAG, "Closing peer connection done.");
		// The application is notified only after everything, including the factory, has been
		// disposed.
		events.onPeerConnectionClosed();
		PeerConnectionFactory.stopInternalTracingCapture();
		PeerConnectionFactory.shutdownInternalTracer();
	}

	/**
	 * Uses the legacy getStats with a null track, which requests stats for the whole connection.
	 * onComplete is called by the library directly rather than through EXECUTOR, and a false
	 * return is only logged.
	 */
	private void collectStats() {
		if (peerConnection == null || closed) {
			return;
		}

		boolean b = peerConnection.getStats(new StatsObserver() {
			@Override
			public void onComplete(StatsReport[] reports) {
				events.onPeerConnectionStatsReady(reports);
			}
		}, null);
		if (!b) {
			Logger2.logError(LOG_TAG, "getStats() returns false!");
		}
	}

	/**
	 * Pairs a renderer with a used flag that marks whether it has been attached to a track, so
	 * pending renderers are handed out at most once.
	 */
	private static class RendererHolder {

		private SurfaceViewRenderer renderer;

		private boolean used;

		private RendererHolder(SurfaceViewRenderer renderer) {
			this.renderer = renderer;
			used = false;
		}

		static boolean isUsed(RendererHolder holder) {
			return holder.used;
		}

		static SurfaceViewRenderer getRenderer(RendererHolder holder) {
			return holder.renderer;
		}

		static void setUsed(RendererHolder holder, boolean used) {
			holder.used = used;
		}

		/**
		 * Equality follows the wrapped renderer, which is what the contains checks in
		 * setRemoteRenderer and setLocalRenderer rely on.
		 */
		@Override
		public boolean equals(@Nullable Object other) {
			if (other == this) {
				return true;
			}

			if (other instanceof RendererHolder) {
				return ((RendererHolder) other).renderer.equals(renderer);
			}

			return false;
		}

	}

	/**
	 * Immutable set of DataChannel.Init settings, copied field by field when a channel is created.
	 */
	public static class DataChannelParams {

		public final boolean ordered;

		public final int maxRetransmitTimeMs;

		public final int maxRetransmits;

		public final String protocol;

		public final boolean negotiated;

		public final int id;

		public DataChannelParams(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits, String protocol, boolean negotiated, int id) {
			this.ordered = ordered;
			this.maxRetransmitTimeMs = maxRetransmitTimeMs;
			this.maxRetransmits = maxRetransmits;
			this.protocol = protocol;
			this.negotiated = negotiated;
			this.id = id;
		}

	}

	/**
	 * org.webrtc.PeerConnection.Observer implementation. Note: all callbacks arrive
	 * on a separate thread and need to be dispatched
	 */
	private class PeerConnectionObserver implements PeerConnection.Observer {

		/**
		 * Library callbacks arrive on WebRTC threads; the ones that touch state or notify the
		 * application are re-posted to EXECUTOR, while purely informational ones only log.
		 */
		@Override
		public void onIceCandidate(final IceCandidate candidate) {
			PeerConnectionClient.EXECUTOR.execute(() -> handleIceCandidate(candidate));
		}

		@Override
		public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
			PeerConnectionClient.EXECUTOR.execute(() -> handleIceCandidatesRemoved(candidates));
		}

		@Override
		public void onSignalingChange(PeerConnection.SignalingState newState) {
			Logger2.logDebug(LOG_TAG, "SignalingState: " + newState);
		}

		@Override
		public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
			PeerConnectionClient.EXECUTOR.execute(() -> handleIceConnectionChange(newState));
		}

		@Override
		public void onConnectionChange(final PeerConnection.PeerConnectionState newState) {
			PeerConnectionClient.EXECUTOR.execute(() -> handleConnectionChange(newState));
		}

		@Override
		public void onIceConnectionReceivingChange(boolean receiving) {
			Logger2.logDebug(LOG_TAG, "IceConnectionReceiving changed to " + receiving);
		}

		@Override
		public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
			Logger2.logDebug(LOG_TAG, "IceGatheringState: " + newState);
		}

		@Override
		public void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
			Logger2.logDebug(LOG_TAG, "Selected candidate pair changed because: " + event);
		}

		@Override
		public void onAddStream(final MediaStream stream) {
			Logger2.logDebug(LOG_TAG, "onAddStream");
			PeerConnectionClient.EXECUTOR.execute(() -> handleAddStream(stream));
		}

		@Override
		public void onRemoveStream(final MediaStream stream) {
		}

		@Override
		public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
		}

		/**
		 * Runs on the WebRTC callback thread; without a registered listener, remotely opened
		 * channels are ignored.
		 */
		@Override
		public void onDataChannel(final DataChannel dc) {
			if (dataChannelListener != null) {
				dataChannelListener.onDataChannel2(dc);
			}
		}

		/**
		 * Both the initiator check here and the renegotiationPending check in
		 * handleRenegotiationNeeded must pass before a new offer is requested.
		 */
		@Override
		public void onRenegotiationNeeded() {
			// Only the initiator renegotiates
			if (!initiator) {
				return;
			}
			PeerConnectionClient.EXECUTOR.execute(this::handleRenegotiationNeeded);
		}

		private void handleIceCandidate(final IceCandidate candidate) {
			events.onIceCandidate(candidate);
		}

		private void handleConnectionChange(final PeerConnection.PeerConnectionState connectionState) {
			Logger2.logDebug(LOG_TAG, "PeerConnectionState: " + connectionState);
			// CONNECTED and DISCONNECTED map to onConnected and onDisconnected; FAILED closes the
			// call through reportError, and other states are only logged.
			if (connectionState == PeerConnection.PeerConnectionState.CONNECTED) {
				events.onConnected();
			} else if (connectionState == PeerConnection.PeerConnectionState.DISCONNECTED) {
				events.onDisconnected();
			} else if (connectionState == PeerConnection.PeerConnectionState.FAILED) {
				reportError("DTLS connection failed.");
			}
		}

		private void handleIceConnectionChange(final PeerConnection.IceConnectionState newState) {
			Logger2.logDebug(LOG_TAG, "IceConnectionState: " + newState);
			// Same mapping as handleConnectionChange at the ICE level: CONNECTED and DISCONNECTED
			// notify, FAILED reports an error that closes the call.
			if (newState == PeerConnection.IceConnectionState.CONNECTED) {
				events.onIceConnected();
			} else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
				events.onIceDisconnected();
			} else if (newState == PeerConnection.IceConnectionState.FAILED) {
				reportError("ICE connection failed.");
			}
		}

		private void handleIceCandidatesRemoved(final IceCandidate[] candidates) {
			events.onIceCandidatesRemoved(candidates);
		}

		/**
		 * Accepts at most one audio and one video track per stream; anything larger closes the
		 * call. A single video track becomes remoteVideoTrack, is enabled, and receives the first
		 * unused pending local renderer.
		 */
		private void handleAddStream(final MediaStream stream) {

			if (peerConnection == null || closed) {
				return;
			}

			if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
				reportError("Weird-looking stream: " + stream);
				return;
			}

			if (stream.videoTracks.size() == 1) {
				remoteVideoTrack = stream.videoTracks.get(0);
				remoteVideoTrack.setEnabled(true);
				for (RendererHolder holder : pendingLocalRenderers) {
					if (!RendererHolder.isUsed(holder)) {
						remoteVideoTrack.addSink(RendererHolder.getRenderer(holder));
						RendererHolder.setUsed(holder, true);
						break;
					}
				}
			}
		}

		/**
		 * The library may signal renegotiation for changes that need no new offer; an offer is
		 * queued only when this client has marked a change pending.
		 */
		private void handleRenegotiationNeeded() {
			Logger2.logDebug(LOG_TAG, "onRenegotiationNeeded");

			if (renegotiationPending) {
				requestOffer();
			}
		}

		/**
		 * Queues an offer unconditionally, bypassing the renegotiationPending check; it is reached
		 * only through requestRenegotiation.
		 */
		private void renegotiate() {
			Logger2.logDebug(LOG_TAG, "renegotiate");
			requestOffer();
		}

		/**
		 * Called through triggerRenegotiation; an answerer returns without queuing anything.
		 */
		public void requestRenegotiation() {
			if (!initiator) {
				return;
			}
			PeerConnectionClient.EXECUTOR.execute(this::renegotiate);
		}

	}

	/**
	 * org.webrtc.SdpObserver implementation.
	 */
	private class SdpObserverImpl implements SdpObserver {

		/**
		 * Called on a library thread with the offer or answer just created. A description created
		 * while an earlier one exists marks renegotiation pending; the SDP is then munged the same
		 * way as the remote SDP, plus SCTP lines when enabled, stored as localDescription, and set
		 * locally on the executor.
		 */
		@Override
		public void onCreateSuccess(final SessionDescription origSdp) {
			Logger2.logDebug(LOG_TAG, "signal onCreateSuccess");

			if (localDescription != null && !renegotiationPending) {
				renegotiationPending = true;
			}

			String sdpDescription = origSdp.description;
			if (preferIsac) {
				sdpDescription = preferCodecInSdp(sdpDescription, CODEC_ISAC, true);
			}
			if (hasVideoCapturers()) {
				sdpDescription = preferCodecInSdp(sdpDescription, getVideoCodecName(settings), false);
			}

			// preferSctpMtu and preferSctpOptVer run only when the static SCRTP flag is set at
			// this moment.
			if (SCRTP_OPTIMIZATIONS_ENABLED) {
				sdpDescription = preferSctpMtu(sdpDescription);
				sdpDescription = preferSctpOptVer(sdpDescription);
			}

			final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
			// Stored before setLocalSdp runs, so handleSetSuccess can deliver exactly this munged
			// SDP to the application.
			localDescription = sdp;
			PeerConnectionClient.EXECUTOR.execute(() -> setLocalSdp(sdp));
		}

		/**
		 * Fires for both local and remote description sets; handleSetSuccess works out which one
		 * it was from initiator, the connection's descriptions and renegotiationPending.
		 */
		@Override
		public void onSetSuccess() {
			Logger2.logDebug(LOG_TAG, "signal onSetSuccess " + renegotiationPending);
			PeerConnectionClient.EXECUTOR.execute(this::handleSetSuccess);
		}

		/**
		 * Creation or set failures close the call through reportError.
		 */
		@Override
		public void onCreateFailure(String error) {
			reportError("createSDP error: " + error);
		}

		@Override
		public void onSetFailure(String error) {
			reportError("setSDP error: " + error);
		}

		private void setLocalSdp(SessionDescription sdp) {
			if (peerConnection == null || closed) {
				return;
			}
			Logger2.logDebug(LOG_TAG, "Set local SDP from " + sdp.type);

			peerConnection.setLocalDescription(sdpObserver, sdp);
		}

		/**
		 * The initiator path treats a success as a remote set when a remote description exists and
		 * nothing is pending, and then drains queued candidates; otherwise it delivers the local
		 * offer and clears the pending flag. The answerer path delivers its local answer and
		 * drains candidates only when a local description exists and renegotiation is pending;
		 * otherwise it just logs.
		 */
		private void handleSetSuccess() {
			if (peerConnection == null || closed) {
				return;
			}
			if (initiator) {
				if (peerConnection.getRemoteDescription() != null && !renegotiationPending) {
					// Remote SDP was set, so queued remote candidates can be added.
					Logger2.logDebug(LOG_TAG, "Remote SDP set succesfully");
					drainQueuedCandidates();
				} else {
					// We've just set our local SDP so time to send it.
					Logger2.logDebug(LOG_TAG, "Local SDP set succesfully");
					events.onLocalDescription(localDescription);
					if (renegotiationPending) {
						renegotiationPending = false;
					}
				}
			} else {
				if (peerConnection.getLocalDescription() != null && renegotiationPending) {
					// We've just set our local SDP so time to send it, drain
					// candidates.
					Logger2.logDebug(LOG_TAG, "Local SDP set succesfully");
					events.onLocalDescription(localDescription);
					drainQueuedCandidates();
					renegotiationPending = false;
				} else {
					Logger2.logDebug(LOG_TAG, "Remote SDP set succesfully");
				}
			}
		}

	}

	/**
	 * Callbacks for peer connection events.
	 */
	public interface PeerConnectionEvents {

		/**
		 * Callback fired once local SDP is created and set.
		 */
		void onLocalDescription(final SessionDescription sdp);

		/**
		 * Callback fired once local Ice candidate is generated.
		 */
		void onIceCandidate(final IceCandidate candidate);

		/**
		 * Callback fired once local ICE candidates are removed.
		 */
		void onIceCandidatesRemoved(final IceCandidate[] candidates);

		/**
		 * Callback fired once connection is established (IceConnectionState is CONNECTED).
		 */
		void onIceConnected();

		/**
		 * Fired when the overall PeerConnectionState becomes CONNECTED, separately from the
		 * ICE-level onIceConnected.
		 */
		void onConnected();

		/**
		 * Callback fired once connection is closed (IceConnectionState is
		 * DISCONNECTED).
		 */
		void onIceDisconnected();

		/**
		 * Fired when the overall PeerConnectionState becomes DISCONNECTED, separately from the
		 * ICE-level onIceDisconnected.
		 */
		void onDisconnected();

		/**
		 * Callback fired once peer connection is closed.
		 */
		void onPeerConnectionClosed();

		/**
		 * Callback fired once peer connection statistics is ready.
		 */
		void onPeerConnectionStatsReady(final StatsReport[] reports);

		/**
		 * Callback fired once peer connection error happened.
		 */
		void onError(final String description);
	}

	/**
	 * Receives data channels opened by the remote peer, called on the WebRTC callback thread.
	 */
	public interface DataChannelListener {

		void onDataChannel2(DataChannel dataChannel);

	}

	/**
	 * Capture width, height and frame rate, read through static accessors; createVideoTrack starts
	 * capture with these values and isHighDefinition multiplies width by height.
	 */
	public static class VideoFormat {

		private int width;

		private int height;

		private int fps;

		public VideoFormat(int width, int height, int fps) {
			this.width = width;
			this.height = height;
			this.fps = fps;
		}

		static int getFps(VideoFormat videoFormat) {
			return videoFormat.fps;
		}

		static int getHeight(VideoFormat videoFormat) {
			return videoFormat.height;
		}

		static int getWidth(VideoFormat videoFormat) {
			return videoFormat.width;
		}

	}

}
