/*
 * Declares the app's HTTP endpoints for Retrofit. Each endpoint returns an RxJava Observable of a
 * Gson envelope: QualStandardResponse for one payload, or QualStandardResponseList for a list. The
 * login and OTP calls carry no token. Every call from getHomeData onward passes the session token
 * in the Authorization header, which the caller supplies on each call. Bodies are model objects or
 * HashMaps that serialize to flat JSON objects, while the two upload calls take a prebuilt
 * RequestBody.
 */
package com.zenrarex.rehwasi.data.network.http;

import com.zenrarex.rehwasi.data.models.AddPartyModel;
import com.zenrarex.rehwasi.data.models.ComplaintSubject;
import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.models.HelpersModels;
import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.data.models.LoginData;
import com.zenrarex.rehwasi.data.models.OTPSendResponse;
import com.zenrarex.rehwasi.data.models.Parking;
import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.models.PendingRequestModel;
import com.zenrarex.rehwasi.data.models.TrainerSlots;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.data.models.UserMaintenance;
import com.zenrarex.rehwasi.data.models.VerificationResponse;
import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.responseModel.UserCheckResponse;

import app.renvolix.AccessCodeResponse;
import app.users.finance.dues.DueItem;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Relative paths resolve against the client's base URL. Each Observable makes its call only when
 * subscribed, and again on every new subscription.
 */
public interface QApiCallInterface {
	//--------------------------User login for otp flow---------------------------------//
	@POST("verify-number")
	Observable<QualStandardResponse<UserInfo>> userLogin(@Body LoginData loginData);

	/**
	 * Posts to the same path as userLogin and verifyOTP; only the body and the declared response
	 * differ, and the raw envelope type leaves the payload type unspecified.
	 */
	@POST("verify-number")
	Observable<QualStandardResponse> sendOTP(@Body HashMap<String,String> loginData);

	/**
	 * The caller chooses the body keys; the payload maps only an apartment number.
	 */
	@POST("check-number")
	Observable<QualStandardResponse<UserCheckResponse>> getUsersAvailability(@Body HashMap<String,String> loginData);

	/**
	 * Object values let one body mix strings and numbers, which Gson writes as JSON strings and
	 * numbers.
	 */
	@POST("verify-number")
	Observable<QualStandardResponse<UserInfo>> verifyOTP(@Body HashMap<String, Object> params);

	//------- for Msg 91------//
	@GET("https://api.msg91.com/api/v5/otp")
	Observable<OTPSendResponse> sendOTPToUser(@QueryMap HashMap<String, String> data);

	/**
	 * An absolute URL replaces the client's base URL, so this call and the one above reach an
	 * outside OTP service. Each map entry becomes one query parameter, and neither response is
	 * wrapped in the standard envelope.
	 */
	@GET("https://api.msg91.com/api/v5/otp/verify")
	Observable<VerificationResponse> verifyUserOTP(@QueryMap HashMap<String,String> data);


	@GET("get-home-data")
	Observable<QualStandardResponse<HomeData>> getHomeData(@Header("Authorization")String authToken);

	/**
	 * Gson writes each Integer[] value as a JSON array, so a key mapped to {1, 2} is sent as that
	 * key with [1,2].
	 */
	@POST("get-visitor-requests")
	Observable<QualStandardResponseList<VisitorModel>> getDeclinedVisitor(@Header("Authorization")String authToken,@Body HashMap<String ,Integer[]> filters);
	@GET("get-checked-in-helpers")
	Observable<QualStandardResponseList<HelpersModels>> getCheckedInHelpers(@Header("Authorization")String authToken);

	@GET("get-upcoming-scheduled-visits")
	Observable<QualStandardResponseList<VisitorModel>> getNewVisitors(@Header("Authorization")String authToken);

	@GET("get-completed-scheduled-visits")
	Observable<QualStandardResponseList<VisitorModel>> getArrivedVisitor(@Header("Authorization")String authToken);


	@GET("send-admin-chat-notification")
	Observable<QualStandardResponseList<String>> getChatNotificationToAdmin(@Header("Authorization")String authToken);

	/**
	 * Posts the whole VisitorModel as JSON, and is the only visitor call whose payload is an
	 * AccessCodeResponse rather than a list.
	 */
	@POST("schedule-visitor")
	Observable<QualStandardResponse<AccessCodeResponse>> entryForServicePerson(@Header("Authorization")String authToken, @Body VisitorModel visitor);

	@GET("get-not-arrived-visitors")
	Observable<QualStandardResponseList<VisitorModel>> getNotArrivedVisitors(@Header("Authorization")String authToken);

	@GET("get-delivery-visitors")
	Observable<QualStandardResponseList<VisitorModel>> getDeliveries(@Header("Authorization")String authToken);

	@POST("get-my-helpers-logs")
	Observable<QualStandardResponseList<HelpersModels>> getHelperLogs(@Header("Authorization")String authToken , @Body HashMap<String, String> type);

	/**
	 * Returns the list envelope with String items, as do the other action posts such as
	 * add-complaint and visitor-request-action.
	 */
	@POST("check-out-visitor")
	Observable<QualStandardResponseList<String>> markedCheckedOutVisitor(@Header("Authorization")String authToken, @Body HashMap<String, String> params);

	@GET("get-reported-wrong-parking-all")
	Observable<QualStandardResponseList<Parking>> getAllReportedParking(@Header("Authorization")String authToken);


	@POST("add-complaint")
	Observable<QualStandardResponseList<String>> addComplaints(@Header("Authorization")String authToken, @Body HashMap<String, String> params);

	@GET("get-complaint-subjects")
	Observable<QualStandardResponseList<ComplaintSubject>> getComplaintsSubjects(@Header("Authorization")String authToken);

	@GET("get-reported-wrong-parking")
	Observable<QualStandardResponseList<Parking>> getUserReportedParking(@Header("Authorization")String authToken);


	@GET("get-maintenance-plans")
	Observable<QualStandardResponseList<UserMaintenance>> getMaintenancePlans(@Header("Authorization")String authToken);

	@POST("select-maintenance-plan")
	Observable<QualStandardResponseList<String>> selectCurrentPlan(@Header("Authorization")String authToken,@Body HashMap<String,String> planId);

	@GET("get-pending-requests")
	Observable<QualStandardResponseList<PendingRequestModel>> getPendingRequests(@Header("Authorization")String authToken);

	@GET("get-user-maintenance")
	Observable<QualStandardResponseList<DueItem>> getAllDues(@Header("Authorization") String authToken);

	@POST("visitor-request-action")
	Observable<QualStandardResponseList<String>> requestAction(@Header("Authorization")String authToken,@Body HashMap<String,String> requestAction);

	@GET("get-trainer-slots")
	Observable<QualStandardResponseList<TrainerSlots>> getTrainerSlots(@Header("Authorization")String authToken);

	/**
	 * Joining and leaving a slot both declare a list of TrainerSlots as payload, the same type
	 * that get-trainer-slots returns.
	 */
	@POST("join-gym-slot")
	Observable<QualStandardResponseList<TrainerSlots>> chooseAnySlot(@Header("Authorization")String authToken , @Body HashMap<String,String> gymSlot);

	@POST("leave-gym-slot")
	Observable<QualStandardResponseList<TrainerSlots>> leaveAnySlot(@Header("Authorization")String authToken ,@Body HashMap<String , String> gymSlot);

	@POST("post-party-request")
	Observable<QualStandardResponseList<String>> addPartyRequest(@Header("Authorization")String authToken ,@Body AddPartyModel addParty);


	/**
	 * Retrofit substitutes the id into the path and URL-encodes it, while the party details go in
	 * the JSON body.
	 */
	@POST("edit-party-request/{id}")
	Observable<QualStandardResponseList<String>> editPartyRequest(@Header("Authorization")String authToken ,@Body AddPartyModel addParty,@Path("id")String id);

	@GET("get-single-party-request/{id}")
	Observable<QualStandardResponse<PartyEvent>> getPartyRequest(@Header("Authorization")String authToken,@Path("id") String id);

	@POST("cancel-party-request")
	Observable<QualStandardResponseList<String>> cancelPartyRequest(@Header("Authorization")String authToken,@Body HashMap<String,String> requestId);

	/**
	 * A RequestBody is sent as given and bypasses the Gson converter, so the caller sets its
	 * content type, for example by building a multipart body.
	 */
	@POST("upload-document")
	Observable<QualStandardResponse<UploadImageModel>> uploadComplaintImage(@Header("Authorization")String authToken,@Body RequestBody body);

	/**
	 * Same upload mechanism as above, with a different path and a FileUpload payload.
	 */
	@POST("upload-profile-picture")
	Observable<QualStandardResponse<FileUpload>> uploadVisitorImage(@Header("Authorization")String authToken,@Body RequestBody body);
}
