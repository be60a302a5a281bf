/*
 * Lazily built shared instance; release() discards it so getInstance() starts over with a new one.
 */
package com.valrovio.smartbrand.entity;

/*
* 通讯录
* */
public class Contacts {
    private static Contacts instance;

    public static Contacts getInstance() {
        if (instance == null) {
            instance = new Contacts();
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }
}
