package game;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameScreenTest extends HeadlessGameTest {

    @Test
    public void startLoadsFontsAndShowsTheMainMenu() {
        launch();
        assertNotNull(screen.getFontStyle("48").getFont());
        assertTrue(shown("Marble Race and Territory War"));
        for (String text : new String[] {"blue", "yellow", "red", "green", "Options", "Instructions", "Credits", "HD", "LD"}) {
            assertNotNull(text, button(text, 0));
        }
    }
}
