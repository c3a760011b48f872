/*
 * Part of the stand-in backend (see StubServer): the endpoints of complaints, feedback and notifications.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NewsApi {

    private NewsApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // the complaints this resident made, newest first
        server.get("get-complaints", call -> {
            String userId = call.resident().get("id").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement complaint : society.list("complaints")) {
                if (complaint.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    mine.add(complaint);
                }
            }
            return StubServer.Reply.ok("", newestFirst(mine));
        });

        server.get("get-complaint-subjects", call -> {
            call.resident();
            return StubServer.Reply.ok("", society.list("complaint_subjects"));
        });

        // a subject of the society's list and a description are needed; the complaint starts active (1)
        server.post("add-complaint", call -> {
            JsonObject resident = call.resident();
            String subject = call.required("subject", "Please select the subject of your complaint");
            if (society.find("complaint_subjects", "subject", subject) == null) {
                return StubServer.Reply.error(422, "Unknown complaint subject " + subject);
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("id", "c" + society.nextId());
            complaint.addProperty("subject", subject);
            complaint.addProperty("description", call.required("description", "Please describe your complaint"));
            complaint.addProperty("location", call.text("location"));
            complaint.addProperty("image", call.text("image"));
            complaint.addProperty("status", 1);
            complaint.add("userId", resident.get("id"));
            complaint.add("fullName", resident.get("name"));
            complaint.add("apartmentNumber", resident.get("apartmentNumber"));
            complaint.addProperty("createdAt", System.currentTimeMillis());
            complaint.addProperty("updatedAt", System.currentTimeMillis());
            society.list("complaints").add(complaint);
            return StubServer.Reply.ok("Complaint added", new JsonArray());
        });

        // a message or an image (the URL of an upload) is needed; kept with its sender
        server.post("send-feedback", call -> {
            JsonObject resident = call.resident();
            if (call.text("message").trim().isEmpty() && call.text("image").trim().isEmpty()) {
                return StubServer.Reply.error(422, "Please write your feedback");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", "f" + society.nextId());
            feedback.add("userId", resident.get("id"));
            feedback.addProperty("message", call.text("message").trim());
            feedback.addProperty("image", call.text("image"));
            feedback.addProperty("createdAt", System.currentTimeMillis());
            society.list("feedback").add(feedback);
            return StubServer.Reply.ok("Thank you for your feedback", new JsonArray());
        });

        // what the society has sent to this resident's flat, newest first
        server.get("get-notifications", call -> {
            String apartment = call.resident().get("apartmentNumber").getAsString();
            JsonArray sent = new JsonArray();
            for (JsonElement notification : society.list("notifications")) {
                if (notification.getAsJsonObject().get("apartment").getAsString().equals(apartment)) {
                    sent.add(notification);
                }
            }
            JsonObject page = new JsonObject();
            page.add("data", newestFirst(sent));
            page.addProperty("count", sent.size());
            return StubServer.Reply.ok("", page);
        });
    }

    /** The items ordered by their "createdAt", the latest first. */
    static JsonArray newestFirst(JsonArray items) {
        List<JsonElement> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("createdAt").getAsLong(), a.getAsJsonObject().get("createdAt").getAsLong()));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }
}
