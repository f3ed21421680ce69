// Stand-in for Huawei HMS account (not served here).
package com.huawei.hms.support.account.request;

/**
 * Keeps only the authorization-code flag; setIdToken, setEmail and other HMS options are absent.
 */
public class AccountAuthParamsHelper {
    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        authorizationCode = params.authorizationCode;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(authorizationCode);
    }
}
