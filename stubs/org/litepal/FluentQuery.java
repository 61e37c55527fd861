/*
 * Stand-in for LitePal's FluentQuery (org.litepal): the rows of a model class that match the
 * where conditions.
 */
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> find(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        synchronized (LitePal.class) {
            for (Object row : LitePal.table(modelClass)) {
                if (LitePal.matches(row, conditions)) {
                    result.add((T) row);
                }
            }
        }
        return result;
    }
}
