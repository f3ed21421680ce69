package android.support.v4.media;

/**
 * Starts a StringBuilder with the given text, for callers that append to it.
 */
public final class StringBuilders {

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
