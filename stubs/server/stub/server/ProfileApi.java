/*
 * Part of the stand-in backend (see StubServer): the endpoints of the profile — removing
 * and editing the resident's helpers, deleting a pet, and the uploaded profile photos (the
 * resident's own and a service person's).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileApi {

    private ProfileApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // "helper" is the id of the resident's hiring (GetHelperModel.id): the helper stops working for the flat
        server.post("remove-helper", call -> {
            JsonObject hired = own(society, "my_helpers", call.resident(), call.required("helper", "Please choose a helper"));
            if (hired == null) {
                return StubServer.Reply.error(404, "This helper does not work for you");
            }
            society.list("my_helpers").remove(hired);
            return StubServer.Reply.ok("Helper removed", new JsonArray());
        });

        // "helper" is the helper's own id; the details change for everyone, check-in and salary for this flat
        server.post("edit-helper", call -> {
            JsonObject resident = call.resident();
            String id = call.required("helper", "Please choose a helper");
            JsonArray hirings = new JsonArray();
            for (JsonElement hired : society.list("my_helpers")) {
                JsonObject record = hired.getAsJsonObject();
                if (record.get("user").getAsString().equals(resident.get("id").getAsString())
                        && record.getAsJsonObject("helper").get("id").getAsString().equals(id)) {
                    hirings.add(record);
                }
            }
            if (hirings.size() == 0) {
                return StubServer.Reply.error(404, "This helper does not work for you");
            }
            String aadhar = call.required("aadharCardNo", "Please enter the helper's Aadhaar number");
            if (!aadhar.matches("[0-9]{12}")) {
                return StubServer.Reply.error(422, "Please enter a valid Aadhaar number");
            }
            JsonObject other = society.find("helpers", "aadharCardNo", aadhar);
            if (other != null && !other.get("id").getAsString().equals(id)) {
                return StubServer.Reply.error(409, "A helper with this Aadhaar number is already registered");
            }
            String name = call.required("name", "Please enter the helper's name");
            // the society's record of the helper, and the copies the hirings hold
            JsonArray copies = new JsonArray();
            JsonObject known = society.find("helpers", "id", id);
            if (known != null) {
                copies.add(known);
            }
            for (JsonElement hired : hirings) {
                copies.add(hired.getAsJsonObject().getAsJsonObject("helper"));
            }
            for (JsonElement copy : copies) {
                JsonObject helper = copy.getAsJsonObject();
                helper.addProperty("name", name);
                helper.addProperty("aadharCardNo", aadhar);
                helper.addProperty("gender", "2".equals(call.text("gender")) ? 2 : 1);
                for (String key : new String[]{"mobile", "proficiency", "profilePicture", "aadharCard", "aadharCardBack"}) {
                    helper.addProperty(key, call.text(key));
                }
                helper.addProperty("updatedAt", System.currentTimeMillis());
            }
            for (JsonElement hired : hirings) {
                hired.getAsJsonObject().addProperty("checkIn", call.text("checkIn"));
                hired.getAsJsonObject().addProperty("salary", call.text("salary"));
            }
            return StubServer.Reply.ok("Helper updated", new JsonArray());
        });

        server.post("delete-pet", call -> {
            JsonObject pet = own(society, "pets", call.resident(), call.required("id", "Please choose a pet"));
            if (pet == null) {
                return StubServer.Reply.error(404, "No such pet");
            }
            society.list("pets").remove(pet);
            return StubServer.Reply.ok("Pet removed", new JsonArray());
        });

        // multipart "image" and "type": "profile_pic" is the resident's own photo (ProfileImageModel),
        // "visitor_profile_image" a service person's photo (FileUpload); both read "url"
        server.post("upload-profile-picture", call -> {
            JsonObject resident = call.resident();
            Call.Upload image = call.files.get("image");
            if (image == null) {
                return StubServer.Reply.error(422, "Please choose a photo to upload");
            }
            String type = call.text("type");
            if (!type.equals("profile_pic") && !type.equals("visitor_profile_image")) {
                return StubServer.Reply.error(422, "Unknown kind of photo: " + type);
            }
            String id = String.valueOf(society.nextId());
            String url = society.keepFile(server.baseUrl(), id, image);
            JsonObject upload = new JsonObject();
            upload.addProperty("url", url);
            if (type.equals("profile_pic")) {
                resident.addProperty("profilePicture", url);
                resident.addProperty("profilePictureFd", image.fileName);
            } else {
                upload.addProperty("id", id);
                upload.addProperty("imageId", id);
                upload.addProperty("imageUrl", url);
                upload.addProperty("imageFd", image.fileName);
                upload.addProperty("createdAt", System.currentTimeMillis());
                upload.addProperty("updatedAt", System.currentTimeMillis());
            }
            return StubServer.Reply.ok("Photo uploaded", upload);
        });
    }

    /** The record of the list with this id, when it belongs to the resident; else null. */
    private static JsonObject own(Society society, String list, JsonObject resident, String id) {
        JsonObject record = society.find(list, "id", id);
        return record != null && record.get("user").getAsString().equals(resident.get("id").getAsString()) ? record : null;
    }
}
