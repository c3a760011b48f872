/*
 * Part of the stand-in backend (see StubServer): the endpoints of home, dashboard, finance, pending requests and emergency.
 * A record belongs to a resident when its "userId" (or, as the visitors carry it, "residentId") is the resident's id.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeApi {

    private HomeApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // the header and the dashboard cards, counted from what is stored for this resident
        server.get("get-home-data", call -> {
            JsonObject resident = call.resident();
            long totalDue = 0;
            for (JsonObject due : mine(society, "dues", resident)) {
                if (due.get("type").getAsInt() == 1) {
                    totalDue += Long.parseLong(due.get("amount").getAsString());
                }
            }
            int pending = 0;
            int guests = 0;
            int deliveries = 0;
            for (JsonObject visitor : mine(society, "visitors", resident)) {
                if (waiting(visitor)) {
                    pending++;
                    continue;
                }
                int type = visitor.has("type") ? visitor.get("type").getAsInt() : 0;
                guests += type == 1 ? 1 : 0;
                deliveries += type == 2 ? 1 : 0;
            }
            JsonObject home = new JsonObject();
            home.addProperty("logo", society.logoUrl(server.baseUrl()));
            home.addProperty("totalDue", String.valueOf(totalDue));
            home.addProperty("maintenance_plan", resident.has("maintenance_plan") ? resident.get("maintenance_plan").getAsString() : "");
            home.addProperty("pendingVisitorRequest", pending);
            home.addProperty("guestCount", String.valueOf(guests));
            home.addProperty("deliveryCount", String.valueOf(deliveries));
            home.addProperty("complaints", String.valueOf(mine(society, "complaints", resident).size()));
            return StubServer.Reply.ok("", home);
        });

        server.get("get-maintenance-plans", call -> {
            call.resident();
            return StubServer.Reply.ok("", society.list("maintenance_plans"));
        });

        server.get("get-user-maintenance", call -> {
            JsonArray dues = new JsonArray();
            mine(society, "dues", call.resident()).forEach(dues::add);
            return StubServer.Reply.ok("", dues);
        });

        // "plan": the plan's id. The first plan chosen stays; it starts the resident's dues with its amount.
        server.post("select-maintenance-plan", call -> {
            JsonObject resident = call.resident();
            JsonObject plan = society.find("maintenance_plans", "id", call.required("plan", "Please choose a plan"));
            if (plan == null) {
                return StubServer.Reply.error(404, "No such maintenance plan");
            }
            if (resident.has("maintenance_plan") && !resident.get("maintenance_plan").getAsString().isEmpty()) {
                return StubServer.Reply.error(409, "Your maintenance plan is already chosen");
            }
            resident.add("maintenance_plan", plan.get("name"));
            JsonObject due = new JsonObject();
            due.addProperty("id", String.valueOf(society.nextId()));
            due.add("userId", resident.get("id"));
            due.addProperty("amount", plan.get("amount").getAsString());
            due.addProperty("maintenanceType", plan.get("name").getAsString() + " maintenance");
            due.addProperty("note", "");
            due.add("dueDate", plan.get("dueDate"));
            due.addProperty("createdAt", System.currentTimeMillis());
            due.addProperty("type", 1);
            society.list("dues").add(due);
            return StubServer.Reply.ok("Plan selected", new JsonArray());
        });

        // the visitors waiting at the gate for this resident's answer
        server.get("get-pending-requests", call -> {
            JsonArray pending = new JsonArray();
            for (JsonObject request : mine(society, "visitors", call.resident())) {
                if (waiting(request)) {
                    pending.add(request);
                }
            }
            return StubServer.Reply.ok("", pending);
        });

        // "requestId" and "action": 2 accepts, 3 declines
        server.post("visitor-request-action", call -> {
            JsonObject resident = call.resident();
            JsonObject request = society.find("visitors", "id", call.required("requestId", "No request was given"));
            if (request == null || !mine(request, resident) || request.get("requestType").getAsInt() != 1) {
                return StubServer.Reply.error(404, "No such request");
            }
            String action = call.text("action");
            if (!action.equals("2") && !action.equals("3")) {
                return StubServer.Reply.error(422, "Please accept or decline the request");
            }
            if (request.get("status").getAsInt() != 1) {
                return StubServer.Reply.error(409, "This request was already answered");
            }
            request.addProperty("status", Integer.parseInt(action));
            request.addProperty("updatedAt", System.currentTimeMillis());
            return StubServer.Reply.ok(action.equals("2") ? "Request accepted" : "Request declined", new JsonArray());
        });

        // "type": 1 medical, 2 theft, 3 fire; kept as an alert for the society's security
        server.post("ask-emergency", call -> {
            JsonObject resident = call.resident();
            String type = call.text("type");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
                return StubServer.Reply.error(422, "Please choose the kind of emergency");
            }
            JsonObject alert = new JsonObject();
            alert.addProperty("id", String.valueOf(society.nextId()));
            alert.add("userId", resident.get("id"));
            alert.add("apartment", resident.get("apartmentNumber"));
            alert.addProperty("type", Integer.parseInt(type));
            alert.addProperty("createdAt", System.currentTimeMillis());
            society.list("emergencies").add(alert);
            return StubServer.Reply.ok("Security has been alerted", new JsonArray());
        });
    }

    /** A gate request (VisitorApi keeps it with the visitors) still waiting for the resident's answer. */
    private static boolean waiting(JsonObject visitor) {
        return visitor.has("requestType") && visitor.get("requestType").getAsInt() == 1 && visitor.get("status").getAsInt() == 1;
    }

    private static boolean mine(JsonObject record, JsonObject resident) {
        String id = resident.get("id").getAsString();
        for (String key : new String[]{"userId", "residentId"}) {
            JsonElement value = record.get(key);
            if (value != null && value.isJsonPrimitive() && value.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> mine(Society society, String list, JsonObject resident) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (society) {
            for (JsonElement record : society.list(list)) {
                if (mine(record.getAsJsonObject(), resident)) {
                    found.add(record.getAsJsonObject());
                }
            }
        }
        return found;
    }
}
