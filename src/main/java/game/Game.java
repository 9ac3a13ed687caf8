/*
 * Declares what the screens call back into: setting accessors that share names with
 * DesktopPrefsStore's, screen switches, match controls and mode flags.
 */
package game;

import styles.Font;
import com.badlogic.gdx.assets.AssetManager;

/**
 * What the screens, boards and the match ask of the running game: settings, navigation between
 * screens and the hooks between the side boards and the table.
 */
public interface Game {

    void showInstructions();

    void showBubbleSizeCap();

    void stopGame();

    void showSpeed();

    /**
     * GameSetupScreen passes the corner colour whose button was clicked.
     */
    void startGame(String key);

    void setLevelWon(Boolean enabled);

    Boolean isHd();

    void setPoolText(String key, String text);

    Boolean isPaused();

    Font getFontStyle(String fontPath);

    Boolean isBsMode();

    void showMain();

    void showOptions();

    void showOpponents();

    void showColors();

    Boolean isEbMode();

    void showCredits();

    void clearPoolReady(String key);

    void putFloat(String key, Float value);

    void reloadMenus();

    Long getScore();

    void launchBall(String key);

    void putBoolean(String key, boolean enabled);

    /**
     * The menu's HD toggle passes true and LD passes false.
     */
    void setHd(Boolean val);

    Float getFloat(String key);

    Boolean checkScored(String triangleLabel);

    Boolean isReady();

    /**
     * GameSetupScreen's mode toggles always call this together with setBallSplit, and never with
     * both true.
     */
    void setExtraBall(Boolean val);

    void putString(String key, String value);

    int getInt(String key);

    Boolean isDesktop();

    String getLastScreen();

    void putInt(String key, int value);

    void commit();

    /**
     * The menus read "players" and the corner keys through this to decide which colours are in
     * play.
     */
    String getString(String key);

    Boolean getBoolean(String key);

    Boolean hasKey(String key);

    String getSessionId();

    AssetManager getFontCache();

    void setBallSplit(Boolean b);

    void spawnBall(String text, Long id);

    void showSidecut();

    void unloadFont(String filename);
}
