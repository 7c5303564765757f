package com.belrorel.tinyscope.db;

/**
 * A column of an entity table; ordinal is its index in the table's column order.
 */
public class Property {

    public final int ordinal;
    public final String columnName;

    public Property(int ordinal, String columnName) {
        this.ordinal = ordinal;
        this.columnName = columnName;
    }

    /**
     * Column equals value; the value is bound, never written into the SQL.
     */
    public WhereCondition eq(Object value) {
        return new WhereCondition(columnName + " = ?", String.valueOf(value));
    }
}
