/*
 * Checks whether a label starts or ends with a hyphen.
 */
package ValreLio;

public final class HyphenBoundaryLabel extends LabelBase {

    // every kind is constructed the same way
    public HyphenBoundaryLabel(String label, int kind) {
        super(label);
    }

    public static boolean hasEdgeHyphen(String label) {
        // An empty label returns false before charAt(0) is read; "-a" and "a-" give true, and
        // "a-b" gives false.
        if (label.isEmpty()) {
            return false;
        }

        if (label.charAt(0) == '-') {
            return true;
        }

        if (label.charAt(label.length() - 1) == '-') {
            return true;
        }

        return false;
    }
}
