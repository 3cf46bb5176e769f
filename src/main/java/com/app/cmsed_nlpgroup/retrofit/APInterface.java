/*
 * Declares the Retrofit endpoints the app calls. Each path is resolved against the base URL of the
 * Retrofit instance that builds this interface. Form-encoded POSTs send each argument under the
 * key in its @Field annotation, and the multipart upload sends a file along with text parts.
 * Replies are parsed by that instance's converter into SuccessModel, ObjectAlert or Get_Rate. No
 * request is sent until the returned Call is executed or enqueued.
 */
package com.app.cmsed_nlpgroup.retrofit;

import com.app.cmsed_nlpgroup.Model.Get_Rate;
import com.app.cmsed_nlpgroup.Model.ObjectAlert;
import com.app.cmsed_nlpgroup.Model.SuccessModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface APInterface {

    /**
     * Sends the mobile number and the code the user entered, plus fcmid, in a single form body.
     */
    @FormUrlEncoded
    @POST("pin_confirm.php")
    Call<SuccessModel> ConfirmOTP(
            @Field("mobile") String strMobile,
            @Field("otp") String strOTP,
            @Field("fcmid") String fcmid
    );

    @FormUrlEncoded
    @POST("resendotp.php")
    Call<SuccessModel> RESEND_OTP(
            @Field("mobile") String mobile);

    /**
     * Every argument is a String, so swapping two of them still compiles but sends values under
     * the wrong keys. Some Java names also differ from the keys they are sent as: father goes as
     * "fathername", passing as "passing" and type as "centertype". Callers must follow this exact
     * order.
     */
    @FormUrlEncoded
    @POST("register.php")
    Call<SuccessModel> REGISTER(
            @Field("username") String username,
            @Field("mobile") String mobile,
            @Field("dob") String dob,
            @Field("fathername") String father,
            @Field("qualification") String qualification,
            @Field("passing") String passing,
            @Field("address") String address,
            @Field("city") String city,
            @Field("pincode") String pincode,
            @Field("state") String state,
            @Field("email") String email,
            @Field("password") String password,
            @Field("amount") String amount,
            @Field("remark") String remark,
            @Field("centertype") String type,
            @Field("session") String session,
            @Field("gender") String gender,
            @Field("fcmid") String fcmid
    );

    /**
     * The first parameter is named username, but its value is sent under the key "mobile".
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<SuccessModel> Login(
            @Field("mobile") String username,
            @Field("password") String password,
            @Field("fcmid") String fcmid);

    @FormUrlEncoded
    @POST("profile_list.php")
    Call<SuccessModel> GetProfile(
            @Field("userid") String userid);

    /**
     * The result, admit card and ID card calls send the same four fields and differ only in their
     * endpoint.
     */
    @FormUrlEncoded
    @POST("result.php")
    Call<SuccessModel> GET_RESULT(
            @Field("dob") String dob,
            @Field("studentname") String studentname,
            @Field("year") String year,
            @Field("studentid") String studentid
    );

    @FormUrlEncoded
    @POST("admitcard.php")
    Call<SuccessModel> GET_ADMITCARD(
            @Field("dob") String dob,
            @Field("studentname") String studentname,
            @Field("year") String year,
            @Field("studentid") String studentid
    );

    @FormUrlEncoded
    @POST("icard.php")
    Call<SuccessModel> GET_ICARD(
            @Field("dob") String dob,
            @Field("studentname") String studentname,
            @Field("year") String year,
            @Field("studentid") String studentid
    );

    @Multipart
    @POST("upload_image.php")
    Call<SuccessModel> UPLOAD_IMAGE_TPRE(@Part MultipartBody.Part file,
                                         @Part("filename") RequestBody requestBodyDocument,
                                         @Part("mobile") RequestBody mobile,
                                         @Part("sno") RequestBody sno);

    /**
     * This call and get_Alert send the same six fields. The last parameter, start, is sent under
     * the key "area".
     */
    @FormUrlEncoded
    @POST("noticboard.php")
    Call<ObjectAlert> get_noticboard(
            @Field("category") String cat,
            @Field("mobile") String mobile,
            @Field("grade") String grade,
            @Field("rating") String rating,
            @Field("closingday") String closingday,
            @Field("area") String start
    );

    @FormUrlEncoded
    @POST("get_alerts.php")
    Call<ObjectAlert> get_Alert(
            @Field("category") String cat,
            @Field("mobile") String mobile,
            @Field("grade") String grade,
            @Field("rating") String rating,
            @Field("closingday") String closingday,
            @Field("area") String start
    );

    /**
     * The address is given at call time and replaces any path. A relative value is resolved
     * against the base URL, and a full URL is used as it is.
     */
    @GET
    Call<Get_Rate> getRates(@Url String url);
}
