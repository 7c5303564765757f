package com.belrorel.tinyscope.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * The app's language: Chinese, English or Japanese. The choice is kept in SharedPreferences
 * (config/language) and put into every screen's configuration by BaseTool.languageWork; with
 * no choice the system language is used.
 */
public class LanguageUtils {
    private static final String SP_NAME = "config";
    private static final String KEY_LANGUAGE = "language";

    public enum Language {
        Chinese(Locale.SIMPLIFIED_CHINESE),
        English(Locale.ENGLISH),
        Japanese(Locale.JAPANESE);

        private final Locale locale;

        Language(Locale locale) {
            this.locale = locale;
        }
    }

    public interface LanguageChangeCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * The locale the context's resources use now.
     */
    public static Locale getCurrentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
    }

    public static boolean isChinese(Context context) {
        return "zh".equals(getCurrentLocale(context).getLanguage());
    }

    /**
     * Stores the choice and applies it to the application's and this activity's resources; screens
     * opened later take it in attachBaseContext.
     */
    public static void doLanguageChange(Activity activity, Language language, LanguageChangeCallback callback) {
        boolean saved = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language.name()).commit();
        if (!saved) {
            callback.onFail();
            return;
        }
        applyLocale(activity.getApplicationContext().getResources(), language.locale);
        applyLocale(activity.getResources(), language.locale);
        callback.onSuccess();
    }

    /**
     * @return the chosen language's locale, or null while the user has not chosen one
     */
    public static Locale getChosenLocale(Context context) {
        String name = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        return name == null ? null : Language.valueOf(name).locale;
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
