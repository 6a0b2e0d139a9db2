/* Stand-in for LiteOrm (not served): a small working replacement over Android's SQLite, written from this app's call sites. */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * One table per entity class (named after the class), one column per instance field of type
 * int, long, boolean, float, double or String. A @PrimaryKey(AUTO_INCREMENT) field left at 0 is
 * filled with the new row id on insert/save. insert fails (returns -1) on a @Unique conflict;
 * save replaces the conflicting row.
 */
public class LiteOrm {
    private final Context context;
    private final String dbName;
    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> createdTables = new HashSet<>();
    private boolean debugged;

    private LiteOrm(Context context, String dbName) {
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        this.helper = new SQLiteOpenHelper(this.context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public long insert(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_NONE);
    }

    public long save(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int save(Collection<?> collection) {
        int count = 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object entity : collection) {
                if (save(entity) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int update(Object entity) {
        SQLiteDatabase db = database(entity.getClass());
        Field key = primaryKey(entity.getClass());
        ContentValues values = toValues(entity, null);
        return db.update(tableName(entity.getClass()), values, key.getName() + "=?", new String[]{String.valueOf(get(key, entity))});
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> claxx = builder.getQueryClass();
        SQLiteDatabase db = database(claxx);
        List<String> args = new ArrayList<>();
        String sql = builder.buildSql(tableName(claxx), args);
        log(sql, args);
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
        try {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : columns(claxx)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, readColumn(cursor, index, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public int delete(Object entity) {
        Field key = primaryKey(entity.getClass());
        return database(entity.getClass()).delete(tableName(entity.getClass()), key.getName() + "=?", new String[]{String.valueOf(get(key, entity))});
    }

    public <T> int delete(Class<T> claxx) {
        return database(claxx).delete(tableName(claxx), null, null);
    }

    public <T> int delete(Collection<T> collection) {
        int count = 0;
        for (T entity : collection) {
            count += delete(entity);
        }
        return count;
    }

    public boolean deleteDatabase() {
        helper.close();
        synchronized (createdTables) {
            createdTables.clear();
        }
        return context.deleteDatabase(dbName);
    }

    // ---- internals ----

    private long write(Object entity, int conflictAlgorithm) {
        Class<?> claxx = entity.getClass();
        SQLiteDatabase db = database(claxx);
        Field key = primaryKey(claxx);
        ContentValues values = toValues(entity, key);
        long rowId;
        if (conflictAlgorithm == SQLiteDatabase.CONFLICT_NONE) {
            // SQLiteDatabase.insert logs a conflict and returns -1.
            rowId = db.insert(tableName(claxx), null, values);
        } else {
            rowId = db.insertWithOnConflict(tableName(claxx), null, values, conflictAlgorithm);
        }
        log("INSERT INTO " + tableName(claxx) + " " + values, null);
        if (rowId != -1 && key != null && isAutoKeyUnset(key, entity)) {
            set(key, entity, rowId);
        }
        return rowId;
    }

    private ContentValues toValues(Object entity, Field autoKey) {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            if (field.equals(autoKey) && isAutoKeyUnset(field, entity)) {
                continue;
            }
            Object value = get(field, entity);
            String name = field.getName();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    private boolean isAutoKeyUnset(Field key, Object entity) {
        Object value = get(key, entity);
        return value == null || (value instanceof Number && ((Number) value).longValue() == 0);
    }

    private SQLiteDatabase database(Class<?> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        synchronized (createdTables) {
            if (!createdTables.contains(claxx)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(claxx)).append(" (");
                List<Field> fields = columns(claxx);
                for (int i = 0; i < fields.size(); i++) {
                    Field field = fields.get(i);
                    sql.append(i == 0 ? "" : ", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                    if (field.getAnnotation(PrimaryKey.class) != null) {
                        sql.append(" PRIMARY KEY AUTOINCREMENT");
                    }
                    if (field.getAnnotation(Unique.class) != null) {
                        sql.append(" UNIQUE");
                    }
                }
                sql.append(')');
                log(sql.toString(), null);
                db.execSQL(sql.toString());
                createdTables.add(claxx);
            }
        }
        return db;
    }

    private static String tableName(Class<?> claxx) {
        return claxx.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> columns(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> claxx) {
        for (Field field : columns(claxx)) {
            if (field.getAnnotation(PrimaryKey.class) != null) {
                return field;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static Object readColumn(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }

    private static void set(Field key, Object entity, long rowId) {
        try {
            Class<?> type = key.getType();
            key.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void log(String sql, List<String> args) {
        if (debugged) {
            Timber.d("%s %s", sql, args == null ? "" : args);
        }
    }
}
