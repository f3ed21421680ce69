/*
 * Classifies LDH labels with hyphens at indexes 2 and 3, such as "xn--abc"; NonReservedLdhLabel
 * reuses the same check.
 */
package ValreLio;

import org.minidns.dnslabel.LdhLabel;

public class ReservedLdhLabel extends LdhLabel {

    public ReservedLdhLabel(String label) {
        super(label);
    }

    public static boolean isReservedLdhLabel(String label) {
        if (!isLdhLabel(label)) {
            return false;
        }

        return hasDoubleHyphenAt2(label);
    }

    public static boolean hasDoubleHyphenAt2(String label) {
        // A label under four characters has no index 3, so the result is false.
        if (label.length() < 4) {
            return false;
        }

        return label.charAt(2) == '-' && label.charAt(3) == '-';
    }
}
