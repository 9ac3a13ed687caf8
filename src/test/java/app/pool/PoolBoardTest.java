package app.pool;

import static org.junit.Assert.*;

import app.entity.PhysicsActor;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import game.HeadlessGameTest;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The side boards. A board's field labels follow its score and percent labels on the stage: 0-2
 * the adding row, 3-5 the multiplying row, then the bottom row's left field, Release and, with
 * "Add ball", the "+ " field. A ball is put on a field by moving its body under the label.
 */
public class PoolBoardTest extends HeadlessGameTest {

    private void startQuietMatch(String color) {
        startMatch(color);
        table().countdownSeconds = 600;
    }

    private List<Body> balls() {
        Array<Body> bodies = new Array<Body>();
        poolWorld().getBodies(bodies);
        List<Body> balls = new ArrayList<Body>();
        for (Body body : bodies) {
            if (body.getType() == BodyType.DynamicBody) {
                balls.add(body);
            }
        }
        return balls;
    }

    /** One frame, in which only this board (the only one made ready) lets a ball in. */
    private Body spawn() {
        assertEquals(0, balls().size());
        frame();
        assertEquals(1, balls().size());
        return balls().get(0);
    }

    private Label field(PoolBoard board, int index) {
        Array<Actor> actors = stage().getActors();
        return (Label) actors.get(actors.indexOf(board.scoreLabel, true) + 2 + index);
    }

    private void hit(PoolBoard board, Body ball, int index) {
        Label label = field(board, index);
        float scale = prefs().getFloat("scale");
        ball.setTransform((label.getX() + label.getWidth() / 2) / scale, (label.getY() + 1) / scale, 0);
        board.resolveCollisions();
    }

    private String score(PoolBoard board) {
        return board.scoreLabel.getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void qualityAndModeAreStoredAndShapeTheBoards() throws ReflectiveOperationException {
        launch();
        click("HD");
        click("Split ball");
        click("Add ball");
        assertTrue(prefs().getBoolean("hd"));
        assertFalse(prefs().getBoolean("ballsplit"));
        assertTrue(prefs().getBoolean("extraball"));
        startQuietMatch("blue");
        assertEquals(1640, screen.worldWidth);
        PoolBoard board = board("blue");
        assertEquals("+ ", field(board, 8).getText().toString());
        board.setReady(false);
        for (int i = 0; i < 5; i++) {
            frame();
        }
        assertEquals(3, balls().size());
        hit(board, balls().get(0), 8);
        for (int i = 0; i < 5; i++) {
            frame();
        }
        assertEquals(4, balls().size());
        // The white ball after the "+ " field is drawn at scale 1, so its sprite bounds are
        // pixels that a ball's position in units can reach; it has no label and is no field.
        Field rows = PoolBoard.class.getDeclaredField("rowSprites");
        rows.setAccessible(true);
        PhysicsActor whiteBall = ((List<List<PhysicsActor>>) rows.get(board)).get(2).get(3);
        balls().get(0).setTransform(whiteBall.getScaledX() + 1, field(board, 8).getY() - 1, 0);
        board.resolveCollisions();
        assertEquals(4, balls().size());

        launch();
        click("LD");
        click("Split ball");
        assertFalse(prefs().getBoolean("hd"));
        assertTrue(prefs().getBoolean("ballsplit"));
        assertFalse(prefs().getBoolean("extraball"));
        startQuietMatch("blue");
        assertEquals(820, screen.worldWidth);
        assertFalse(shown("+ "));
        board("blue").setReady(false);
        for (int i = 0; i < 6; i++) {
            frame();
        }
        assertEquals(4, balls().size());
    }

    @Test
    public void gatesAddMultiplyCapAndRelease() {
        launch();
        startQuietMatch("blue");
        PoolBoard board = board("blue");
        board.setReady(false);
        Body ball = spawn();
        hit(board, ball, 0);
        hit(board, ball, 3);
        hit(board, ball, 6);
        assertEquals("2", score(board));
        ball = spawn();
        hit(board, ball, 0);
        hit(board, ball, 3);
        assertEquals("8", score(board));
        assertEquals(0, table().findFreeBallIndex("blue"));
        hit(board, ball, 7);
        assertEquals(-1, table().findFreeBallIndex("blue"));
        assertEquals("0", score(board));

        prefs().putBoolean("bubblemaxsize", true);
        for (int i = 0; i < 4; i++) {
            ball = spawn();
            hit(board, ball, 0);
            hit(board, ball, 3);
            hit(board, ball, 6);
        }
        assertEquals("1000", score(board));
    }
}
