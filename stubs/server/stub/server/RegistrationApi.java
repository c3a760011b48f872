/*
 * Part of the stand-in backend (see StubServer): the endpoints of Registration steps 2–8:
 * the resident's vehicles, family members, helpers and pets. What is sent is kept for the resident
 * and listed back; helpers are looked up by Aadhaar among the society's known helpers.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RegistrationApi {

    private RegistrationApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // Vehicles as Vehicles reads them
        server.post("add-vehicle", call -> {
            JsonObject resident = call.resident();
            String number = call.required("number", "Please enter the vehicle number");
            if (!number.matches("[A-Za-z]{2}[0-9]{2}[A-Za-z0-9]{1,8}")) {
                return StubServer.Reply.error(422, "Please enter a valid vehicle number");
            }
            JsonObject vehicle = owned(society, resident, "apartment");
            vehicle.addProperty("owner", resident.get("name").getAsString());
            vehicle.addProperty("number", number.toUpperCase());
            vehicle.addProperty("type", "2".equals(call.text("type")) ? 2 : 1);
            for (String key : new String[]{"model", "brand", "color"}) {
                vehicle.addProperty(key, call.text(key));
            }
            society.list("vehicles").add(vehicle);
            return StubServer.Reply.ok("Vehicle added", new JsonArray());
        });
        server.get("get-vehicles", call -> StubServer.Reply.ok("", mine(society, "vehicles", call.resident())));

        // family members as FamilyMember reads them; an invited member is listed too
        server.post("add-member", call -> {
            JsonObject resident = call.resident();
            JsonObject member = member(society, resident, call.required("firstName", "Please enter the member's name"), call.text("mobile"));
            member.addProperty("lastName", call.text("lastName"));
            member.addProperty("gender", "2".equals(call.text("gender")) ? 2 : 1);
            member.addProperty("dateOfBirth", Long.parseLong(call.required("dateOfBirth", "Please select the member's date of birth")));
            return StubServer.Reply.ok("Member added", new JsonArray());
        });
        server.post("invite-member", call -> {
            JsonObject resident = call.resident();
            String name = call.required("name", "Please enter the member's name");
            String number = call.required("number", "Please enter the member's mobile number");
            if (!number.matches("[0-9]{10}")) {
                return StubServer.Reply.error(422, "Please enter a valid mobile number");
            }
            if (society.find("members", "mobile", number) != null || society.residentByMobile(number) != null) {
                return StubServer.Reply.error(409, "This mobile number is already registered");
            }
            member(society, resident, name, number).addProperty("invited", true);
            return StubServer.Reply.ok("Invitation sent", new JsonArray());
        });
        server.get("get-members", call -> StubServer.Reply.ok("", mine(society, "members", call.resident())));

        // the society's known helpers (UserHelpers) by Aadhaar; none found is an empty list
        server.post("get-helper", call -> {
            call.resident();
            String aadhar = call.text("aadhar").trim();
            JsonArray found = new JsonArray();
            for (JsonElement helper : society.list("helpers")) {
                if (aadhar.isEmpty() || aadhar.equals(helper.getAsJsonObject().get("aadharCardNo").getAsString())) {
                    found.add(helper);
                }
            }
            return StubServer.Reply.ok("", found);
        });
        server.post("select-helper", call -> {
            JsonObject resident = call.resident();
            JsonObject helper = society.find("helpers", "id", call.required("helper", "Please choose a helper"));
            if (helper == null) {
                return StubServer.Reply.error(404, "No such helper");
            }
            hire(society, resident, helper, call);
            return StubServer.Reply.ok("Helper added", new JsonArray());
        });
        server.post("add-helper", call -> {
            JsonObject resident = call.resident();
            String aadhar = call.required("aadharCardNo", "Please enter the helper's Aadhaar number");
            if (!aadhar.matches("[0-9]{12}")) {
                return StubServer.Reply.error(422, "Please enter a valid Aadhaar number");
            }
            if (society.find("helpers", "aadharCardNo", aadhar) != null) {
                return StubServer.Reply.error(409, "A helper with this Aadhaar number is already registered");
            }
            JsonObject helper = new JsonObject();
            helper.addProperty("id", String.valueOf(society.nextId()));
            helper.addProperty("name", call.required("name", "Please enter the helper's name"));
            helper.addProperty("aadharCardNo", aadhar);
            helper.addProperty("gender", "2".equals(call.text("gender")) ? 2 : 1);
            for (String key : new String[]{"mobile", "proficiency", "profilePicture", "aadharCard", "aadharCardBack"}) {
                helper.addProperty(key, call.text(key));
            }
            helper.addProperty("assignCode", String.valueOf(100000 + society.nextId()));
            helper.addProperty("byUser", resident.get("id").getAsString());
            stamp(helper);
            society.list("helpers").add(helper);
            hire(society, resident, helper, call);
            return StubServer.Reply.ok("Helper added", new JsonArray());
        });
        server.get("get-my-helpers", call -> StubServer.Reply.ok("", mine(society, "my_helpers", call.resident())));

        // pets as PetsModel reads them
        server.post("add-pet", call -> {
            JsonObject resident = call.resident();
            JsonObject pet = owned(society, resident, "apartment");
            pet.addProperty("name", call.required("name", "Please enter your pet's name"));
            pet.addProperty("type", call.required("type", "Please choose the kind of pet"));
            society.list("pets").add(pet);
            return StubServer.Reply.ok("Pet added", new JsonArray());
        });
        server.get("get-pet", call -> StubServer.Reply.ok("", mine(society, "pets", call.resident())));
    }

    /** A new record of the resident: id, user, the flat under this key, and times. */
    private static JsonObject owned(Society society, JsonObject resident, String flatKey) {
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(society.nextId()));
        record.addProperty("user", resident.get("id").getAsString());
        record.addProperty(flatKey, resident.get("apartmentNumber").getAsString());
        stamp(record);
        return record;
    }

    private static JsonObject member(Society society, JsonObject resident, String name, String mobile) {
        JsonObject member = owned(society, resident, "apartment");
        member.addProperty("floorId", resident.get("apartmentNumber").getAsString());
        member.addProperty("addedBy", resident.get("id").getAsString());
        member.addProperty("firstName", name);
        member.addProperty("lastName", "");
        member.addProperty("mobile", mobile);
        member.addProperty("gender", 1);
        member.addProperty("dateOfBirth", 0);
        society.list("members").add(member);
        return member;
    }

    /** The helper works for the resident from now on (GetHelperModel). */
    private static void hire(Society society, JsonObject resident, JsonObject helper, Call call) {
        JsonObject hired = owned(society, resident, "apartment");
        hired.add("helper", helper);
        hired.addProperty("checkIn", call.text("checkIn"));
        hired.addProperty("salary", call.text("salary"));
        society.list("my_helpers").add(hired);
    }

    private static void stamp(JsonObject record) {
        long now = System.currentTimeMillis();
        record.addProperty("createdAt", now);
        record.addProperty("updatedAt", now);
    }

    /** The records of the list that belong to the resident. */
    private static JsonArray mine(Society society, String list, JsonObject resident) {
        JsonArray own = new JsonArray();
        String id = resident.get("id").getAsString();
        for (JsonElement record : society.list(list)) {
            if (id.equals(record.getAsJsonObject().get("user").getAsString())) {
                own.add(record);
            }
        }
        return own;
    }
}
