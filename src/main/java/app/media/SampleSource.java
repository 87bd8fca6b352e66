package app.media;

/**
 * Written for round 3 (no file defined it): the source app.ui.focus's BasicDecoder/ExtendedDecoder
 * read samples from. Only passed through, so it has no members.
 */
public interface SampleSource {
}
