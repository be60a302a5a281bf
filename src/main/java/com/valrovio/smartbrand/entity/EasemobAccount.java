/*
 * DataSupport model declaring no fields, so its table holds only id.
 */
package com.valrovio.smartbrand.entity;

import org.litepal.crud.DataSupport;

public class EasemobAccount extends DataSupport {
}
