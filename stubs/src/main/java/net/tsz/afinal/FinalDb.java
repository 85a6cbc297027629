// Stand-in for afinal's FinalDb (afinal is not served by Maven Central): a small reflective SQLite
// store with one table per class (named after the class), one column per plain field, and an
// integer field "id" as the auto-increment key.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {
    private static FinalDb instance;
    private final SQLiteDatabase db;
    private final Set<Class<?>> checkedTables = new HashSet<>();

    private final Context context;

    private FinalDb(Context context) {
        this.context = context;
        db = context.openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null);
    }

    /** One store per application. */
    public static synchronized FinalDb create(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new FinalDb(app);
        return instance;
    }

    public void save(Object entity) {
        Class<?> type = entity.getClass();
        checkTable(type);
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(type)) {
                Object value = field.get(entity);
                if (isId(field) && (value == null || ((Number) value).longValue() == 0)) continue;
                if (value == null) values.putNull(field.getName());
                else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
                else if (value instanceof Float || value instanceof Double) values.put(field.getName(), ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(field.getName(), ((Number) value).longValue());
                else values.put(field.getName(), value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        db.insert(table(type), null, values);
    }

    public void deleteAll(Class<?> type) {
        checkTable(type);
        db.delete(table(type), null, null);
    }

    public <T> List<T> findAll(Class<T> type) {
        checkTable(type);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table(type), null, null, null, null, null, null)) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Field field : fields(type)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) continue;
                    Class<?> t = field.getType();
                    if (t == String.class) field.set(item, cursor.getString(index));
                    else if (t == int.class || t == Integer.class) field.set(item, cursor.getInt(index));
                    else if (t == long.class || t == Long.class) field.set(item, cursor.getLong(index));
                    else if (t == boolean.class || t == Boolean.class) field.set(item, cursor.getInt(index) != 0);
                    else if (t == float.class || t == Float.class) field.set(item, cursor.getFloat(index));
                    else if (t == double.class || t == Double.class) field.set(item, cursor.getDouble(index));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private static boolean isId(Field field) {
        Class<?> t = field.getType();
        // Only an int or long field named id becomes the auto-increment key here; afinal also
        // takes a field marked @Id or one named _id.
        return field.getName().equals("id") && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                Class<?> t = field.getType();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                // Only primitives, String, Number subclasses and Boolean become columns here, and
                // any other field is skipped; afinal also stores java.util.Date and java.sql.Date
                // fields.
                if (!t.isPrimitive() && t != String.class && !Number.class.isAssignableFrom(t) && t != Boolean.class) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    private void checkTable(Class<?> type) {
        if (!checkedTables.add(type)) return;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(type)).append("\" (");
        List<Field> fields = fields(type);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            Class<?> t = field.getType();
            if (i > 0) sql.append(", ");
            sql.append('"').append(field.getName()).append('"');
            if (isId(field)) sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            else if (t == String.class) sql.append(" TEXT");
            else if (t == float.class || t == Float.class || t == double.class || t == Double.class) sql.append(" REAL");
            else sql.append(" INTEGER");
        }
        db.execSQL(sql.append(')').toString());
    }
}
