/*
 * Part of the stand-in backend (see StubServer): the endpoints of party and club-area bookings.
 * A request keeps what the app sent, its state (1 pending, 2 accepted, 3 declined, 4 cancelled) and
 * every change of state as a log line; a paid one (paymentStatus 2) has a receipt to download.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PartyApi {

    private static final String REQUESTS = "party_requests";

    private PartyApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // type 2: every booking that holds the area (pending or accepted); type 1: all of the caller's
        server.get("get-party-request", call -> {
            String mine = call.resident().get("id").getAsString();
            String type = call.query.getOrDefault("type", "");
            if (!type.equals("1") && !type.equals("2")) {
                return StubServer.Reply.error(422, "Unknown list type");
            }
            List<JsonObject> found = new ArrayList<>();
            synchronized (society) {
                for (JsonElement element : society.list(REQUESTS)) {
                    JsonObject request = element.getAsJsonObject();
                    if (type.equals("1") ? request.get("residentId").getAsString().equals(mine) : holdsArea(request)) {
                        found.add(reply(server, request));
                    }
                }
            }
            found.sort(Comparator.comparingLong(request -> request.get("partyDate").getAsLong()));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            return StubServer.Reply.ok("", list);
        });

        server.post("post-party-request", call -> {
            JsonObject resident = call.resident();
            synchronized (society) {
                JsonObject request = new JsonObject();
                String id = String.valueOf(society.nextId());
                request.addProperty("id", id);
                request.add("residentId", resident.get("id"));
                JsonObject apartment = new JsonObject();
                apartment.add("number", resident.get("apartmentNumber"));
                request.add("apartment", apartment);
                request.addProperty("createdAt", System.currentTimeMillis());
                request.addProperty("paymentStatus", 1);
                request.add("logs", new JsonArray());
                fill(society, call, request, null);
                setState(request, 1, "Requested: pending with the party manager");
                society.list(REQUESTS).add(request);
                JsonArray ids = new JsonArray();
                ids.add(id);
                return StubServer.Reply.ok("Party request added", ids);
            }
        });

        server.get("get-single-party-request/*", call -> {
            JsonObject resident = call.resident();
            synchronized (society) {
                return StubServer.Reply.ok("", reply(server, own(society, resident, call.path.substring(call.path.lastIndexOf('/') + 1))));
            }
        });

        // a changed request waits for the party manager again
        server.post("edit-party-request/*", call -> {
            JsonObject resident = call.resident();
            synchronized (society) {
                JsonObject request = own(society, resident, call.path.substring(call.path.lastIndexOf('/') + 1));
                if (!holdsArea(request)) {
                    return StubServer.Reply.error(422, "This request can no longer be changed");
                }
                fill(society, call, request, request.get("id").getAsString());
                setState(request, 1, "Changed: pending with the party manager");
                return StubServer.Reply.ok("Party request updated", new JsonArray());
            }
        });

        server.post("cancel-party-request", call -> {
            JsonObject resident = call.resident();
            synchronized (society) {
                JsonObject request = own(society, resident, call.required("id", "Which request?"));
                String reason = call.required("reason", "Please give a reason for cancelling");
                if (!holdsArea(request)) {
                    return StubServer.Reply.error(422, "This request can no longer be cancelled");
                }
                setState(request, 4, "Cancelled by you: " + reason);
                return StubServer.Reply.ok("Party request cancelled", new JsonArray());
            }
        });

        // the receipt of a paid request, as a text file
        server.get("party-receipt/*", call -> {
            synchronized (society) {
                JsonObject request = society.find(REQUESTS, "id", call.path.substring(call.path.lastIndexOf('/') + 1));
                if (request == null || request.get("paymentStatus").getAsInt() != 2) {
                    return StubServer.Reply.file(null);
                }
                String receipt = "Receipt for party request " + request.get("id").getAsString()
                        + "\nApartment " + request.getAsJsonObject("apartment").get("number").getAsString()
                        + "\nParty " + request.get("startTime").getAsString() + " - " + request.get("endTime").getAsString()
                        + "\nPaid " + request.get("payment").getAsInt() + "\n";
                return StubServer.Reply.file(receipt.getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static boolean holdsArea(JsonObject request) {
        int status = request.get("status").getAsInt();
        return status == 1 || status == 2;
    }

    /** The caller's request with this id; another's or none answers 404. */
    private static JsonObject own(Society society, JsonObject resident, String id) {
        JsonObject request = society.find(REQUESTS, "id", id);
        if (request == null || !request.get("residentId").getAsString().equals(resident.get("id").getAsString())) {
            throw new StubServer.Reply.Failure(404, "No such party request");
        }
        return request;
    }

    /** Checks the booking the app sent (AddPartyModel, or the form fields) and stores it on the request. */
    private static void fill(Society society, Call call, JsonObject request, String editedId) {
        String type = call.required("type", "Please choose the type of party");
        long partyDate;
        try {
            partyDate = Long.parseLong(call.required("partyDate", "Please select the date of the party"));
        } catch (NumberFormatException e) {
            throw new StubServer.Reply.Failure(422, "Please select the date of the party");
        }
        if (partyDate * 1000 < System.currentTimeMillis()) {
            throw new StubServer.Reply.Failure(422, "Please choose a date from tomorrow on");
        }
        String start = call.required("startTime", "Please select the start time");
        String end = call.required("endTime", "Please select the end time");
        if (end.compareTo(start) <= 0) {
            throw new StubServer.Reply.Failure(422, "The party must end after it starts");
        }
        for (JsonElement element : society.list(REQUESTS)) {
            JsonObject other = element.getAsJsonObject();
            if (!other.get("id").getAsString().equals(editedId) && holdsArea(other) && other.get("partyDate").getAsLong() == partyDate
                    && start.compareTo(other.get("endTime").getAsString()) < 0 && other.get("startTime").getAsString().compareTo(end) < 0) {
                throw new StubServer.Reply.Failure(422, "The area is already booked at that time");
            }
        }
        String members = call.text(call.body.has("guest") ? "guest" : "members").trim();
        int plan = call.text("plan").matches("\\d{1,2}") ? Integer.parseInt(call.text("plan")) : 0;
        JsonObject details = society.find("party_plans", "plan", String.valueOf(plan));
        if (details == null) {
            throw new StubServer.Reply.Failure(422, "Unknown plan");
        }
        request.addProperty("type", type);
        request.addProperty("partyDate", partyDate);
        request.addProperty("startTime", start);
        request.addProperty("endTime", end);
        request.addProperty("members", members.matches("\\d+") ? Integer.parseInt(members) : 0);
        request.addProperty("arrangeCatering", "1".equals(call.text("arrangeCatering")) ? 1 : 0);
        request.addProperty("requestedPlan", plan);
        request.add("requestedPlanDetails", details);
        request.addProperty("payment", details.get("charge").getAsInt() + details.get("deposit").getAsInt());
        request.addProperty("outstandingPayment", request.get("payment").getAsInt());
    }

    /** Moves the request to a state and logs the change, as PartyStates reads it. */
    private static void setState(JsonObject request, int status, String message) {
        long now = System.currentTimeMillis();
        request.addProperty("status", status);
        request.addProperty("updatedAt", now);
        JsonObject log = new JsonObject();
        log.addProperty("created_at", now / 1000);
        log.addProperty("message", message);
        request.getAsJsonArray("logs").add(log);
    }

    /** The request as PartyEvent reads it: a paid one names its receipt's URL. */
    private static JsonObject reply(StubServer server, JsonObject request) {
        JsonObject copy = request.deepCopy();
        if (request.get("paymentStatus").getAsInt() == 2) {
            copy.addProperty("receipt", server.baseUrl() + "party-receipt/" + request.get("id").getAsString());
        }
        return copy;
    }
}
