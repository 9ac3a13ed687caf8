/*
 * Exercises pieces of GameScreen's rules without the menus: the bubble size that ScoreProvider
 * derives, OptionSelector stepping and saving, and clearPoolReady on an unknown colour. Tests that
 * build a GameScreen without create() use only its preference store.
 */
package game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import util.ScoreProvider;
import widgets.OptionSelector;

public class RulesTest extends HeadlessGameTest {

    @Test
    public void scoreProviderMultipliesTheValueByItsUnit() {
        GameScreen game = new GameScreen(new DesktopPrefsStore(PREFS));
        ScoreProvider provider = new ScoreProvider(game);
        // With nothing stored the value is 1 in unit K, giving 1000.
        assertEquals(1000L, (long) provider.getScore());
        game.putInt("bubblemaxsize_value", 5);
        game.putString("bubblemaxsize_type", "M");
        assertEquals(5000000L, (long) provider.getScore());
        game.putString("bubblemaxsize_type", "E");
        assertEquals(5000000000000000000L, (long) provider.getScore());
        game.putString("bubblemaxsize_type", "?");
        // An unknown unit multiplies by 1, so the bare value 5 comes back.
        assertEquals(5L, (long) provider.getScore());
        game.putInt("bubblemaxsize_value", 10);
        game.putString("bubblemaxsize_type", "E");
        // 10 E would be 1e19, above Long.MAX_VALUE (about 9.22e18), and the result stops at
        // Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, (long) provider.getScore());
    }

    private OptionSelector selector(String key, String type, String... options) {
        OptionSelector selector = new OptionSelector(screen, screen.stage, screen.getFontStyle("32"), 200,
                new ArrayList<String>(Arrays.asList(options)), key, type);
        selector.addToStage();
        return selector;
    }

    @Test
    public void optionSelectorStopsAtBothEndsAndSavesEachStep() {
        launch();
        screen.putString("letter", "b");
        selector("letter", "string", "a", "b", "c");
        Button left = beside("b", -1);
        Button right = beside("b", 1);
        // The first step moves b to c and the second stays on c, the last option.
        right.toggle();
        right.toggle();
        assertEquals("c", prefs().getString("letter"));
        assertTrue(shown("c"));
        // Three left steps from c pass b and stop at a.
        for (int i = 0; i < 3; i++) {
            left.toggle();
        }
        assertEquals("a", prefs().getString("letter"));

        screen.putInt("number", 10);
        selector("number", "int", "10", "20");
        beside("10", 1).toggle();
        assertEquals(20, prefs().getInt("number"));

        // A stored value missing from the options is shown as the first option.
        screen.putInt("unlisted", 7);
        selector("unlisted", "int", "1", "2");
        assertTrue(shown("1"));
        assertFalse(shown("7"));
    }

    @Test
    public void clearPoolReadyIgnoresAMissingBoard() {
        // Passes if no exception is thrown for a colour with no board.
        new GameScreen(new DesktopPrefsStore(PREFS)).clearPoolReady("purple");
    }
}
