/*
 * Part of the stand-in backend (see StubServer): the society's data in memory, loaded from the
 * starting-data file and changed by what the app sends.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class Society {

    /** The starting-data file; the setting stub.data points elsewhere. */
    public static final String DATA_FILE = System.getProperty("stub.data", "stubs/server/society.json");

    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 1000;

    private Society(JsonObject data) {
        this.data = data;
    }

    static Society load() throws IOException {
        Path file = Paths.get(DATA_FILE);
        Society society = new Society(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
        // the starting data's files (the society's logo), served as the uploaded ones are; a data
        // file set by stub.data may have none
        Path dir = file.resolveSibling("uploads");
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> uploads = Files.newDirectoryStream(dir)) {
                for (Path upload : uploads) {
                    society.files.put(upload.getFileName().toString(), Files.readAllBytes(upload));
                }
            }
        }
        return society;
    }

    /** The URL the society's logo (a file of the starting data's uploads) is served at. */
    public synchronized String logoUrl(String baseUrl) {
        return baseUrl + "uploads/" + object("society").get("logo").getAsString();
    }

    /** A top-level object of the data, e.g. "society". */
    public synchronized JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** A top-level list of the data, created empty when the file has none. */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first element of a list whose field equals the value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement element : list(list)) {
            JsonElement v = element.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public JsonObject residentByMobile(String mobile) {
        return find("residents", "mobile_number", mobile);
    }

    public synchronized JsonObject residentByToken(String token) {
        return sessions.get(token);
    }

    /** Issues a new four-digit OTP for the number and keeps it; the "SMS" goes to the log. */
    public synchronized String issueOtp(String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(mobile, otp);
        System.out.println("[stub server] SMS to " + mobile + ": your verification code is " + otp);
        return otp;
    }

    /** The OTP last issued for the number, or null. */
    public synchronized String otpOf(String mobile) {
        return otps.get(mobile);
    }

    /** True, and the OTP used up, when it is the one last issued for the number. */
    public synchronized boolean useOtp(String mobile, String otp) {
        if (otp != null && otp.equals(otps.get(mobile))) {
            otps.remove(mobile);
            return true;
        }
        return false;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public synchronized String keepFile(String baseUrl, String id, Call.Upload upload) {
        String name = id + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.bytes);
        return baseUrl + "uploads/" + name;
    }

    /** The bytes of a kept file, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Opens a session for the resident and returns its new token. */
    public synchronized String login(JsonObject resident) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), resident);
        return token.toString();
    }
}
