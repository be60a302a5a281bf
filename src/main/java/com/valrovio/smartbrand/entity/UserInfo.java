/*
 * Persisted profile of the signed-in user. Only userName has a setter, so a record made at login
 * has mobile, email, schoolId and schoolName null; the tests expect the phone and email to show as
 * empty.
 */
package com.valrovio.smartbrand.entity;

import org.litepal.crud.DataSupport;

public class UserInfo extends DataSupport {
    private String userName;
    private String mobile;
    private String email;
    private String schoolId;
    private String schoolName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
