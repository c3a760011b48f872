/*
 * Part of the stand-in backend (see StubServer): the endpoints of entry passes and visitors.
 * A visitor is kept in "visitors" with the resident who invited it (residentId). Scheduled visits
 * (requestType 2) have status 1 soon, 2 checked in, 3 checked out; the gate's requests (requestType 1)
 * have status 1 pending, 2 accepted, 3 declined. The starting data gives its times in minutes from
 * the server's start ("inMinutes", "checkInMinutes", "checkOutMinutes", "entryMinutes"), so its
 * lists stay current.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class VisitorApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private VisitorApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;
        long now = System.currentTimeMillis();
        for (String list : new String[]{"visitors", "helper_checkins"}) {
            for (JsonElement element : society.list(list)) {
                JsonObject item = element.getAsJsonObject();
                long at = now + minutes(item, "inMinutes");
                item.addProperty("arrivalDate", String.valueOf(at));
                item.addProperty("expectedTime", String.valueOf(at));
                item.addProperty("createdAt", at);
                item.addProperty("updatedAt", at);
                item.addProperty("checkIn", item.has("checkInMinutes") ? now + minutes(item, "checkInMinutes") : 0);
                item.addProperty("entryTime", item.has("entryMinutes") ? now + minutes(item, "entryMinutes") : item.get("checkIn").getAsLong());
                item.addProperty("checkOut", item.has("checkOutMinutes") ? now + minutes(item, "checkOutMinutes") : 0);
            }
        }

        // type 1 visitor, 2 delivery, 3 service person: kept as scheduled, answered with its access code
        server.post("schedule-visitor", call -> {
            JsonObject resident = call.resident();
            JsonObject visitor = new JsonObject();
            for (String key : new String[]{"name", "mobile", "reason", "arrivalDate", "expectedTime", "gender", "memberCount", "company", "type", "image", "dropAt", "extraDetails"}) {
                if (call.body.has(key)) {
                    visitor.add(key, call.body.get(key));
                }
            }
            call.required("name", "Please enter the person's name");
            if (!call.text("mobile").trim().matches("\\d{10}")) {
                return StubServer.Reply.error(422, "Please enter a valid 10 digit mobile number");
            }
            int type = call.body.has("type") ? call.body.get("type").getAsInt() : 0;
            if (type < 1 || type > 3) {
                return StubServer.Reply.error(422, "Unknown visitor type " + type);
            }
            long arrival;
            try {
                arrival = Long.parseLong(call.text("arrivalDate"));
            } catch (NumberFormatException e) {
                return StubServer.Reply.error(422, "Please choose the date of the visit");
            }
            if (arrival < startOfToday()) {
                return StubServer.Reply.error(422, "The date of the visit has passed");
            }
            long created = System.currentTimeMillis();
            visitor.addProperty("id", "v" + society.nextId());
            visitor.add("residentId", resident.get("id"));
            visitor.add("apartment", resident.get("apartmentNumber"));
            visitor.add("addedBy", resident.get("name"));
            visitor.addProperty("accessCode", newAccessCode(society));
            visitor.addProperty("requestType", 2);
            visitor.addProperty("status", 1);
            visitor.addProperty("checkIn", 0);
            visitor.addProperty("entryTime", 0);
            visitor.addProperty("checkOut", 0);
            visitor.addProperty("createdAt", created);
            visitor.addProperty("updatedAt", created);
            society.list("visitors").add(visitor);
            return StubServer.Reply.ok("The access code is sent to the visitor", visitor);
        });

        // multipart "image" (+ "type"): kept by the server, answered as FileUpload reads it
        server.post("upload-visitor-image", call -> upload(server, call));
        // the service person's photo goes to upload-profile-picture (QApiCallInterface.uploadVisitorImage): ProfileApi

        // scheduled visits not checked in whose day is today or later (a visitor invited today is upcoming)
        server.get("get-upcoming-scheduled-visits", call -> visitors(society, call, true,
                v -> scheduled(v) && time(v, "checkIn") == 0 && arrival(v) >= startOfToday()));
        // scheduled visits that arrived: checked in, and out once the visitor left
        server.get("get-completed-scheduled-visits", call -> visitors(society, call, false,
                v -> scheduled(v) && time(v, "checkIn") != 0));
        // scheduled visits whose day passed without a check-in
        server.get("get-not-arrived-visitors", call -> visitors(society, call, false,
                v -> scheduled(v) && time(v, "checkIn") == 0 && arrival(v) < startOfToday()));
        // the deliveries, whatever their state
        server.get("get-delivery-visitors", call -> visitors(society, call, false, v -> v.get("type").getAsInt() == 2));

        // the gate's requests; each body key lists the values it accepts, e.g. {"status":[3]}
        server.post("get-visitor-requests", call -> visitors(society, call, false, v -> {
            if (scheduled(v)) {
                return false;
            }
            for (String key : call.body.keySet()) {
                if (!call.body.get(key).isJsonArray() || !call.body.getAsJsonArray(key).contains(v.get(key))) {
                    return false;
                }
            }
            return true;
        }));

        // the resident's helpers checked in and not yet out
        server.get("get-checked-in-helpers", call -> {
            JsonElement residentId = call.resident().get("id");
            JsonArray helpers = new JsonArray();
            for (JsonElement element : society.list("helper_checkins")) {
                JsonObject checkIn = element.getAsJsonObject();
                if (checkIn.get("residentId").equals(residentId) && time(checkIn, "checkIn") != 0 && time(checkIn, "checkOut") == 0) {
                    helpers.add(checkIn);
                }
            }
            return StubServer.Reply.ok("", helpers);
        });

        // {"visitorId"}: a visitor of this resident who checked in and is still inside
        server.post("check-out-visitor", call -> {
            JsonElement residentId = call.resident().get("id");
            JsonObject visitor = society.find("visitors", "id", call.required("visitorId", "Please choose a visitor"));
            if (visitor == null || !visitor.get("residentId").equals(residentId)) {
                return StubServer.Reply.error(404, "No such visitor");
            }
            if (time(visitor, "checkIn") == 0) {
                return StubServer.Reply.error(422, "This visitor has not checked in");
            }
            if (time(visitor, "checkOut") != 0) {
                return StubServer.Reply.error(422, "This visitor has already checked out");
            }
            visitor.addProperty("checkOut", System.currentTimeMillis());
            visitor.addProperty("status", 3);
            visitor.addProperty("updatedAt", System.currentTimeMillis());
            return StubServer.Reply.ok("Checked out", new JsonArray());
        });
    }

    private static StubServer.Reply upload(StubServer server, Call call) {
        call.resident();
        Call.Upload file = call.files.get("image");
        if (file == null) {
            return StubServer.Reply.error(422, "Please choose an image to upload");
        }
        String id = String.valueOf(server.society.nextId());
        String url = server.society.keepFile(server.baseUrl(), id, file);
        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("imageId", id);
        upload.addProperty("imageFd", file.fileName);
        upload.addProperty("url", url);
        upload.addProperty("imageUrl", url);
        upload.addProperty("createdAt", System.currentTimeMillis());
        upload.addProperty("updatedAt", System.currentTimeMillis());
        return StubServer.Reply.ok("Image uploaded", upload);
    }

    /** The resident's visitors that pass the test, as VisitorModel reads them, by their day (soonest or latest first). */
    private static StubServer.Reply visitors(Society society, Call call, boolean soonestFirst, Predicate<JsonObject> test) {
        JsonElement residentId = call.resident().get("id");
        List<JsonObject> found = new ArrayList<>();
        synchronized (society) {
            for (JsonElement element : society.list("visitors")) {
                JsonObject visitor = element.getAsJsonObject();
                if (visitor.get("residentId").equals(residentId) && test.test(visitor)) {
                    found.add(visitor);
                }
            }
        }
        Comparator<JsonObject> byDay = Comparator.comparingLong(VisitorApi::arrival);
        found.sort(soonestFirst ? byDay : byDay.reversed());
        JsonArray reply = new JsonArray();
        found.forEach(reply::add);
        return StubServer.Reply.ok("", reply);
    }

    private static boolean scheduled(JsonObject visitor) {
        return visitor.get("requestType").getAsInt() != 1;
    }

    private static long arrival(JsonObject visitor) {
        return Long.parseLong(visitor.get("arrivalDate").getAsString());
    }

    private static long time(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsLong() : 0;
    }

    private static long minutes(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsLong() * 60_000 : 0;
    }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A six-digit code no other visitor holds. */
    private static String newAccessCode(Society society) {
        String code;
        do {
            code = String.valueOf(100000 + RANDOM.nextInt(900000));
        } while (society.find("visitors", "accessCode", code) != null);
        return code;
    }
}
