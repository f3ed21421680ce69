/*
 * Abstract DnsLabel subclass that only passes the label text up to DnsLabel.
 */
package ValreLio;

import org.minidns.dnslabel.DnsLabel;

public abstract class LabelBase extends DnsLabel {

    public LabelBase(String label) {
        super(label);
    }
}
