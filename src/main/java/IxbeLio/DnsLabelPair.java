/*
 * Holds two DNS labels together as an immutable pair exposed through public final fields.
 */
package IxbeLio;

import org.minidns.dnslabel.DnsLabel;

public class DnsLabelPair {
    public final DnsLabel first;
    public final DnsLabel second;

    public DnsLabelPair(DnsLabel label1, DnsLabel label2) {
        this.first = label1;
        this.second = label2;
    }
}
