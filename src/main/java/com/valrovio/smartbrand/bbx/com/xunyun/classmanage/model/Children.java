/*
 * Shared holder made on first getInstance(); after release() the next call builds a new object.
 */
package com.valrovio.smartbrand.bbx.com.xunyun.classmanage.model;

/*
* 孩子
* */
public class Children {
    private static Children instance;

    public static Children getInstance() {
        if (instance == null) {
            instance = new Children();
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }
}
