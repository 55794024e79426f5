// Working replacement for LitePal (not served here): the entry points of a query.
package org.litepal;

public class LitePal {
    /**
     * The first condition is the where clause, with ? for each of the values that follow.
     */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.orderBy = column;
        return query;
    }
}
