// Stand-in for the Alipay security RPC client (not served here): makes proxies for RPC service interfaces.
package com.alipay.android.phone.mrpc.core;

public abstract class w {
    public abstract <T> T a(Class<T> service, aa options);
}
