/* Stand-in for LitePal's DataSupport (not served here): a table per model class in SQLite. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePalApplication;

public class DataSupport {

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields())
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        return fields;
    }

    private static SQLiteDatabase open(Class<?> type) {
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase("litepal.db", 0, null);
        String sql = "CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (id INTEGER PRIMARY KEY";
        for (Field field : fields(type))
            sql += ", " + field.getName();
        db.execSQL(sql + ")");
        return db;
    }

    /**
     * Each field is saved as text in an untyped column, whereas LitePal creates columns typed by
     * each field's type.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try (SQLiteDatabase db = open(getClass())) {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            return db.insert(getClass().getSimpleName(), null, values) != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T findFirst(Class<T> modelClass) {
        try (SQLiteDatabase db = open(modelClass);
             Cursor cursor = db.query(modelClass.getSimpleName(), null, null, null, null, null, "id", "1")) {
            if (!cursor.moveToFirst())
                return null;
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : fields(modelClass)) {
                String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
                // Only int is converted back, so any other non-String field type throws here,
                // whereas LitePal also reads long, boolean, double and its other supported types.
                field.set(model, field.getType() == int.class ? (Object) Integer.parseInt(value) : value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        try (SQLiteDatabase db = open(modelClass)) {
            return db.delete(modelClass.getSimpleName(), conditions.length == 0 ? null : conditions[0],
                    conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length));
        }
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        try (SQLiteDatabase db = open(modelClass)) {
            return DatabaseUtils.queryNumEntries(db, modelClass.getSimpleName(), conditions[0],
                    Arrays.copyOfRange(conditions, 1, conditions.length)) > 0;
        }
    }
}
