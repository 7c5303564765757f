/*
 * Collects a selection string and its arguments for one DAO; list then hands them, with the
 * ordering, to AbstractDao.query, which returns cached objects where it has them.
 */
package com.belrorel.tinyscope.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a query on one table: conditions are joined with AND, values are bound.
 */
public class QueryBuilder<T> {

    private final AbstractDao<T> dao;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;

    QueryBuilder(AbstractDao<T> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> where(WhereCondition condition) {
        // Each condition adds one "?" and one argument in the same order, so they line up:
        // Type.eq(0) then Content.eq("x") gives "TYPE = ? AND CONTENT = ?" with ["0", "x"].
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append(condition.sql);
        args.add(condition.value);
        return this;
    }

    public QueryBuilder<T> orderDesc(Property property) {
        // Only the last orderDesc call counts.
        orderBy = property.columnName + " DESC";
        return this;
    }

    public List<T> list() {
        // With no where call the selection is null, which selects every row, and args is an empty
        // array.
        return dao.query(selection.length() > 0 ? selection.toString() : null, args.toArray(new String[0]), orderBy);
    }
}
