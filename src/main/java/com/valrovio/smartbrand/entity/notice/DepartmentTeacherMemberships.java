/*
 * DataSupport model that declares nothing, so each saved row has only an id.
 */
package com.valrovio.smartbrand.entity.notice;

import org.litepal.crud.DataSupport;

public class DepartmentTeacherMemberships extends DataSupport {
}
