/*
 * Persisted model with no own fields; storage comes wholly from DataSupport.
 */
package com.valrovio.smartbrand.entity.notice;

import org.litepal.crud.DataSupport;

public class Teachers extends DataSupport {
}
