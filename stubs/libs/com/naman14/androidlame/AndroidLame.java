package com.naman14.androidlame;

import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * Stands in for TAndroidLame's AndroidLame (not served): an MP3 encoder of 16-bit PCM, which hands the
 * encoding on to jump3r (a pure-Java LAME). Only the members the app calls.
 */
public class AndroidLame {
    private final LameEncoder encoder;
    private final int channels;

    AndroidLame(LameBuilder builder) {
        channels = builder.outChannels;
        boolean vbr = builder.vbrQuality >= 0;
        Map<String, Object> settings = new HashMap<>();
        settings.put(LameEncoder.P_VBR, vbr);
        // jump3r takes one quality for both: the VBR quality, or else the encoder's.
        settings.put(LameEncoder.P_QUALITY, Math.max(0, Math.min(9, vbr ? builder.vbrQuality : builder.quality)));
        int outRate = builder.outSampleRate > 0 ? builder.outSampleRate : builder.inSampleRate;
        encoder = new LameEncoder(new AudioFormat(builder.inSampleRate, 16, channels, true, false),
                new AudioFormat(LameEncoder.MPEG1L3, outRate, AudioSystem.NOT_SPECIFIED, channels, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false, settings));
    }

    /**
     * Encodes the first samples of each channel (the same array twice for mono) and puts the MP3 bytes
     * that are ready into mp3buf: how many. The encoder keeps the rest for the next call.
     */
    public int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[samples * 2 * channels];
        for (int i = 0, at = 0; i < samples; i++) {
            for (int channel = 0; channel < channels; channel++) {
                short sample = channel == 0 ? left[i] : right[i];
                pcm[at++] = (byte) sample;
                pcm[at++] = (byte) (sample >> 8);
            }
        }
        byte[] chunk = new byte[encoder.getMP3BufferSize()];
        int written = 0;
        for (int offset = 0; offset < pcm.length; offset += encoder.getPCMBufferSize()) {
            int encoded = encoder.encodeBuffer(pcm, offset, Math.min(encoder.getPCMBufferSize(), pcm.length - offset), chunk);
            System.arraycopy(chunk, 0, mp3buf, written, encoded);
            written += encoded;
        }
        return written;
    }

    /** Puts the MP3 bytes of what the encoder still holds (its last frames) into mp3buf: how many. */
    public int flush(byte[] mp3buf) {
        return encoder.encodeFinish(mp3buf);
    }

    public void close() {
        encoder.close();
    }
}
