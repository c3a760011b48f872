// Stand-in for com.facebook.accountkit.AccountKitCallback (Facebook Account Kit, not served here).
// Own code; called members only.
package com.facebook.accountkit;

public interface AccountKitCallback<T> {

    void onSuccess(T result);

    void onError(AccountKitError error);
}
