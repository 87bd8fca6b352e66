/*
 * Contract for reading one sample from a SampleSource by position and index.
 */
package app.ui.focus;

public interface BasicDecoder {
    int readSample(app.media.SampleSource source, long position, int index);
}
