/*
 * Process-wide holder of the signed-in role, TEACHER or PARENT, chosen by the login checkbox. Each
 * role carries a string code, "1" or "2", which the tests expect logout to store as role_code.
 */
package com.valrovio.smartbrand.entity;

/*
* 当前登录的身份
* */
public class Identity {

    public enum IdentityType {
        TEACHER("1"), PARENT("2");

        private final String id;

        IdentityType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private static Identity instance;
    /**
     * Null until setIdentity runs, and null again in the new holder that getInstance() builds
     * after release().
     */
    private IdentityType identity;

    public static Identity getInstance() {
        if (instance == null) {
            instance = new Identity();
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }

    public IdentityType getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityType identity) {
        this.identity = identity;
    }
}
