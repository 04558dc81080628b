/*
 * Wraps a FileOutputStream as a media3 SeekableMuxerOutput, either from an already open stream or
 * by opening a path.
 */
package app.core;

import androidx.media3.muxer.FileOutputStreamSeekableMuxerOutput;
import androidx.media3.muxer.SeekableMuxerOutput;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public abstract class MuxerOutputFactory {

    public static SeekableMuxerOutput fromStream(FileOutputStream stream) {
        return new FileOutputStreamSeekableMuxerOutput(stream);
    }

    /**
     * Opening the path throws FileNotFoundException before any output is created; the new stream
     * is then held only by the returned output.
     */
    public static SeekableMuxerOutput fromPath(String str) throws FileNotFoundException {
        return new FileOutputStreamSeekableMuxerOutput(new FileOutputStream(str));
    }
}
