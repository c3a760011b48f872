/*
 * Declares the app's REST endpoints for Retrofit. Each method binds an HTTP verb and a path
 * relative to the configured base URL, and returns a Call that sends nothing until execute or
 * enqueue is invoked. Replies carrying one object are typed QualStandardResponse<T>, and those
 * carrying a list are typed QualStandardResponseList<T>. Most write endpoints take a
 * HashMap<String, String> body and type their reply as a list of String, while file uploads take a
 * prebuilt okhttp RequestBody. Some paths are declared more than once with different parameters or
 * result types, so the caller's choice of method decides how the same reply is parsed.
 */
package com.zenrarex.rehwasi.data.network.http;

import com.zenrarex.rehwasi.data.models.AdminNews;
import com.zenrarex.rehwasi.data.models.AllGuests;
import com.zenrarex.rehwasi.data.models.AnnouncementModel;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.models.ApartmentMembers;
import com.zenrarex.rehwasi.data.models.SelreTor;
import com.zenrarex.rehwasi.data.models.ComplaintModel;
import com.zenrarex.rehwasi.data.models.ComplementaryEntry;
import com.zenrarex.rehwasi.data.models.FamilyMember;
import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.models.GenerateAccessCode;
import com.zenrarex.rehwasi.data.models.GetHelperModel;
import com.zenrarex.rehwasi.data.models.GuestAccessModel;
import com.zenrarex.rehwasi.data.models.GymAccess;
import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.data.models.MeetingModel;
import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.models.PetsModel;
import com.zenrarex.rehwasi.data.models.ProfileImageModel;
import com.zenrarex.rehwasi.data.models.TrainerSlots;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.models.UserHelpers;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.data.models.Vehicles;
import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.responseModel.UserCheckResponse;

import app.renvolix.AccessCodeResponse;
import app.users.finance.dues.DueItem;
import app.notifications.ui.NotificationsResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface QAPIServices {


    @GET("get-home-data")
    Call<QualStandardResponse<HomeData>> getHomeData();

    /**
     * Sends exactly the same request as getUserEvent, get-party-request with a type query
     * parameter. The two differ only in name, so the type argument alone distinguishes requests.
     */
    @GET("get-party-request")
    Call<QualStandardResponseList<PartyEvent>> getAllEvents(@Query("type") String type);

    @GET("get-party-request")
    Call<QualStandardResponseList<PartyEvent>> getUserEvent(@Query("type") String type);

    /**
     * Retrofit substitutes id into {id} and URL-encodes it, so an id containing a slash stays one
     * path segment.
     */
    @GET("get-single-party-request/{id}")
    Call<QualStandardResponse<PartyEvent>> singlePartyDetails(@Path("id")String id);

    //  Post party request by user
    @POST("post-party-request")
    Call<QualStandardResponseList<String>> addPartyRequest(@Body HashMap<String, String>param);

    // Edit party request
    @POST("edit-party-request/{id}")
    Call<QualStandardResponseList<String>> editPartyRequest(@Body HashMap<String, String>param, @Path("id")String id);

    // cancel party request
    @POST("cancel-party-request")
    Call<QualStandardResponseList<String>> cancelPartyRequest(@Body HashMap<String, String>param);


    //get club access
    @GET("get-my-club-access")
    Call<QualStandardResponseList<SelreTor>> getMySelreTor();

    @GET("get-all-club-access")
    Call<QualStandardResponseList<SelreTor>> getAllSelreTor();


    // generate access code for a club access
    @POST("add-club-access")
    Call<QualStandardResponseList<AccessCodeResponse>> addSelreTor(@Body HashMap<String, Integer>type);


    // user club access for guests
    @POST("user-club-access")
    Call<QualStandardResponseList<Apartment>> userSelreTor(@Body AllGuests allGuests);


    // get complimentary club access
    
    @GET("get-guest-club-access")
    Call<QualStandardResponse<ComplementaryEntry>>getComplimentaryEntry();
    
   // get guest access
    @GET("get-gym-guest-access")
    Call<QualStandardResponseList<GuestAccessModel>> getGuestAccess();

    // get trainer slots
    @GET("get-trainer-slots")
    Call<QualStandardResponseList<TrainerSlots>> getTrainerSlots();

    //join trainer
    @POST("join-gym-slot")
    Call<QualStandardResponseList<String>> joinTrainerSlot(@Body HashMap<String,String> param);

    // leave trainer slot
    @POST("leave-gym-slot")
    Call<QualStandardResponseList<String>> leaveTrainerSlot(@Body HashMap<String,String> param);


    /**
     * Returns a single UserCheckResponse rather than a list. The map's keys and values are turned
     * into the request body by the configured converter as given, so callers must use the field
     * names the endpoint expects.
     */
    @POST("check-number")
    Call<QualStandardResponse<UserCheckResponse>> checkMobileNumber(@Body HashMap<String, String>param);



    @GET("get-complaints")
    Call<QualStandardResponseList<ComplaintModel>> getMyComplaints();


    @POST("add-complaint")
    Call<QualStandardResponseList<String>> addNewComplaint(@Body HashMap<String, String>param);

    /**
     * Reporting endpoints share one shape: a string map body and a reply typed as a list of
     * String.
     */
    @POST("report-inappropriate-uses")
    Call<QualStandardResponseList<String>> reportInappropriate(@Body HashMap<String, String> param);

    @POST("report-parking")
    Call<QualStandardResponseList<String>> reportParking(@Body HashMap<String, String> param);

    @POST("ask-emergency")
    Call<QualStandardResponseList<String>> notifyEmergency(@Body HashMap<String, String> param);



    @GET("get-notifications")
    Call<QualStandardResponse<NotificationsResponse>> userNotifications();

    @GET("get-members")
    Call<QualStandardResponseList<FamilyMember>> getFamilyMembers();

    @POST("add-member")
    Call<QualStandardResponseList<String>> userAddMember(@Body HashMap<String, String> param);

    @POST("invite-member")
    Call<QualStandardResponseList<String>> inviteFamily(@Body HashMap<String, String> param);


    @POST("add-vehicle")
    Call<QualStandardResponseList<String>> userAddVehicle(@Body HashMap<String, String> param);

    /**
     * Element type is Vehicles from this package, whose timestamps arrive as strings and whose
     * only readable fields are brand, color, model, number and type.
     */
    @GET("get-vehicles")
    Call<QualStandardResponseList<Vehicles>> getAllVehicles();


    @POST("send-feedback")
    Call<QualStandardResponseList<String>> sendFeedback(@Body HashMap<String, String> param);

    @GET("me")
    Call<QualStandardResponse<PersonalInfo>> getMyPersonalInfo();


    //club invitation

    @POST("user-club-invite")
    Call<QualStandardResponseList<Apartment>> invitationSelreTor(@Body AllGuests allGuests);


    // report club access
    @POST("report-club-access")
    Call<QualStandardResponseList<String>> reportSelreTor(@Body HashMap<String, String> param);

    @POST("ask-review-reported-access")
    Call<QualStandardResponseList<String>> reportAnyGymEntry(@Body HashMap<String, String> param);


    // reply to club access alert
    @POST("reply-club-access-alert")
    Call<QualStandardResponseList<String>> actionForGymAccess(@Body HashMap<String, String> param);

    @GET("get-apartments")
    Call<QualStandardResponseList<Apartment>> getAllApartments();

    /**
     * The apartment id fills the encoded {id} path segment.
     */
    @GET("get-apartment-members/{id}")
    Call<QualStandardResponseList<ApartmentMembers>> getApartmentsMembers(@Path("id") String id);


    /**
     * POST that returns one GenerateAccessCode object; its parameters travel in the body, not the
     * query.
     */
    @POST("generate-access-code")
    Call<QualStandardResponse<GenerateAccessCode>> generateAccessCode(@Body HashMap<String, String> param);

    /**
     * Upcoming and completed visits are parameterless GETs, while getScheduledVisits and
     * getUserPendingRequest POST their filters in a body. All four parse entries as VisitorModel,
     * where fields marked serialize = false are still read.
     */
    @GET("get-upcoming-scheduled-visits")
    Call<QualStandardResponseList<VisitorModel>> upcomingVisits();

    @GET("get-completed-scheduled-visits")
    Call<QualStandardResponseList<VisitorModel>> completeVisits();


    /**
     * Fetches with POST, so filter values go in the body rather than the URL.
     */
    @POST("get-scheduled-visits")
    Call<QualStandardResponseList<VisitorModel>> getScheduledVisits (@Body HashMap<String, String> param);

    @POST("get-visitor-requests")
    Call<QualStandardResponseList<VisitorModel>> getUserPendingRequest(@Body HashMap<String, String> param);




    @POST("check-out-visitor")
    Call<QualStandardResponseList<String>> userCheckOut(@Body HashMap<String, String> param);

    @POST("visitor-request-action")
    Call<QualStandardResponseList<String>> visitRequestAction(@Body HashMap<String, String> param);

    /**
     * Four declarations share get-news. The converter binds the identical reply to
     * AnnouncementModel, MeetingModel or AdminNews depending only on the method chosen, so the
     * type argument should match the model being requested.
     */
    @GET("get-news")
    Call<QualStandardResponseList<AnnouncementModel>> getAnnouncementByAdmin(@Query("type") String type);

    @GET("get-news")
    Call<QualStandardResponseList<MeetingModel>> getMeetingByAdmin(@Query("type") String type);

    @GET("get-news")
    Call<QualStandardResponseList<AdminNews>> getNewsByAdmin(@Query("type") String type);

    /**
     * This overload adds every map entry as its own query parameter in the map's iteration order.
     * For example, {type=x, page=2} yields get-news?type=x&page=2 or the reverse order.
     */
    @GET("get-news")
    Call<QualStandardResponseList<AdminNews>> getNewsByAdmin(@QueryMap HashMap<String, String> param);


    @POST("add-helper")
    Call<QualStandardResponseList<String>> addHelper(@Body HashMap<String, String>param);

    @POST("edit-helper")
    Call<QualStandardResponseList<String>> updateHelper(@Body HashMap<String, String>param);


    @POST("remove-helper")
    Call<QualStandardResponseList<String>>removeHelper(@Body HashMap<String, String>param);


    @POST("select-helper")
    Call<QualStandardResponseList<String>> selectHelper(@Body HashMap<String, String>param);

    /**
     * Returns the user's own helpers as GetHelperModel, a different shape from the UserHelpers
     * list returned by get-helper.
     */
    @GET("get-my-helpers")
    Call<QualStandardResponseList<GetHelperModel>> getMyHelper();


    @POST("get-helper")
    Call<QualStandardResponseList<UserHelpers>> getAllHelpers();

    @POST("get-helper")
    Call<QualStandardResponseList<UserHelpers>> getAllHelpers(@Body HashMap<String, String>param);


    @GET("get-pet")
    Call<QualStandardResponseList<PetsModel>> getPets();

    @POST("add-pet")
    Call<QualStandardResponseList<String>> addPets(@Body HashMap<String, String>param);


    @POST("delete-pet")
    Call<QualStandardResponseList<String>> removePets(@Body HashMap<String, String> param);


    @GET("get-gym-count")
    Call<QualStandardResponse<GymAccess>> getMyGymCount();

    // upload profile picture
    @POST("upload-profile-picture")
    Call<QualStandardResponseList<String>> uploadProfilePicture(@Body RequestBody file);

    /**
     * Same endpoint as uploadProfilePicture, but the reply is parsed as one ProfileImageModel
     * instead of a list of String. Pick the method whose type matches what the caller reads.
     */
    @POST("upload-profile-picture")
    Call<QualStandardResponse<ProfileImageModel>> uploadUserProfilePicture(@Body RequestBody file);



    /**
     * A RequestBody is passed through without conversion. The caller builds it, multipart or
     * otherwise, and its own media type sets the Content-Type.
     */
    @POST("upload-visitor-image")
    Call<QualStandardResponse<FileUpload>> uploadVisitorImage(@Body RequestBody file);

    @POST("update-profile")
    Call<QualStandardResponseList<String>> updateUserProfile(@Body HashMap<String, String> param);

    /**
     * Element type is DueItem from the finance package, not this package's UserMaintenance.
     */
    @GET("get-user-maintenance")
    Call<QualStandardResponseList<DueItem>> getUserMaintenance();

    // license upload

    @POST("upload-user-document/license")
    Call<QualStandardResponseList<String>> uploadUserLicense(@Body RequestBody requestBody);

    // UID upload specific API
    @POST("upload-user-document/uid")
    Call<QualStandardResponseList<String>> uploadUserDocument(@Body RequestBody requestBody);


    // upload document
    @POST("upload-document")
    Call<QualStandardResponse<UploadImageModel>> uploadDocument(@Body RequestBody body);

    // upload document
    @POST("upload-document")
    Call<QualStandardResponse<UploadImageModel>> uploadDocuments(@Body RequestBody body);

    /**
     * Returns one UserInfo, unlike check-number, which yields a UserCheckResponse.
     */
    @POST("verify-number")
    Call<QualStandardResponse<UserInfo>> verifyMobileNumber(@Body HashMap<String, String> param);

    @POST("schedule-visitor")
    Call<QualStandardResponse<AccessCodeResponse>> scheduleVisitor(@Body VisitorModel model);

}
