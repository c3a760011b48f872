/*
 * Gson model for the access code in a visitor-scheduling reply: Gson fills the field and
 * getAccessCode returns it.
 */
package app.renvolix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessCodeResponse {
    @SerializedName("accessCode")
    @Expose
    private String accessCode;

    public String getAccessCode() {
        return accessCode;
    }
}
