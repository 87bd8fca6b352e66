package app.media;

/**
 * The source app.ui.focus's BasicDecoder/ExtendedDecoder
 * read samples from. Only passed through, so it has no members.
 */
public interface SampleSource {
}
