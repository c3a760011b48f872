// Stand-in for com.facebook.accountkit.AccountKitError (Facebook Account Kit, not served here).
// Own code; only what the stand-in AccountKit reports is here.
package com.facebook.accountkit;

public final class AccountKitError {

    public enum Type { INTERNAL_ERROR }

    private final Type errorType;
    private final String message;

    public AccountKitError(Type errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorType + ": " + message;
    }
}
