package com.belrorel.tinyscope.models;

/**
 * A search history row, stored by HistoryDao. Type 0 is Home search and type 1 community search;
 * dateLong is when it was saved, newest shown first.
 */
public class History {

    private Long id;
    private int type;
    private String content;
    private long dateLong;

    public History(int type, String content) {
        this(null, type, content, System.currentTimeMillis());
    }

    public History(Long id, int type, String content, long dateLong) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.dateLong = dateLong;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getDateLong() {
        return dateLong;
    }
}
