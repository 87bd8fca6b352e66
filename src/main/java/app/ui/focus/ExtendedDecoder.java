/*
 * Contract for reading one sample by position and index, with SampleFlags.
 */
package app.ui.focus;

public interface ExtendedDecoder {
    int readSampleWithFlags(app.media.SampleSource source, long position, int index, app.media.SampleFlags flags);
}
