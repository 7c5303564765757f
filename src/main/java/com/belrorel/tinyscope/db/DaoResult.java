package com.belrorel.tinyscope.db;

/**
 * Outcome of a search history change made through DbManager.
 */
public class DaoResult {

    private boolean success;
    private String message;

    /**
     * A success.
     */
    public DaoResult() {
        this(true, "");
    }

    public DaoResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
