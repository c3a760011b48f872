// Stand-in for com.facebook.accountkit.PhoneNumber (Facebook Account Kit, not served here). Own
// code; called members only.
package com.facebook.accountkit;

public final class PhoneNumber {

    private final String phoneNumber;

    public PhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The number without its country code. */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
