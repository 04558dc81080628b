/*
 * Provides two helpers on RtspMessageChannel.MessageListener taking an exception, one also a list;
 * both return without using their arguments.
 */
package app.core;

import androidx.media3.exoplayer.rtsp.RtspMessageChannel;

import java.util.List;

public abstract class RtspListenersKt {

    public static void notifyError(RtspMessageChannel.MessageListener $this$notifyError, Exception exception) {
    }

    public static void notifyErrorWithList(RtspMessageChannel.MessageListener $this$notifyErrorWithList, List list, Exception e) {
    }
}
