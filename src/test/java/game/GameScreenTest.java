/*
 * Drives the menus of a real GameScreen through HeadlessGameTest's launch, click and frame
 * helpers, checking which labels and buttons are on the stage after each step and what each choice
 * writes to the preferences. The base class clears the preferences before every test, and each
 * launch builds a new screen, so a test that launches several times sees only what its own earlier
 * steps stored. openOption and backToMenu hold the two-step route into and out of one Options
 * sub-screen.
 */
package game;

import static org.junit.Assert.*;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import java.util.Set;
import org.junit.Test;

/** The menus, clicked through a real GameScreen over the real preferences store. */
public class GameScreenTest extends HeadlessGameTest {

    private static final String TITLE = "Marble Race and Territory War";

    private void openOption(String name) {
        launch();
        click("Options");
        click(name);
    }

    /**
     * The first Back leaves the setting screen for the Options list and the second returns to the
     * main menu.
     */
    private void backToMenu() {
        click("Back");
        click("Back");
        assertTrue(shown(TITLE));
    }

    @Test
    public void startLoadsFontsAndShowsTheMainMenu() {
        launch();
        // Font style "48" already has a loaded font once create() and the first frames have run.
        assertNotNull(screen.getFontStyle("48").getFont());
        assertTrue(shown(TITLE));
        for (String text : new String[] {"blue", "yellow", "red", "green", "Options", "Instructions", "Credits", "HD", "LD"}) {
            assertNotNull(text, button(text, 0));
        }
    }

    @Test
    public void optionsLeadToEachSettingsScreenAndBack() {
        launch();
        click("Options");
        assertFalse(shown(TITLE));
        String[][] screens = {{"Colors", "Set colors"}, {"Opponents", "Opponents"}, {"Speed", "Speed"},
            {"Side cut", "Side cut"}, {"Bubble size", "Maximum size of bubbles"}};
        for (String[] option : screens) {
            click(option[0]);
            // A missing "Colors" button shows that the Options list itself has left the stage, not
            // only that a new title appeared.
            assertNull(option[0], button("Colors", 0));
            assertTrue(option[1], shown(option[1]));
            click("Back");
            assertNotNull(option[0], button("Colors", 0));
        }
        click("Back");
        assertTrue(shown(TITLE));
    }

    @Test
    public void colorsRefuseAColourTakenByAnotherCorner() {
        openOption("Colors");
        // The first "orange" in stage order belongs to the top-left corner, whose colour is stored
        // under t_l_c.
        clickNth("orange", 0);
        assertEquals("orange", prefs().getString("t_l_c"));
        // Yellow is refused for the top-left corner because top-right already holds it, so t_l_c
        // stays orange and t_r_c keeps yellow.
        clickNth("yellow", 0);
        assertEquals("orange", prefs().getString("t_l_c"));
        assertEquals("yellow", prefs().getString("t_r_c"));
        backToMenu();
        // The main menu's colour buttons follow the stored corner colours, so orange is offered
        // and blue no longer is.
        assertNotNull(button("orange", 0));
        assertNull(button("blue", 0));
    }

    @Test
    public void opponentsStoreThePairInPlay() {
        openOption("Opponents");
        click("blue and green");
        assertEquals("bg", prefs().getString("players"));
        backToMenu();
        assertNotNull(button("green", 0));
        assertNull(button("red", 0));
        startMatch("blue");
        frame();
        assertEquals(Set.of("blue", "green"), screen.pools.keySet());
        // A colour that owns no cells drops out on the first frame, and a dropped-out colour takes no ball.
        for (String color : new String[] {"blue", "green", "red", "yellow"}) {
            table().spawnBall(color, 5L);
            // The colour is the failure message; a ball must find a free index exactly for the two
            // colours of the stored pair.
            assertEquals(color, color.equals("blue") || color.equals("green"), table().findFreeBallIndex(color) >= 0);
        }
    }

    @Test
    public void speedStoresTheScale() {
        openOption("Speed");
        click("12");
        assertEquals(12f, prefs().getFloat("scale"), 0f);
    }

    @Test
    public void sideCutShowsItsPercentOnlyWhileEnabled() {
        openOption("Side cut");
        assertFalse(shown("50"));
        click("Enable");
        assertTrue(prefs().getBoolean("sidecut"));
        // One step right of the shown "50" stores 60 while side cut is enabled.
        beside("50", 1).toggle();
        assertEquals(60, prefs().getInt("sizecut_percent"));
        click("Enable");
        assertFalse(prefs().getBoolean("sidecut"));
        // Disabling removes the percent value from the stage even though 60 stays stored.
        assertFalse(shown("60"));
    }

    @Test
    public void bubbleSizeValuesFollowTheUnit() {
        openOption("Bubble size");
        click("Enable");
        assertTrue(prefs().getBoolean("bubblemaxsize"));
        Button valueRight = beside("1", 1);
        Button unitRight = beside("K", 1);
        for (int i = 0; i < 3; i++) {
            valueRight.toggle();
        }
        assertEquals(10, prefs().getInt("bubblemaxsize_value"));
        for (int i = 0; i < 5; i++) {
            unitRight.toggle();
        }
        assertEquals("E", prefs().getString("bubblemaxsize_type"));
        // After the unit change the display reads 1, and nine right steps from there store 5.
        assertTrue(shown("1"));
        for (int i = 0; i < 9; i++) {
            valueRight.toggle();
        }
        assertEquals(5, prefs().getInt("bubblemaxsize_value"));
    }

    @Test
    public void creditsAndInstructionsGoBackToTheMenu() {
        launch();
        for (String name : new String[] {"Credits", "Instructions"}) {
            click(name);
            assertFalse(name, shown(TITLE));
            click("Back");
            assertTrue(name, shown(TITLE));
        }
    }

    /** A start after the given number of earlier launches, the first one daysAgo days back. */
    private boolean raterAtStart(long launches, int daysAgo) {
        // The rater counters are written straight into the preferences file before the launch that
        // reads them.
        Preferences stored = Gdx.app.getPreferences(PREFS);
        stored.putLong("rater_launch_count", launches);
        // The extra second puts the first launch just past daysAgo whole days, so a boundary of
        // three days counts as reached.
        stored.putLong("rater_date_firstlaunch", System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000 - 1000);
        launch();
        // The rate dialog and the main menu title are never on the stage together.
        assertNotEquals(shown("Rate this game"), shown(TITLE));
        return shown("Rate this game");
    }

    @Test
    public void raterAfterFiveLaunchesAndThreeDaysAndItsThreeAnswers() {
        // Four earlier launches make this start the fifth: three earlier launches at four days and
        // nine at two days both fall short.
        assertFalse(raterAtStart(3, 4));
        assertFalse(raterAtStart(9, 2));
        assertTrue(raterAtStart(4, 3));
        click("Later");
        assertTrue(shown(TITLE));
        assertTrue(raterAtStart(5, 3));
        click("No, thanks");
        assertTrue(shown(TITLE));
        assertFalse(raterAtStart(5, 3));
        // Removing this key after "No, thanks" brings the dialog back, so it holds that answer.
        Gdx.app.getPreferences(PREFS).remove("rater_dontshowagain");
        assertTrue(raterAtStart(5, 3));
        click("Rate now");
        assertFalse(raterAtStart(5, 3));
    }
}
