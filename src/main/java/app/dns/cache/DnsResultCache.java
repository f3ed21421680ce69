/*
 * Template for DNS result caches: the final put and get normalize the query with
 * asNormalizedVersion before delegating to the abstract store and lookup, so entries are keyed and
 * found by the normalized form; offer is left wholly to subclasses.
 */
package app.dns.cache;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsname.DnsName;
import org.minidns.dnsqueryresult.CachedDnsQueryResult;
import org.minidns.dnsqueryresult.DnsQueryResult;

public abstract class DnsResultCache {

    public abstract void store(DnsMessage query, DnsQueryResult result);

    public abstract void offer(DnsMessage query, DnsQueryResult result, DnsName dnsName);

    public abstract CachedDnsQueryResult lookup(DnsMessage query);

    public final void put(DnsMessage query, DnsQueryResult result) {
        store(query.asNormalizedVersion(), result);
    }

    public final CachedDnsQueryResult get(DnsMessage query) {
        return lookup(query.asNormalizedVersion());
    }
}
