// Stand-in for com.facebook.accountkit.Account (Facebook Account Kit, not served here): the signed-in
// account as WelcomeLoginConsumer reads it. Own code; called members only.
package com.facebook.accountkit;

public final class Account {

    private final PhoneNumber phoneNumber;

    public Account(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
