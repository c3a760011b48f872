/*
 * Part of the stand-in backend (see StubServer): what several screens share — file uploads and
 * the uploaded files themselves, the profile update, and the society's news.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SharedApi {

    private SharedApi() {
    }

    static void install(StubServer server) {
        Society society = server.society;

        // multipart "file": kept by the server, answered as UploadImageModel
        server.post("upload-document", call -> {
            call.resident();
            Call.Upload file = call.files.get("file");
            if (file == null) {
                return StubServer.Reply.error(422, "Please choose a file to upload");
            }
            String id = String.valueOf(society.nextId());
            JsonObject upload = new JsonObject();
            upload.addProperty("id", id);
            upload.addProperty("fileId", id);
            upload.addProperty("fileFd", file.fileName);
            upload.addProperty("fileUrl", society.keepFile(server.baseUrl(), id, file));
            upload.addProperty("createdAt", System.currentTimeMillis());
            upload.addProperty("updatedAt", System.currentTimeMillis());
            return StubServer.Reply.ok("File uploaded", upload);
        });

        // the files kept above, at the URLs their uploads answered
        server.get("uploads/*", call -> StubServer.Reply.file(society.file(call.path.substring("uploads/".length()))));

        // every field sent is stored on the resident; "me" then returns it
        server.post("update-profile", call -> {
            JsonObject resident = call.resident();
            for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
                resident.add(field.getKey(), field.getValue());
            }
            return StubServer.Reply.ok("Profile updated", new JsonArray());
        });

        // the news of the starting data whose type is "type" (or "type2")
        server.get("get-news", call -> {
            JsonArray news = new JsonArray();
            for (JsonElement item : society.list("news")) {
                String type = item.getAsJsonObject().get("type").getAsString();
                if (type.equals(call.query.get("type")) || type.equals(call.query.get("type2"))) {
                    news.add(item);
                }
            }
            return StubServer.Reply.ok("", news);
        });
    }
}
