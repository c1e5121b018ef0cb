/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the video options and their builder. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
    }

    public VideoOptions(Builder builder, Object unused) {
    }
}
