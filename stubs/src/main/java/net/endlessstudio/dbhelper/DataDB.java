// Stand-in for endlessstudio dbhelper's DataDB (an unpublished library): one SQLite table per
// subclass, with an auto-increment "_id" and one column per @DBColumn field. Fields of other than
// plain types are stored as JSON text.
package net.endlessstudio.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.endlessstudio.dbhelper.query.QueryClause;
import net.endlessstudio.dbhelper.types.AbsDBItem;

public abstract class DataDB<T extends AbsDBItem> {
    private static SQLiteDatabase sDatabase;
    private static final Gson GSON = new Gson();
    private final List<Field> columns = new ArrayList<>();

    public DataDB(Context context) {
        synchronized (DataDB.class) {
            if (sDatabase == null) {
                sDatabase = context.getApplicationContext().openOrCreateDatabase("dbhelper.db", Context.MODE_PRIVATE, null);
            }
        }
        for (Class<?> c = getItemClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(DBColumn.class)) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(getTableName())
                .append("\" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns) {
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        sDatabase.execSQL(sql.append(')').toString());
    }

    public abstract String getTableName();

    protected abstract Class<T> getItemClass();

    public List<T> get() {
        return query(null, null, null);
    }

    public List<T> get(QueryClause clause) {
        return query(clause.getSelection(), clause.getSelectionArgs(), clause.getOrderBy());
    }

    public long insert(T item) {
        long id = sDatabase.insert("\"" + getTableName() + "\"", null, toValues(item));
        item.set_id(id);
        return id;
    }

    public int update(T item) {
        return sDatabase.update("\"" + getTableName() + "\"", toValues(item), "_id = ?",
                new String[]{String.valueOf(item.get_id())});
    }

    public int delete(T item) {
        return sDatabase.delete("\"" + getTableName() + "\"", "_id = ?", new String[]{String.valueOf(item.get_id())});
    }

    public void clear() {
        sDatabase.delete("\"" + getTableName() + "\"", null, null);
    }

    /** Updates the item's row when it has an _id, otherwise inserts it. */
    public void updateOrInsert(T item) {
        if (item.get_id() > 0) update(item);
        else insert(item);
    }

    private ArrayList<T> query(String selection, String[] args, String orderBy) {
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = sDatabase.query("\"" + getTableName() + "\"", null, selection, args, null, null, orderBy)) {
            Constructor<T> constructor = getItemClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                item.set_id(cursor.getLong(cursor.getColumnIndex("_id")));
                for (Field field : columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) field.set(item, read(cursor, index, field));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private ContentValues toValues(T item) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(item);
                String name = field.getName();
                if (value == null) values.putNull(name);
                else if (value instanceof String) values.put(name, (String) value);
                else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Float || value instanceof Double) values.put(name, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(name, ((Number) value).longValue());
                else values.put(name, GSON.toJson(value, field.getGenericType()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Field field) {
        Class<?> t = field.getType();
        if (t == String.class) return cursor.getString(index);
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        return GSON.fromJson(cursor.getString(index), field.getGenericType());
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class) return "INTEGER";
        return "TEXT";
    }
}
