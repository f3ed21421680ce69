// Stand-in for the Alipay security RPC client (not served here): its gateway is not here, so every
// call on a service proxy fails with an exception, as a call with no network does.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h extends w {
    public h(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa options) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    throw new IllegalStateException("rpc gateway not available: " + method.getName());
                }));
    }
}
