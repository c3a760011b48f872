/*
 * Sends user-related API requests through a Retrofit client built from the stored access token,
 * handing each asynchronous result to an ItemCallback or ListCallback. Those callbacks read the
 * repository's network or networkList listener when the response arrives. A single static instance
 * is shared: each getInstance variant creates it on first use and then overwrites its listener and
 * token. The listener set by the most recent getInstance call therefore receives every later
 * response, including those of requests sent earlier. Upload methods wrap a local file in a
 * multipart form body before sending.
 */
package app.network;

import com.zenrarex.rehwasi.data.models.AccessToken;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.INetworkList;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.network.retrofit.ApiClient;
import retrofit2.Call;

public class UserRepository extends BaseNetworkRepository {

    /**
     * Null until the first getInstance call creates it; every later call reuses it.
     */
    public static UserRepository instance;


    public UserRepository(INetwork network) {
        this.network = network;
    }

    public UserRepository(INetwork network, AccessToken token) {
        this.network = network;
        this.token = token;
    }

    public UserRepository(INetworkList networkList, AccessToken token) {
        this.networkList = networkList;
        this.token = token;
    }

    public static UserRepository getInstance(INetwork network) {
        if (instance == null)
            instance = new UserRepository(network);
        // The listener is replaced even when the instance already exists, so callbacks of requests
        // still in flight report to this new listener.
        instance.network = network;
        synchronized (instance) {
            return instance;
        }
    }

    public static UserRepository getInstance(INetwork network, AccessToken token) {
        if (instance == null)
            instance = new UserRepository(network, token);
        instance.network = network;
        // The token is replaced as well, so each later request builds its client with this token.
        instance.token = token;
        synchronized (instance) {
            return instance;
        }
    }

    public static UserRepository getInstanceWithList(INetworkList networkList, AccessToken token) {
        if (instance == null)
            instance = new UserRepository(networkList, token);
        // Only the list listener and token are set; a network listener left by an earlier call
        // stays in place.
        instance.networkList = networkList;
        instance.token = token;
        synchronized (instance) {
            return instance;
        }
    }

    /**
     * Requests admin news with type 3 and type2 2. The result goes through ListCallback, so
     * networkList must be set, for example through getInstanceWithList.
     */
    public void fetchNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("type2", "2");

        Call newsCall = ApiClient.getClient(token).apiService.getNewsByAdmin(params);
        newsCall.enqueue(new ListCallback(this));
    }

    /**
     * The single-item result goes through ItemCallback to the network listener, which must be set.
     */
    public void fetchPersonalInfo() {
        Call userCall = ApiClient.getClient(token).apiService.getMyPersonalInfo();
        userCall.enqueue(new ItemCallback(this));
    }

    public void uploadDocument(String documentPath) {
        File imageFile ;
        try {
            imageFile = new File(documentPath);
        } catch (Exception e) {
            e.printStackTrace();
            return;

        }
        // OkHttp reads the file's contents when it writes the request body, not when the body is
        // created here.
        RequestBody reqFile = RequestBody.create(MediaType.parse("application/image"), imageFile);
        // The file is sent as a form part named file, carrying the file's own name.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imageFile.getName(), reqFile)
                .build();

        Call uploadCall = ApiClient.getClient(token).apiService.uploadDocuments(multipartBody);
        uploadCall.enqueue(new ItemCallback(this));
    }

    public void uploadVisitorImage(String imagePath, String type) {
        File imageFile;
        try {
            imageFile = new File(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;

        }
        RequestBody reqFile = RequestBody.create(MediaType.parse("application/image"), imageFile);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", imageFile.getName(), reqFile)
                .addFormDataPart("type", type)
                .build();
        Call visitorImageCall;
        Call profilePictureCall;

        // The type selects the endpoint, compared ignoring case: profile_pic goes to
        // uploadProfilePicture through ListCallback, and visitor_profile_image goes to
        // uploadVisitorImage through ItemCallback. Any other type builds the body but sends
        // nothing.
        if (type.equalsIgnoreCase("profile_pic")) {
            profilePictureCall  = ApiClient.getClient(token).apiService.uploadProfilePicture(multipartBody);
            profilePictureCall.enqueue(new ListCallback(this));
        } else if (type.equalsIgnoreCase("visitor_profile_image")) {
            visitorImageCall = ApiClient.getClient(token).apiService.uploadVisitorImage(multipartBody);
            visitorImageCall.enqueue(new ItemCallback(this));
        }
    }

    /**
     * Sends the file as the file part to uploadDocuments with ItemCallback, the same request
     * uploadDocument makes.
     */
    public void uploadDocumentFile(String imagePath) {
        File imageFile;
        try {
            imageFile = new File(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;

        }
        RequestBody reqFile = RequestBody.create(MediaType.parse("application/image"), imageFile);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imageFile.getName(), reqFile)
                .build();

        Call uploadCall = ApiClient.getClient(token).apiService.uploadDocuments(multipartBody);
        uploadCall.enqueue(new ItemCallback(this));
    }

    /**
     * Only the type profile_pic, compared ignoring case, sends a request, to
     * uploadUserProfilePicture through ItemCallback; the type also travels as a form field.
     */
    public void uploadUserProfileImage(String imagePath, String type) {
        File imageFile;
        try {
            imageFile = new File(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;

        }
        RequestBody reqFile = RequestBody.create(MediaType.parse("application/image"), imageFile);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", imageFile.getName(), reqFile)
                .addFormDataPart("type", type)
                .build();
        Call uploadCall;
        if (type.equalsIgnoreCase("profile_pic")) {
            uploadCall = ApiClient.getClient(token).apiService.uploadUserProfilePicture(multipartBody);
            uploadCall.enqueue(new ItemCallback(this));
        }
    }

    /**
     * The params map is sent as given, and the result goes through ListCallback to networkList.
     */
    public void updateProfile(HashMap<String, String> params) {
        Call updateCall = ApiClient.getClient(token).apiService.updateUserProfile(params);
        updateCall.enqueue(new ListCallback(this));
    }
}
