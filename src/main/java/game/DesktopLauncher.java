package game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start. The backend's create, render and dispose reach the game; its resize does
 * not, since GameScreen.resize lays out the game's own world sizes.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        final PrefsStore prefs = new DesktopPrefsStore("marble-territory");
        final GameScreen screen = new GameScreen(prefs);
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Marble Race and Territory War");
        config.setWindowedMode(1230, 792);
        config.setResizable(false);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                screen.create();
            }

            @Override
            public void render() {
                screen.render();
            }

            @Override
            public void dispose() {
                prefs.commit();
                screen.dispose();
            }
        }, config);
    }
}
