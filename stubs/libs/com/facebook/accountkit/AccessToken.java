// Stand-in for com.facebook.accountkit.AccessToken (Facebook Account Kit, not served here). The app
// only checks whether one exists. Own code.
package com.facebook.accountkit;

public final class AccessToken {
}
