/*
 * Abstract reserved-LDH label with a check for LDH labels that begin with xn in any case.
 */
package ValreLio;

import java.util.Locale;

public abstract class XnLabel extends ReservedLdhLabel {

    public XnLabel(String label) {
        super(label);
    }

    public static boolean isXnLabel(String label) {
        if (!isLdhLabel(label)) {
            return false;
        }

        return startsWithXn(label);
    }

    public static boolean startsWithXn(String label) {
        // Lowercasing with Locale.US makes "XN" match "xn" whatever the device locale is.
        return label.substring(0, 2).toLowerCase(Locale.US).equals("xn");
    }
}
