/*
 * Part of the stand-in backend (see StubServer): the endpoints of chat notifications, helper logs, wrong parking.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChatApi {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private ChatApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // tells the society's admin that this resident wrote in the chat; kept as sent
        server.get("send-admin-chat-notification", call -> {
            JsonObject resident = call.resident();
            JsonObject notification = new JsonObject();
            notification.addProperty("id", "a" + society.nextId());
            notification.add("userId", resident.get("id"));
            notification.add("apartment", resident.get("apartmentNumber"));
            notification.addProperty("title", "New message from " + resident.get("name").getAsString());
            notification.addProperty("createdAt", System.currentTimeMillis());
            society.list("admin_notifications").add(notification);
            return StubServer.Reply.ok("The admin has been notified", new JsonArray());
        });

        // the check-ins of this flat's helpers on the day that starts at "date" (epoch seconds)
        server.post("get-my-helpers-logs", call -> {
            String apartment = call.resident().get("apartmentNumber").getAsString();
            long from;
            try {
                from = Long.parseLong(call.required("date", "Please choose a date")) * 1000;
            } catch (NumberFormatException e) {
                return StubServer.Reply.error(422, "The date is not valid");
            }
            JsonArray logs = new JsonArray();
            for (JsonElement element : society.list("helper_checkins")) {
                JsonObject log = element.getAsJsonObject();
                long checkIn = log.get("checkIn").getAsLong();
                if (log.get("apartment").getAsString().equals(apartment) && checkIn >= from && checkIn < from + DAY_MILLIS) {
                    logs.add(log);
                }
            }
            return StubServer.Reply.ok("", logs);
        });

        // the wrong parkings this resident reported, and all of the society's, newest first
        server.get("get-reported-wrong-parking", call -> {
            String userId = call.resident().get("id").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement report : society.list("parking_reports")) {
                if (report.getAsJsonObject().get("user").getAsString().equals(userId)) {
                    mine.add(report);
                }
            }
            return StubServer.Reply.ok("", NewsApi.newestFirst(mine));
        });

        server.get("get-reported-wrong-parking-all", call -> {
            call.resident();
            return StubServer.Reply.ok("", NewsApi.newestFirst(society.list("parking_reports")));
        });

        // the place is needed; the number and the photo (an upload's URL) may be empty
        server.post("report-parking", call -> {
            JsonObject resident = call.resident();
            JsonObject report = new JsonObject();
            report.addProperty("id", "p" + society.nextId());
            report.addProperty("location", call.required("vehicleLocation", "Please enter the location"));
            report.addProperty("number", call.text("vehicleNumber").trim().toUpperCase());
            report.addProperty("image", call.text("vehicleImageUrl"));
            report.add("user", resident.get("id"));
            report.addProperty("origin", 1);
            report.addProperty("status", 1);
            report.addProperty("createdAt", System.currentTimeMillis());
            report.addProperty("updatedAt", System.currentTimeMillis());
            society.list("parking_reports").add(report);
            return StubServer.Reply.ok("Wrong parking reported", new JsonArray());
        });
    }
}
