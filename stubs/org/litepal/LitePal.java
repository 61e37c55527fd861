/*
 * Stand-in for the LitePal ORM (org.litepal): the rows are kept in memory per model class for the
 * life of the process. Conditions are the form the app uses: "column = ?" joined with "and", each
 * compared with the field's value as text.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LitePal {

    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();

    /**
     * This does nothing. LitePal's initialize prepares its SQLite database, but this stub keeps
     * its rows in memory only.
     */
    public static void initialize(Context context) {
    }

    static synchronized List<Object> table(Class<?> modelClass) {
        return TABLES.computeIfAbsent(modelClass, k -> new ArrayList<>());
    }

    static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("no column " + name);
    }

    /** conditions[0] = "a = ? and b = ?", conditions[1..] = the values */
    static boolean matches(Object row, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return true;
        }
        // Only "column = ?" terms joined by "and" are understood, and each is compared as text.
        // LitePal hands the where clause to SQLite, so other operators give wrong matches here.
        String[] parts = conditions[0].split("(?i)\\s+and\\s+");
        for (int i = 0; i < parts.length; i++) {
            String column = parts[i].split("=")[0].trim();
            try {
                Object value = field(row.getClass(), column).get(row);
                if (!String.valueOf(value).equals(conditions[i + 1])) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return true;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * The ids are ignored, so every row comes back. LitePal's findAll returns only the rows with
     * the given ids.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    public static synchronized <T> void saveAll(Collection<T> collection) {
        for (T row : collection) {
            if (!table(row.getClass()).contains(row)) {
                table(row.getClass()).add(row);
            }
        }
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        List<Object> rows = table(modelClass);
        int before = rows.size();
        rows.removeIf(row -> matches(row, conditions));
        return before - rows.size();
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        int count = 0;
        for (Object row : table(modelClass)) {
            if (matches(row, conditions)) {
                for (String key : values.keySet()) {
                    try {
                        Field f = field(modelClass, key);
                        Object v = values.get(key);
                        f.set(row, f.getType() == String.class ? String.valueOf(v) : v);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
                count++;
            }
        }
        return count;
    }
}
