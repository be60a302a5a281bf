/*
 * Field-less DataSupport model; the logout test expects its table to exist and be empty.
 */
package com.valrovio.smartbrand.entity.notice;

import org.litepal.crud.DataSupport;

public class SchoolMembership extends DataSupport {
}
