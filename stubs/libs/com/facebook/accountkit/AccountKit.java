// Stand-in for com.facebook.accountkit.AccountKit (Facebook Account Kit, a sign-in service that is
// not served here). There is no sign-in: no access token ever exists, so an account request is
// answered with the service's error. Own code, written from the app's calls; only the members the
// app calls are here.
package com.facebook.accountkit;

import android.util.Log;

public final class AccountKit {

    private static final String TAG = "AccountKit";

    private AccountKit() {
    }

    /** The token of the signed-in account; null, as nobody can sign in here. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    /** Looks up the signed-in account; without an access token the callback gets the error. */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        AccessToken accessToken = getCurrentAccessToken();
        if (accessToken == null) {
            String message = "No access token: cannot retrieve account";
            Log.w(TAG, message);
            callback.onError(new AccountKitError(AccountKitError.Type.INTERNAL_ERROR, message));
        }
    }
}
