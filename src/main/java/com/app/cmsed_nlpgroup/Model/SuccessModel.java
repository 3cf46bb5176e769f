/*
 * Holds one server reply as plain strings that Gson fills by reflection, matching each JSON key in
 * an @SerializedName annotation rather than the Java field name. It is the reply type of most
 * calls in APInterface. The fields are package-private and there is no constructor. Callers read
 * the values through getters, and only mobile and message can be overwritten after parsing.
 */
package com.app.cmsed_nlpgroup.Model;

import com.google.gson.annotations.SerializedName;

public class SuccessModel {


    @SerializedName("course")
    String course;

    @SerializedName("student_name")
    String student_name;

    @SerializedName("dob")
    String dob;

    @SerializedName("father_name")
    String father_name;

    @SerializedName("email")
    String email;

    /**
     * Gson matches this key exactly as it is spelled here, so qualification is filled only from a
     * key with this spelling.
     */
    @SerializedName("qualificaiton")
    String qualification;

    @SerializedName("passing_year")
    String passing_year;

    @SerializedName("address")
    String address;

    @SerializedName("city")
    String city;

    @SerializedName("state")
    String state;

    @SerializedName("pincode")
    String pincode;

    @SerializedName("img")
    String img;

    @SerializedName("url")
    String url;

    @SerializedName("userId")
    String userId;

    @SerializedName("username")
    String username;

    @SerializedName("mobile")
    String mobile;

    /**
     * This is kept as raw text rather than a boolean, so callers must compare whatever string the
     * server sends.
     */
    @SerializedName("success")
    String success;

    @SerializedName("inviteid")
    String inviteid;

    @SerializedName("message")
    String message;


    public String getCourse() {
        return course;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getDob() {
        return dob;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getEmail() {
        return email;
    }

    public String getQualification() {
        return qualification;
    }

    public String getPassing_year() {
        return passing_year;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Lets a caller replace the parsed mobile value, for example to keep the number the user
     * typed.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Lets a caller replace the server message, for example with local text before it is shown.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
