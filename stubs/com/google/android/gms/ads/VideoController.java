/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the video controller. Stand-in ads carry no video. */
package com.google.android.gms.ads;

public class VideoController {
    /** Video lifecycle callbacks. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    /**
     * Only stored here and never called, unlike the SDK during playback.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
