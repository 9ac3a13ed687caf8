/*
 * Reads and writes the game's settings through one libGDX Preferences store that prefs() opens
 * lazily, so every getter and putter goes through that method. Typed getters fall back first to
 * the DEFAULTS entry for the key and then to a zero, false or empty value; getLong takes no
 * fallback. Puts change only the in-memory store until commit flushes it, and the session id stays
 * fixed for the life of the object.
 */
package game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the settings in libGDX Preferences under the given name, opened on first use, which counts
 * as one launch for the rater. Until a key is stored it reads as its default here, so a first run
 * plays with four colours.
 */
public class DesktopPrefsStore implements PrefsStore {
    /**
     * Each default must have the boxed type its getter casts to: "scale" is a Float for getFloat
     * and "sizecut_percent" an Integer for getInt, so reading a key through a getter of another
     * type throws ClassCastException.
     */
    private static final Map<String, Object> DEFAULTS = new HashMap<String, Object>();
    static {
        DEFAULTS.put("players", "");
        DEFAULTS.put("t_l_c", "blue");
        DEFAULTS.put("t_r_c", "yellow");
        DEFAULTS.put("b_l_c", "red");
        DEFAULTS.put("b_r_c", "green");
        DEFAULTS.put("scale", 8f);
        DEFAULTS.put("sizecut_percent", 50);
        DEFAULTS.put("bubblemaxsize_value", 1);
        DEFAULTS.put("bubblemaxsize_type", "K");
        DEFAULTS.put("need_runout_description_first_launch", true);
    }

    private final String name;
    private final String sessionId = UUID.randomUUID().toString();
    private Preferences preferences;

    public DesktopPrefsStore(String name) {
        this.name = name;
    }

    private Preferences prefs() {
        // The first call opens the store and, in the same step, adds one to the launch count;
        // getLong returns 0 for an absent key, so the very first run stores 1.
        if (preferences == null) {
            preferences = Gdx.app.getPreferences(name);
            preferences.putLong("rater_launch_count", preferences.getLong("rater_launch_count") + 1);
            // Written only when absent, so the first launch's time is kept on every later run.
            if (!preferences.contains("rater_date_firstlaunch")) {
                preferences.putLong("rater_date_firstlaunch", System.currentTimeMillis());
            }
        }
        return preferences;
    }

    private Object fallback(String key, Object otherwise) {
        return DEFAULTS.containsKey(key) ? DEFAULTS.get(key) : otherwise;
    }

    @Override
    public Float getFloat(String key) {
        return prefs().getFloat(key, (Float) fallback(key, 0f));
    }

    @Override
    public Boolean isReady() {
        return true;
    }

    @Override
    public Long getLong(String key) {
        // No DEFAULTS lookup here; an absent key reads as libGDX's default of 0.
        return prefs().getLong(key);
    }

    @Override
    public String getString(String key) {
        return prefs().getString(key, (String) fallback(key, ""));
    }

    @Override
    public Boolean getBoolean(String key) {
        return prefs().getBoolean(key, (Boolean) fallback(key, false));
    }

    @Override
    public Boolean isDesktop() {
        return Gdx.app.getType() == Application.ApplicationType.Desktop;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void putString(String key, String t) {
        prefs().putString(key, t);
    }

    @Override
    public Boolean hasKey(String key) {
        return prefs().contains(key);
    }

    @Override
    public void putInt(String key, int value) {
        prefs().putInteger(key, value);
    }

    @Override
    public int getInt(String key) {
        return prefs().getInteger(key, (Integer) fallback(key, 0));
    }

    @Override
    public void putBoolean(String key, boolean enabled) {
        prefs().putBoolean(key, enabled);
    }

    @Override
    public Boolean isSoundOn() {
        return false;
    }

    @Override
    public void putFloat(String key, float value) {
        prefs().putFloat(key, value);
    }

    @Override
    public Boolean isMusicOn() {
        return true;
    }

    @Override
    public void commit() {
        // Until this flush, puts and the launch counters live only in memory; DesktopLauncher
        // calls it on dispose.
        prefs().flush();
    }

    @Override
    public String getLastScreen() {
        return getString("last_screen");
    }
}
