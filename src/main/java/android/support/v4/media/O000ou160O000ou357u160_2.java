package android.support.v4.media;

/**
 * Starts a StringBuilder with the given text, for callers that append to it.
 */
public final class O000ou160O000ou357u160_2 {

    public static StringBuilder oOooOęoOooOၑę(String str) {
        return new StringBuilder(str);
    }
}
