/*
 * Key-value settings store that GameScreen reads and writes by string key, plus device queries
 * such as isDesktop, sound and music state, session id, last screen and a separate commit.
 */
package game;

public interface PrefsStore {

    Float getFloat(String key);

    Boolean isReady();

    Long getLong(String key);

    String getString(String key);

    Boolean getBoolean(String key);

    Boolean isDesktop();

    String getSessionId();

    void putString(String key, String t);

    Boolean hasKey(String key);

    void putInt(String key, int value);

    int getInt(String key);

    void putBoolean(String key, boolean enabled);

    Boolean isSoundOn();

    void putFloat(String key, float value);

    Boolean isMusicOn();

    void commit();

    String getLastScreen();
}
