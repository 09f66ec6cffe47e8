// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages, not served here): keeps the
// chosen app locale in SharedPreferences and applies it to the contexts and resources it is given.
// Only the members the app calls are here.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static Application sApplication;

    private MultiLanguages() {}

    /** Applies the saved app language to the application's resources. */
    public static void init(Application application) {
        sApplication = application;
        updateAppLanguage(application);
    }

    /** Returns a context whose configuration carries the app language (the same context if it already does). */
    public static Context attach(Context context) {
        Locale locale = getAppLanguage(context);
        if (locale.equals(getLocale(context))) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /** Saves the locale and applies it to the context and the application; true when it changed the context. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        prefs(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        if (locale.equals(getLocale(context))) {
            return false;
        }
        updateLanguages(context.getResources(), locale);
        if (sApplication != null && context != sApplication) {
            updateLanguages(sApplication.getResources(), locale);
        }
        Locale.setDefault(locale);
        return true;
    }

    /** Reapplies the saved app language to the context's resources. */
    public static void updateAppLanguage(Context context) {
        Locale locale = getAppLanguage(context);
        if (!locale.equals(getLocale(context))) {
            updateLanguages(context.getResources(), locale);
            Locale.setDefault(locale);
        }
    }

    /** The saved app language, or the system language when none is saved. */
    public static Locale getAppLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null || language.isEmpty()) {
            return getSystemLanguage();
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    /** The device's language, unaffected by the app language. */
    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private static void updateLanguages(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
