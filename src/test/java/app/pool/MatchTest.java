/*
 * Drives the middle table through helpers that reach past the screen. giveCells rewrites cell
 * owners to shift territory at once. launched spawns and launches a ball the way a side board
 * does. collide, record and touchWall step the table's physics world directly to cause contacts.
 * The tests cover the start of a match, the outcomes of collisions, the side cut, the percentages
 * shown on the boards, how ball labels shorten scores, the losing and winning flows, and the Run
 * Out offer.
 */
package app.pool;

import static org.junit.Assert.*;

import app.entity.Piece;
import app.entity.StringHolder;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.Array;
import game.HeadlessGameTest;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * The table in the middle, its end and run-out, played through GameScreen frames. Match keeps its
 * balls and cells private with no getter, so they are read by reflection.
 */
public class MatchTest extends HeadlessGameTest {

    /** Starts a match whose countdown outlasts the test, so the side boards stay quiet. */
    private void startQuietMatch() {
        launch();
        startMatch("blue");
        // Set before the first frame, so that frame cannot finish the countdown.
        table().countdownSeconds = 600;
        frame();
    }

    @SuppressWarnings("unchecked")
    private <T> T read(String name) {
        try {
            // getDeclaredField finds the private field, and setAccessible allows reading it.
            // Reflection failures are rethrown unchecked, so the helpers need no throws clause.
            Field field = Match.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(table());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Piece> balls(String color) {
        Map<String, ArrayList<Piece>> balls = read("balls");
        // Gives null for a colour that has no ball list.
        return balls.get(color);
    }

    private void giveCells(String from, String to) {
        ArrayList<ArrayList<StringHolder>> cells = read("cells");
        for (ArrayList<StringHolder> row : cells) {
            for (StringHolder cell : row) {
                // Calling equals on from avoids a NullPointerException on a cell whose value is
                // null.
                if (from.equals(cell.getValue())) {
                    cell.setValue(to);
                }
            }
        }
    }

    /** A ball of the colour as a side board's Release gives it: spawned at its corner, then launched. */
    private Piece launched(String color, long score) {
        table().spawnBall(color, score);
        // The index is read before launchBall, while the new ball is still the free one at its
        // corner.
        Piece piece = balls(color).get(table().findFreeBallIndex(color));
        table().launchBall(color);
        return piece;
    }

    private Body body(Piece piece) {
        return piece.getPhysics().getBody();
    }

    private void step() {
        // A fixed step of 1/30 s with 6 velocity and 2 position iterations keeps each contact
        // repeatable.
        tableWorld().step(1 / 30f, 6, 2);
    }

    /** The second ball is put on the first; one physics step reports the contact. */
    private void collide(Piece a, Piece b) {
        // Putting b at a's centre with angle 0 makes their fixtures overlap. The step then reports
        // the contact, and resolveCollisions applies the queued outcome.
        body(b).setTransform(body(a).getPosition(), 0);
        step();
        table().resolveCollisions();
    }

    private String percent(String color) {
        return board(color).percentLabel.getText().toString();
    }

    @Test
    public void favouriteColourStartsAMatch() {
        launch();
        startMatch("blue");
        for (String color : new String[] {"blue", "yellow", "red", "green"}) {
            assertNotNull(board(color));
        }
        assertNotNull(poolWorld());
        assertNotNull(tableWorld());
        // With a one-second countdown, a single frame is too short to finish it, so no balls are
        // on the boards yet.
        table().countdownSeconds = 1;
        frame();
        assertFalse(table().countdownFinished);
        assertEquals(0, ballsOnBoards());
        frameUntil(() -> table().countdownFinished, 5000);
        // One more frame after the countdown ends lets each board place its ball.
        frame();
        // One dynamic body per board gives 4.
        assertEquals(4, ballsOnBoards());
    }

    private int ballsOnBoards() {
        Array<Body> bodies = new Array<Body>();
        poolWorld().getBodies(bodies);
        int count = 0;
        for (Body body : bodies) {
            // Only dynamic bodies are counted, so the static walls of the pool world are left out.
            if (body.getType() == BodyType.DynamicBody) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void launchedBallClaimsCellsAndShrinks() {
        startQuietMatch();
        Piece ball = launched("red", 1000);
        // Piece.launch doubles a point 30 from the cell: 60 in units per second, whatever the angle.
        assertEquals(60f, body(ball).getLinearVelocity().len(), 0.01f);
        // A score of 1000 is level 1. Once claiming cells drops the score below 1000, the level
        // falls to 0 and the sprite gets smaller.
        assertEquals(1, ball.getLevel());
        float width = ball.getSprite().getWidth();
        frameUntil(() -> ball.getScore() < 1000, 5000);
        assertEquals(0, ball.getLevel());
        assertTrue(ball.getSprite().getWidth() < width);
    }

    /** Queues the pair as the contact listener does, the first piece's fixture as A, and settles it. */
    private void record(Piece a, Piece b) {
        table().recordCollision(body(a).getFixtureList().first(), body(b).getFixtureList().first());
        table().resolveCollisions();
    }

    @Test
    public void collidingColoursSettleByScore() {
        startQuietMatch();
        Piece red = launched("red", 30);
        Piece blue = launched("blue", 12);
        // Red 30 against blue 12: red keeps the difference of 18, and blue is removed.
        collide(red, blue);
        assertEquals(18, red.getScore());
        assertFalse(balls("blue").contains(blue));

        // Four runs cover split off and on, with either ball as fixture A. With split on, the 18
        // left to the larger ball is halved into two balls of 9, and the new one is last in the
        // green list.
        for (boolean split : new boolean[] {false, true}) {
            screen.setBallSplit(split);
            for (boolean largerFirst : new boolean[] {true, false}) {
                Piece larger = launched("green", 30);
                Piece smaller = launched("yellow", 12);
                record(largerFirst ? larger : smaller, largerFirst ? smaller : larger);
                assertFalse(balls("yellow").contains(smaller));
                assertEquals(split ? 9 : 18, larger.getScore());
                Piece last = balls("green").get(balls("green").size() - 1);
                // A new last ball appears only when split is on.
                assertEquals(split, last != larger);
                assertEquals(split ? 9 : 18, last.getScore());
            }
        }
        // Equal scores of 7 cancel out and remove both balls.
        Piece green = launched("green", 7);
        Piece yellow = launched("yellow", 7);
        record(green, yellow);
        assertFalse(balls("green").contains(green));
        assertFalse(balls("yellow").contains(yellow));
    }

    @Test
    public void sideCutOnWallContactOnlyWhenEnabled() {
        startQuietMatch();
        Piece ball = launched("red", 250);
        // With the side cut off, three wall touches leave the score unchanged.
        touchWall(ball, 3);
        assertEquals(250, ball.getScore());
        // The flag is read during contact handling, so turning it on mid-match takes effect at
        // once.
        prefs().putBoolean("sidecut", true);
        touchWall(ball, 2);
        assertEquals(250, ball.getScore());
        touchWall(ball, 1);
        assertEquals(100, ball.getScore());
    }

    /**
     * Puts the ball, stopped, on the left table wall for two steps (Box2D finds the new contact at the
     * end of the first and begins it in the second), then back in the middle of the table.
     */
    private void touchWall(Piece ball, int times) {
        Array<Body> bodies = new Array<Body>();
        tableWorld().getBodies(bodies);
        Body wall = null;
        Vector2 middle = new Vector2();
        for (Body body : bodies) {
            // The limiter bodies are the table walls: the one with the smallest x is the left
            // wall, and the middle is the mean of their positions, each weighted 0.25.
            if (table().isLimiterBody(body)) {
                if (wall == null || body.getPosition().x < wall.getPosition().x) {
                    wall = body;
                }
                middle.mulAdd(body.getPosition(), 0.25f);
            }
        }
        for (int i = 0; i < times; i++) {
            body(ball).setTransform(wall.getPosition(), 0);
            // Zeroing the velocity keeps the ball on the wall for both steps.
            body(ball).setLinearVelocity(0, 0);
            step();
            step();
            // Moving the ball to the middle and stepping ends the contact, so each pass counts as
            // a separate touch.
            body(ball).setTransform(middle, 0);
            step();
        }
    }

    @Test
    public void percentagesReachTheBoardsAndAColourWithoutCellsDropsOut() {
        startQuietMatch();
        // Each of the four colours starts with a quarter of the cells.
        assertEquals("25%", percent("green"));
        // Handing green's cells to red makes red 50% and green 0%.
        giveCells("green", "red");
        frame();
        assertEquals("50%", percent("red"));
        assertEquals("0%", percent("green"));
        // A colour without cells gets no free ball from spawnBall, while red still gets one at
        // index 0.
        table().spawnBall("green", 5L);
        assertEquals(-1, table().findFreeBallIndex("green"));
        table().spawnBall("red", 5L);
        assertEquals(0, table().findFreeBallIndex("red"));
        // Losing a colour that is not the favourite does not pause the match.
        assertFalse(screen.isPaused());
    }

    @Test
    public void ballLabelsShortenTheScoreWithALetter() {
        startQuietMatch();
        // Labels keep the whole leading part of the score: 1234567 shows "1M", and Long.MAX_VALUE,
        // about 9.2 times 10^18, shows "9E".
        long[] scores = {999, 1000, 1234567, 1000000000L, 1000000000000L, 1000000000000000L, Long.MAX_VALUE};
        String[] texts = {"999", "1K", "1M", "1G", "1T", "1P", "9E"};
        for (int i = 0; i < scores.length; i++) {
            table().spawnBall("red", scores[i]);
            // A frame after each spawn lets the new ball's label be drawn.
            frame();
            assertTrue(texts[i], shown(texts[i]));
        }
        Piece ball = balls("red").get(0);
        ball.setScore(5);
        // updateLevel reports true after the score change and false on a second call with nothing
        // new.
        assertTrue(ball.updateLevel());
        assertFalse(ball.updateLevel());
    }

    @Test
    public void favouriteLosingPausesThenContinueResumes() {
        startQuietMatch();
        // The favourite, blue, loses all its cells, which shows the message and pauses the match.
        giveCells("blue", "red");
        frame();
        assertTrue(shown("Your favorite color lost."));
        assertTrue(screen.isPaused());
        // The Continue button shows up only after a delay, so frames run until it appears.
        frameUntil(() -> button("Continue", 0) != null, 10000);
        assertTrue(shown("Your favorite color lost.\nDo you want to continue simulation?"));
        // Continue resumes the match and removes the question.
        click("Continue");
        assertFalse(screen.isPaused());
        assertFalse(shown("Your favorite color lost.\nDo you want to continue simulation?"));
    }

    @Test
    public void lastColourWinsAndMainMenuLeadsToANewMatch() {
        startQuietMatch();
        // The texture is kept to check later that going back to the menu disposed it.
        Texture ballTexture = launched("red", 5).getSprite().getTexture();
        for (String color : new String[] {"blue", "yellow", "green"}) {
            giveCells(color, "red");
        }
        frame();
        assertTrue(shown("Red wins!"));
        frameUntil(() -> button("Main Menu", 0) != null, 10000);
        click("Main Menu");
        frame();
        assertTrue(shown("Marble Race and Territory War"));
        // A handle of 0 means the ball texture was disposed.
        assertEquals(0, ballTexture.getTextureObjectHandle());
        // A second match must start and finish its countdown after the first one ends.
        startMatch("green");
        table().countdownSeconds = 0;
        frameUntil(() -> table().countdownFinished, 5000);
    }

    @Test
    public void touchAfterTheCountdownOffersRunOut() {
        launch();
        startMatch("blue");
        table().countdownSeconds = 1;
        frame();
        // A touch during the countdown does not offer Run Out.
        screen.touchDown(0, 0, 0, 0);
        assertFalse(shown("Run Out"));
        frameUntil(() -> table().countdownFinished, 5000);
        table().spawnBall("red", 5L);
        assertTrue(table().findFreeBallIndex("red") >= 0);
        // After the countdown, a touch offers Run Out. Clicking it leaves red with no free ball,
        // and a later spawn gives none either.
        screen.touchDown(0, 0, 0, 0);
        click("Run Out");
        frame();
        assertEquals(-1, table().findFreeBallIndex("red"));
        table().spawnBall("red", 5L);
        assertEquals(-1, table().findFreeBallIndex("red"));
    }
}
