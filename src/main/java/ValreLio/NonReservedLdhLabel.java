/*
 * Classifies LDH labels that lack a double hyphen at indexes 2 and 3.
 */
package ValreLio;

import org.minidns.dnslabel.LdhLabel;

public final class NonReservedLdhLabel extends LdhLabel {

    public NonReservedLdhLabel(String label) {
        super(label);
    }

    public static boolean isNonReservedLdhLabel(String label) {
        if (!isLdhLabel(label)) {
            return false;
        }

        // For example, "abc" counts as non-reserved and "ab--c" does not.
        return !ReservedLdhLabel.hasDoubleHyphenAt2(label);
    }
}
