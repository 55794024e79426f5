// Working replacement for LitePal (not served here): a query over a model class's table.
package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.Arrays;
import java.util.List;

/**
 * Only a where clause and one order column are kept; LitePal's FluentQuery also chains select,
 * limit, offset and an order after where.
 */
public class FluentQuery {
    String[] conditions;
    String orderBy;

    FluentQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> found = query(modelClass, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return ModelTable.of(modelClass).query(where, args, orderBy, limit);
    }
}
