/*
 * Stand-in for LitePal's DataSupport (LitePal is served by no registry here): one SQLite
 * database of the app, one table per model class named after it, created on first use.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataSupport {

    /* Opens the database with the model's table; puts the fields of model, if any, into values. */
    private static SQLiteDatabase open(Class<?> cls, Object model, ContentValues values) {
        String sql = "CREATE TABLE IF NOT EXISTS " + cls.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT";
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                sql += ", " + field.getName();
                field.setAccessible(true);
                try {
                    Object value = model == null ? null : field.get(model);
                    values.put(field.getName(), value == null ? null : value.toString());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase("litepal.db",
                Context.MODE_PRIVATE, null);
        db.execSQL(sql + ")");
        return db;
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try (SQLiteDatabase db = open(getClass(), this, values)) {
            return db.insert(getClass().getSimpleName(), "id", values) != -1;
        }
    }

    public static int deleteAll(Class<?> cls) {
        try (SQLiteDatabase db = open(cls, null, new ContentValues())) {
            return db.delete(cls.getSimpleName(), "1", null);
        }
    }
}
