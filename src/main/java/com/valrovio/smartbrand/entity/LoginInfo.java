/*
 * Persisted login record; userId has no setter, so new records save 0.
 */
package com.valrovio.smartbrand.entity;

import org.litepal.crud.DataSupport;

public class LoginInfo extends DataSupport {
    private int userId;

    public int getUserId() {
        return userId;
    }
}
