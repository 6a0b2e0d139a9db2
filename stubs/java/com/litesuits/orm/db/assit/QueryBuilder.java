/* Stand-in for LiteOrm's QueryBuilder (not served): a small working replacement written from this app's call sites. */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a SELECT over one entity table; where values and limits are bound as parameters.
 */
public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private String where;
    private Object[] whereArgs;
    private String orderBy;
    private String limit;
    private final List<String> limitArgs = new ArrayList<>();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public QueryBuilder<T> where(String where, Object[] whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    /**
     * LIMIT start, length.
     */
    public QueryBuilder<T> limit(int start, int length) {
        this.limit = " LIMIT ?,?";
        limitArgs.clear();
        limitArgs.add(String.valueOf(start));
        limitArgs.add(String.valueOf(length));
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderBy = (orderBy == null ? " ORDER BY " : orderBy + ", ") + column + " DESC";
        return this;
    }

    /**
     * The SELECT statement for the given table; its parameter values are appended to args.
     */
    public String buildSql(String table, List<String> args) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table);
        if (where != null) {
            sql.append(" WHERE ").append(where);
            if (whereArgs != null) {
                for (Object arg : whereArgs) {
                    args.add(String.valueOf(arg));
                }
            }
        }
        if (orderBy != null) {
            sql.append(orderBy);
        }
        if (limit != null) {
            sql.append(limit);
            args.addAll(limitArgs);
        }
        return sql.toString();
    }
}
