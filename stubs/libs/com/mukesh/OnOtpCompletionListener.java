// Stand-in for com.mukesh.OnOtpCompletionListener (the mukesh OtpView library, not served here).
// Own code, written from the app's calls; only the member the app implements is here.
package com.mukesh;

public interface OnOtpCompletionListener {

    /** Called with the whole entry once the OtpView holds the number of characters it waits for. */
    void onOtpCompleted(String otp);
}
