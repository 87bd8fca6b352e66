package app.media;

/**
 * The flags ExtendedDecoder.readSampleWithFlags takes for
 * one read. Only passed through, so it has no members.
 */
public interface SampleFlags {
}
