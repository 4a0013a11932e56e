package com.naman14.androidlame;

/**
 * Stands in for TAndroidLame's LameBuilder (com.naman14:TAndroidLame, not served): the settings of an
 * MP3 encoder, built into an AndroidLame. Only the members the app calls.
 */
public class LameBuilder {
    int inSampleRate = 44100;
    /** 0: the input's rate. */
    int outSampleRate = 0;
    int outChannels = 2;
    int quality = 5;
    /** -1: a constant bitrate; 0 (best) to 9: a variable one of that quality. */
    int vbrQuality = -1;

    public LameBuilder setInSampleRate(int inSampleRate) {
        this.inSampleRate = inSampleRate;
        return this;
    }

    public LameBuilder setOutSampleRate(int outSampleRate) {
        this.outSampleRate = outSampleRate;
        return this;
    }

    public LameBuilder setOutChannels(int outChannels) {
        this.outChannels = outChannels;
        return this;
    }

    /** 0 (best) to 9 (fastest); LAME takes a larger value as 9. */
    public LameBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public LameBuilder setVbrQuality(int vbrQuality) {
        this.vbrQuality = vbrQuality;
        return this;
    }

    public AndroidLame build() {
        return new AndroidLame(this);
    }
}
