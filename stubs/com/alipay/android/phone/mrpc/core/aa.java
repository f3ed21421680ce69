// Stand-in for the Alipay security RPC client (not served here): options of an RPC proxy (the token).
package com.alipay.android.phone.mrpc.core;

public class aa {
    public String token;

    public void a(String token) {
        this.token = token;
    }
}
