package com.belrorel.tinyscope.base;

import com.belrorel.tinyscope.R;

import java.util.ArrayList;

/**
 * Fixed lists of the app: the server's gender and profession codes as text (the code is the
 * index), and the pages of the product manuals.
 */
public class Constant {
    /**
     * Setting naming where the manual pages are served; the app's media host by default.
     */
    public static final String MANUAL_URL_PROPERTY = "tinyscope.manual.url";
    private static final String DEFAULT_MANUAL_URL = "https://media.example/AppManual/";

    /**
     * 0 男, 1 女
     */
    public static String[] GetNetSex() {
        return new String[]{IApp.getResString(R.string.text_gender_male), IApp.getResString(R.string.text_gender_female)};
    }

    /**
     * 0 = not set, 1..6 the wheel's professions
     */
    public static String[] GetNetProfession() {
        return new String[]{IApp.getResString(R.string.text_profession_0), IApp.getResString(R.string.text_profession_1),
                IApp.getResString(R.string.text_profession_2), IApp.getResString(R.string.text_profession_3),
                IApp.getResString(R.string.text_profession_4), IApp.getResString(R.string.text_profession_5),
                IApp.getResString(R.string.text_profession_6)};
    }

    public static ArrayList<String> getTinyScopeManualUrlList() {
        return manualPages("TinyScope", 8);
    }

    public static ArrayList<String> getTinyScopeCamManualUrlList() {
        return manualPages("TinyScopeCam", 6);
    }

    public static ArrayList<String> getTinyScopeDwarfManualUrlList() {
        return manualPages("Dwarf", 6);
    }

    public static ArrayList<String> getTinyScopePlanetManualUrlList() {
        return manualPages("Planet", 6);
    }

    /**
     * e.g. ("Planet", 2) → [.../Planet/1.jpg, .../Planet/2.jpg]
     */
    private static ArrayList<String> manualPages(String product, int pages) {
        String root = System.getProperty(MANUAL_URL_PROPERTY, DEFAULT_MANUAL_URL);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= pages; i++) {
            list.add(root + product + "/" + i + ".jpg");
        }
        return list;
    }
}
