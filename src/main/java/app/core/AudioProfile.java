/*
 * Immutable value describing an audio track's codec, media type, bitrate, sample rate, channel
 * count and profile, with equality and hashing over all six fields.
 */
package app.core;

public final class AudioProfile {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;

    public AudioProfile(int codecN, final String mediaTypeN, int bitrateN, int sampleRateN, int channelsN, int profileN) {
        this.codec = codecN;
        // mediaType is the only reference field, and both equals and hashCode dereference it, so a
        // null is rejected here instead of failing later.
        if (mediaTypeN == null) {
            throw new NullPointerException("Null mediaType");
        }
        this.mediaType = mediaTypeN;
        this.bitrate = bitrateN;
        this.sampleRate = sampleRateN;
        this.channels = channelsN;
        this.profile = profileN;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AudioProfile) {
            AudioProfile audioProfileProxy = (AudioProfile) obj;
            // Every field must match, so two profiles that differ only in bitrate, say 128000 and
            // 96000, are unequal.
            if (this.codec == audioProfileProxy.codec && this.mediaType.equals(audioProfileProxy.mediaType) && this.bitrate == audioProfileProxy.bitrate && this.sampleRate == audioProfileProxy.sampleRate && this.channels == audioProfileProxy.channels && this.profile == audioProfileProxy.profile) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the next field into the running value and then multiplies by 1000003, so
        // the field order affects the result, and int overflow simply wraps.
        return ((((((((((this.codec ^ 1000003) * 1000003) ^ this.mediaType.hashCode()) * 1000003) ^ this.bitrate) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channels) * 1000003) ^ this.profile;
    }

    @Override
    public final String toString() {
        return "AudioProfileProxy{codec=" + this.codec + ", mediaType=" + this.mediaType + ", bitrate=" + this.bitrate + ", sampleRate=" + this.sampleRate + ", channels=" + this.channels + ", profile=" + this.profile + "}";
    }
}
