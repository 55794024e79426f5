// Working replacement for LitePal (not served here): a model class's table in SQLite, a column per
// field, made when the class is first used with the database of LitePalApplication's context.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ModelTable {
    private static final String DATABASE = "litepal.db";
    private static Context openedWith;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, ModelTable> tables = new HashMap<>();

    private final Class<?> modelClass;
    private final String name;
    private final List<Field> fields = new ArrayList<>();

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName().toLowerCase(Locale.US);
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    /**
     * The table of a model class, made if the database lacks it; a new application context opens
     * its own database.
     */
    public static synchronized ModelTable of(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (database == null || openedWith != context) {
            // The file name is fixed here, whereas LitePal takes the database name and version
            // from litepal.xml.
            database = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
            openedWith = context;
            tables.clear();
        }
        ModelTable table = tables.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            // An existing table is left as it is, so a field added to the model later gets no
            // column; LitePal instead alters its tables when the version in litepal.xml is raised.
            database.execSQL(table.createStatement());
            tables.put(modelClass, table);
        }
        return table;
    }

    private String createStatement() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.unique()) {
                sql.append(" UNIQUE");
            }
            if (column != null && !column.defaultValue().isEmpty()) {
                sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
            }
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        // Float fields get INTEGER here, whereas LitePal gives float as well as double fields a
        // REAL column.
        return type == double.class || type == Double.class ? "REAL" : "INTEGER";
    }

    boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(model);
                if (value instanceof Boolean) {
                    value = (Boolean) value ? 1 : 0;
                }
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (model.baseObjId > 0) {
            return database.update(name, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) == 1;
        }
        long id = database.insert(name, null, values);
        if (id == -1) {
            return false;
        }
        model.baseObjId = id;
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> query(String where, String[] args, String orderBy, String limit) {
        List<T> found = new ArrayList<>();
        try (Cursor cursor = database.query(name, null, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                T model = (T) modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields) {
                    field.set(model, read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field.getType()));
                }
                found.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index) && !type.isPrimitive()) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }
}
