/*
 * Plain holder for three string values read from a scanned code. It has getters and setters, and a
 * toString that prints each value in quotes.
 */
package com.belrorel.tinyscope.models;

/**
 * 二维码识别结果解析
 */
public class WifiCodeBean {

    String T;
    String P;
    String S;

    public String getT() {
        return T;
    }

    public void setT(String t) {
        T = t;
    }

    public String getP() {
        return P;
    }

    public void setP(String p) {
        P = p;
    }

    public String getS() {
        return S;
    }

    public void setS(String s) {
        S = s;
    }

    /**
     * A null field prints as the text null between the quotes.
     */
    @Override
    public String toString() {
        return "WifiCodeBean{" +
                "T='" + T + '\'' +
                ", P='" + P + '\'' +
                ", S='" + S + '\'' +
                '}';
    }
}
