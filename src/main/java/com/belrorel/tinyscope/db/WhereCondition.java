package com.belrorel.tinyscope.db;

/**
 * One SQL condition with a "?" placeholder and the value bound to it.
 */
public class WhereCondition {

    final String sql;
    final String value;

    WhereCondition(String sql, String value) {
        this.sql = sql;
        this.value = value;
    }
}
