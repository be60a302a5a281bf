/*
 * Keeps the current login's UserInfo and LoginInfo in one process-wide object that the login
 * screen fills after saving both. release() drops the holder, so the next getInstance() returns
 * one with both fields null.
 */
package com.valrovio.smartbrand.entity;

/*
* 当前登录的用户
* */
public class User {
    private static User instance;
    private LoginInfo loginInfo;
    private UserInfo userInfo;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
