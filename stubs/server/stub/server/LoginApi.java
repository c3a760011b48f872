/*
 * Part of the stand-in backend (see StubServer): login by mobile number and OTP, and the
 * resident's own profile.
 */
package stub.server;

import com.google.gson.JsonObject;

final class LoginApi {

    private LoginApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // a known resident gets a new OTP; the reply names the flat
        server.post("check-number", call -> {
            JsonObject resident = society.residentByMobile(call.required("mobile", "Please enter your mobile number"));
            if (resident == null) {
                return StubServer.Reply.error(404, "This mobile number is not registered with the society");
            }
            society.issueOtp(resident.get("mobile_number").getAsString());
            JsonObject found = new JsonObject();
            found.add("apartmentNumber", resident.get("apartmentNumber"));
            return StubServer.Reply.ok("OTP sent", found);
        });

        // with an "otp": the OTP last issued must match; with an empty one (the app's direct login):
        // the number alone. Either way the reply is the UserInfo with a new token.
        server.post("verify-number", call -> {
            String mobile = call.required("mobile", "Please enter your mobile number");
            JsonObject resident = society.residentByMobile(mobile);
            if (resident == null) {
                return StubServer.Reply.error(404, "This mobile number is not registered with the society");
            }
            if (!call.text("otp").isEmpty() && !society.useOtp(mobile, call.text("otp"))) {
                return StubServer.Reply.error(422, "The OTP you entered is not valid");
            }
            JsonObject user = userInfo(resident);
            user.addProperty("token", society.login(resident));
            return StubServer.Reply.ok("Verified", user);
        });

        server.get("me", call -> StubServer.Reply.ok("", personalInfo(society, server.baseUrl(), call.resident())));
    }

    /** The resident as UserInfo reads it. */
    static JsonObject userInfo(JsonObject resident) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "name", "country_code", "mobile_number", "dob", "step", "apartmentNumber"}) {
            if (resident.has(key)) {
                user.add(key, resident.get(key));
            }
        }
        return user;
    }

    /** The resident as PersonalInfo reads it, with the society's logo. */
    static JsonObject personalInfo(Society society, String baseUrl, JsonObject resident) {
        JsonObject info = resident.deepCopy();
        info.remove("otp");
        info.addProperty("logo", society.logoUrl(baseUrl));
        return info;
    }
}
