/*
 * One shared instance, created lazily; release() clears it so a later getInstance() returns a
 * fresh one.
 */
package com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model;

/*
* 班级
* */
public class Class {
    private static Class instance;

    public static Class getInstance() {
        if (instance == null) {
            instance = new Class();
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }
}
