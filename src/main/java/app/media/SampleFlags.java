package app.media;

/**
 * Written for round 3 (no file defined it): the flags ExtendedDecoder.readSampleWithFlags takes for
 * one read. Only passed through, so it has no members.
 */
public interface SampleFlags {
}
