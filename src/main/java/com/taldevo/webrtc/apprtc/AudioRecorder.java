package com.taldevo.webrtc.apprtc;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import app.log.Logger2;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Records the microphone samples that the audio device module hands over to a raw PCM file in
 * external storage, between start and stop. Writing runs on the given executor.
 */
public class AudioRecorder implements JavaAudioDeviceModule.SamplesReadyCallback {
    private static final String TAG = "AudioRecorder";
    private final ExecutorService executor;
    private final Object lock = new Object();
    private OutputStream output;
    private boolean recording;

    public AudioRecorder(ExecutorService executor) {
        this.executor = executor;
    }

    /** Returns whether recording is on. */
    public boolean start() {
        synchronized (lock) {
            recording = true;
            return true;
        }
    }

    public void stop() {
        synchronized (lock) {
            recording = false;
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Logger2.logErrorWithException(TAG, "close failed", e);
                }
                output = null;
            }
        }
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        final byte[] data = samples.getData();
        final int sampleRate = samples.getSampleRate();
        final int channels = samples.getChannelCount();
        executor.execute(() -> write(data, sampleRate, channels));
    }

    private void write(byte[] data, int sampleRate, int channels) {
        synchronized (lock) {
            if (!recording) {
                return;
            }
            try {
                if (output == null) {
                    String name = "recorded_audio_16bits_" + sampleRate + "Hz" + (channels == 1 ? "_mono" : "_stereo") + ".pcm";
                    output = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name));
                }
                output.write(data);
            } catch (IOException e) {
                Logger2.logErrorWithException(TAG, "write failed", e);
                recording = false;
            }
        }
    }
}
