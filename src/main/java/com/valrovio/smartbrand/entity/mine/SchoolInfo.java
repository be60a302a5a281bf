/*
 * Persisted model without fields of its own, relying entirely on DataSupport.
 */
package com.valrovio.smartbrand.entity.mine;

import org.litepal.crud.DataSupport;

public class SchoolInfo extends DataSupport {
}
