// Stand-in for the Alipay SDK (not served here): the kind of one ';'-separated action entry
// ("name(args)"). An entry without a call in it is None.
package com.alipay.sdk.protocol;

public enum a {
    None,
    Call;

    public static a a(String entry) {
        if (entry == null || entry.indexOf('(') <= 0 || !entry.trim().endsWith(")")) {
            return None;
        }
        return Call;
    }
}
