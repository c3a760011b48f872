/*
 * Part of the stand-in backend (see StubServer): the endpoints of gym and club access, trainer slots and reports.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GymApi {

    private GymApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // every slot, with its member count; "user" is the caller on the slot the caller joined
        server.get("get-trainer-slots", call -> {
            JsonObject resident = call.resident();
            JsonArray slots = new JsonArray();
            for (JsonElement stored : society.list("gym_trainer_slots")) {
                JsonObject slot = stored.getAsJsonObject().deepCopy();
                slot.addProperty("memberCount", slot.getAsJsonArray("members").size());
                if (memberOf(slot, resident) != null) {
                    slot.add("user", user(resident));
                }
                slots.add(slot);
            }
            return StubServer.Reply.ok("", slots);
        });

        // "trainerSlot": one slot a resident; a full slot is refused
        server.post("join-gym-slot", call -> {
            JsonObject resident = call.resident();
            JsonObject slot = slot(society, call);
            for (JsonElement other : society.list("gym_trainer_slots")) {
                if (memberOf(other.getAsJsonObject(), resident) != null) {
                    return StubServer.Reply.error(422, "You have already joined a trainer slot");
                }
            }
            if (slot.getAsJsonArray("members").size() >= slot.get("capacity").getAsInt()) {
                return StubServer.Reply.error(422, "This slot is full");
            }
            JsonObject member = new JsonObject();
            member.addProperty("id", String.valueOf(society.nextId()));
            member.addProperty("user", resident.get("id").getAsString());
            member.add("trainerSlot", slot.get("id"));
            member.add("startTime", slot.get("startTime"));
            member.add("endTime", slot.get("endTime"));
            member.addProperty("createdAt", System.currentTimeMillis());
            slot.getAsJsonArray("members").add(member);
            return StubServer.Reply.ok("You joined the slot", new JsonArray());
        });

        server.post("leave-gym-slot", call -> {
            JsonObject resident = call.resident();
            JsonObject slot = slot(society, call);
            JsonElement member = memberOf(slot, resident);
            if (member == null) {
                return StubServer.Reply.error(422, "You have not joined this slot");
            }
            slot.getAsJsonArray("members").remove(member);
            return StubServer.Reply.ok("You left the slot", new JsonArray());
        });

        server.get("get-all-club-access", call -> {
            call.resident();
            return StubServer.Reply.ok("", society.list("gym_club_access"));
        });

        server.get("get-my-club-access", call -> StubServer.Reply.ok("", ofFlat(society.list("gym_club_access"), call.resident())));

        server.get("get-gym-guest-access", call -> StubServer.Reply.ok("", ofFlat(society.list("gym_guest_access"), call.resident())));

        // "id", "message": the caller claims a reported entry of the caller's flat, once
        server.post("ask-review-reported-access", call -> {
            JsonObject resident = call.resident();
            JsonObject access = society.find("gym_club_access", "id", call.text("id"));
            if (access == null || access.get("type").getAsInt() != 3 || !sameFlat(access, resident)) {
                return StubServer.Reply.error(404, "No such reported entry of your apartment");
            }
            String message = call.required("message", "Please enter the reason for the report");
            if (access.get("claimStatus").getAsInt() != 0) {
                return StubServer.Reply.error(422, "This entry has already been claimed");
            }
            access.addProperty("claimStatus", 1);
            access.addProperty("userComment", message);
            access.addProperty("updatedAt", System.currentTimeMillis());
            return StubServer.Reply.ok("Request submitted", new JsonArray());
        });

        server.get("get-apartments", call -> {
            call.resident();
            return StubServer.Reply.ok("", society.list("gym_apartments"));
        });

        server.get("get-apartment-members/*", call -> {
            call.resident();
            JsonObject apartment = apartment(society, call.path.substring(call.path.lastIndexOf('/') + 1));
            JsonArray members = new JsonArray();
            for (JsonElement member : society.list("gym_apartment_members")) {
                if (member.getAsJsonObject().get("apartment").equals(apartment.get("id"))) {
                    members.add(member);
                }
            }
            return StubServer.Reply.ok("", members);
        });

        // "apartment", "reportedUser", "others": a reported entry for that flat, unclaimed
        server.post("report-club-access", call -> {
            call.resident();
            JsonObject apartment = apartment(society, call.text("apartment"));
            JsonObject member = reportedMember(society, call, apartment);
            JsonObject access = new JsonObject();
            access.addProperty("id", String.valueOf(society.nextId()));
            access.addProperty("type", 3);
            access.addProperty("name", member.get("firstName").getAsString() + " " + member.get("lastName").getAsString());
            access.addProperty("others", Integer.parseInt(call.text("others").isEmpty() ? "0" : call.text("others")));
            access.addProperty("claimStatus", 0);
            access.add("apartment", apartment.get("id"));
            access.add("apartmentNumber", apartment.get("number"));
            access.addProperty("createdAt", System.currentTimeMillis());
            society.list("gym_club_access").add(access);
            return StubServer.Reply.ok("Report added", new JsonArray());
        });

        // "apartment", "reportedUser", "details": kept for the admin
        server.post("report-inappropriate-uses", call -> {
            JsonObject resident = call.resident();
            JsonObject apartment = apartment(society, call.text("apartment"));
            JsonObject member = reportedMember(society, call, apartment);
            JsonObject report = new JsonObject();
            report.addProperty("id", String.valueOf(society.nextId()));
            report.add("apartment", apartment.get("id"));
            report.add("reportedUser", member.get("id"));
            report.addProperty("details", call.required("details", "Please describe what happened"));
            report.add("reportedBy", resident.get("id"));
            report.addProperty("createdAt", System.currentTimeMillis());
            society.list("gym_inappropriate_reports").add(report);
            return StubServer.Reply.ok("Report added", new JsonArray());
        });

        // "otherDetails": the guests the caller brings in now, one guest entry of the flat
        server.post("user-club-access", call -> {
            JsonObject resident = call.resident();
            JsonArray guests = guests(call);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(society.nextId()));
            entry.addProperty("user", resident.get("id").getAsString());
            entry.addProperty("type", 1);
            entry.add("name", resident.get("name"));
            entry.addProperty("others", guests.size());
            entry.add("otherDetails", guests);
            entry.add("apartmentNumber", resident.get("apartmentNumber"));
            entry.addProperty("createdAt", System.currentTimeMillis());
            entry.addProperty("loginTime", System.currentTimeMillis());
            society.list("gym_guest_access").add(entry);
            return StubServer.Reply.ok("Entry added", new JsonArray());
        });

        // "otherDetails": each guest invited gets an access "invited by" the caller
        server.post("user-club-invite", call -> {
            JsonObject resident = call.resident();
            for (JsonElement guest : guests(call)) {
                JsonObject access = new JsonObject();
                access.addProperty("id", String.valueOf(society.nextId()));
                access.addProperty("type", 2);
                access.add("name", guest.getAsJsonObject().get("name"));
                access.add("mobile", guest.getAsJsonObject().get("mobile"));
                access.addProperty("others", 0);
                access.addProperty("claimStatus", 0);
                access.add("user", user(resident));
                access.add("apartmentNumber", resident.get("apartmentNumber"));
                access.addProperty("createdAt", System.currentTimeMillis());
                society.list("gym_club_access").add(access);
            }
            return StubServer.Reply.ok("Invitation sent", new JsonArray());
        });

        // "others": the caller enters with that many visitors; the reply holds the access code
        server.post("add-club-access", call -> {
            JsonObject resident = call.resident();
            int others = call.body.has("others") ? call.body.get("others").getAsInt() : 0;
            if (others < 1) {
                return StubServer.Reply.error(422, "Please select the number of visitors");
            }
            JsonObject access = new JsonObject();
            access.addProperty("id", String.valueOf(society.nextId()));
            access.addProperty("type", 1);
            access.add("name", resident.get("name"));
            access.addProperty("others", others);
            access.addProperty("claimStatus", 0);
            access.add("apartmentNumber", resident.get("apartmentNumber"));
            access.addProperty("createdAt", System.currentTimeMillis());
            access.addProperty("accessCode", String.valueOf(100000 + society.nextId()));
            society.list("gym_club_access").add(access);
            JsonObject code = new JsonObject();
            code.add("accessCode", access.get("accessCode"));
            JsonArray reply = new JsonArray();
            reply.add(code);
            return StubServer.Reply.ok("Submitted", reply);
        });
    }

    /** The resident as the slot's "user" (User) reads it. */
    private static JsonObject user(JsonObject resident) {
        JsonObject user = new JsonObject();
        user.addProperty("id", resident.get("id").getAsString());
        user.add("firstName", resident.get("firstName"));
        user.add("lastName", resident.get("lastName"));
        user.add("mobile", resident.get("mobile_number"));
        return user;
    }

    private static JsonElement memberOf(JsonObject slot, JsonObject resident) {
        for (JsonElement member : slot.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("user").getAsString().equals(resident.get("id").getAsString())) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject slot(Society society, Call call) {
        JsonObject slot = society.find("gym_trainer_slots", "id", call.required("trainerSlot", "Please choose a slot"));
        if (slot == null) {
            throw new StubServer.Reply.Failure(404, "No such slot");
        }
        return slot;
    }

    private static boolean sameFlat(JsonObject item, JsonObject resident) {
        return item.has("apartmentNumber") && item.get("apartmentNumber").equals(resident.get("apartmentNumber"));
    }

    private static JsonArray ofFlat(JsonArray items, JsonObject resident) {
        JsonArray mine = new JsonArray();
        for (JsonElement item : items) {
            if (sameFlat(item.getAsJsonObject(), resident)) {
                mine.add(item);
            }
        }
        return mine;
    }

    private static JsonObject apartment(Society society, String id) {
        JsonObject apartment = society.find("gym_apartments", "id", id);
        if (apartment == null) {
            throw new StubServer.Reply.Failure(404, "No such apartment");
        }
        return apartment;
    }

    private static JsonObject reportedMember(Society society, Call call, JsonObject apartment) {
        JsonObject member = society.find("gym_apartment_members", "id", call.required("reportedUser", "Please select a member"));
        if (member == null || !member.get("apartment").equals(apartment.get("id"))) {
            throw new StubServer.Reply.Failure(422, "Please select a member of the apartment");
        }
        return member;
    }

    /** The guests sent, each with a name and a ten-digit mobile number; at least one. */
    private static JsonArray guests(Call call) {
        JsonArray guests = call.body.has("otherDetails") && call.body.get("otherDetails").isJsonArray()
                ? call.body.getAsJsonArray("otherDetails") : new JsonArray();
        if (guests.size() == 0) {
            throw new StubServer.Reply.Failure(422, "Please add at least one guest");
        }
        for (JsonElement guest : guests) {
            JsonObject g = guest.getAsJsonObject();
            if (!g.has("name") || g.get("name").getAsString().trim().isEmpty()
                    || !g.has("mobile") || !g.get("mobile").getAsString().trim().matches("\\d{10}")) {
                throw new StubServer.Reply.Failure(422, "Please enter each guest's name and 10-digit number");
            }
        }
        return guests;
    }
}
