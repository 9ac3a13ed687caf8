/*
 * Runs headless checks on several entity rules. They cover how FloatingText formats its value or
 * an override, how ProgressCounter computes its percent, how TileGrid snaps tiles to its cell
 * size, that PhysicsActor keeps its velocity across a texture reload, and that QualityConfig
 * switches values when the HD flag changes.
 */
package app.entity;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;
import game.DesktopPrefsStore;
import game.GameScreen;
import game.HeadlessGameTest;
import java.util.Locale;
import org.junit.Test;
import styles.Font;

public class EntityRulesTest extends HeadlessGameTest {

    private static String text(FloatingText field) {
        return field.getLabel().getText().toString();
    }

    @Test
    public void floatingTextShowsSignAndValueOrItsOverride() {
        Font font = launch().getFontStyle("24");
        Locale locale = Locale.getDefault();
        // US locale makes decimals print with a point, as in "x1.1". The finally block restores
        // the default for other tests.
        Locale.setDefault(Locale.US);
        try {
            FloatingText times = new FloatingText(true, 10, 20, 100, font, 2f, 1f, true);
            assertEquals("x2", text(times));
            // increment adds the step 1f, taking 2 to 3.
            times.increment();
            assertEquals("x3", text(times));
            // The centre is 60: the x of 10 plus half of the 100 passed.
            assertEquals(60f, times.getLabel().getX() + times.getLabel().getWidth() / 2, 1f);
            // With the last flag true, whole numbers are shown, so 2.9 becomes "+2"; false is the
            // "+" rather than "x" prefix.
            assertEquals("+2", text(new FloatingText(false, 0, 0, 50, font, 2.9f, 1f, true)));
            FloatingText fraction = new FloatingText(true, 0, 0, 50, font, 1f, 0.1f, false);
            // With the last flag false, one decimal is kept: 1 plus the step 0.1 shows "x1.1".
            fraction.increment();
            assertEquals("x1.1", text(fraction));
            fraction.setOverrideText("Release");
            assertEquals("Release", text(fraction));
            // Clearing the override with null falls back to the formatted value.
            fraction.setOverrideText(null);
            assertEquals("x1.1", text(fraction));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void progressCounterTruncatesItsPercentOnlyWhenAsked() {
        ProgressCounter counter = new ProgressCounter();
        counter.increment();
        counter.increment();
        // The percent stays 0 until updatePercent is called.
        assertEquals(0, counter.getPercent());
        counter.updatePercent(3);
        // 2 of 3 is 66.67 percent, truncated to 66.
        assertEquals(66, counter.getPercent());
        counter.reset();
        assertEquals(0, counter.getCount());
        assertEquals(0, counter.getPercent());
    }

    @Test
    public void tileGridSnapsTheBallToTheCellGrid() {
        TileGrid grid = new TileGrid(new TextureSprite("textures/ld/tw2/ball_e_red.png"), 16);
        // With cell size 16, a first offset of 10 gives tile x values 0, 16, 32, 48 and map x
        // values of -10 plus 16 per column. The second offset of 4 gives y 0 and map y -4.
        grid.layout(10, 4);
        assertEquals(4, grid.tiles.size());
        for (int column = 0; column < 4; column++) {
            assertEquals(4, grid.tiles.get(column).size());
            Tile first = grid.tiles.get(column).get(0);
            assertEquals(16 * column, first.getX());
            assertEquals(-10 + 16 * column, first.getMapX());
            assertEquals(0, first.getY());
            assertEquals(-4, first.getMapY());
        }
        assertEquals(48, grid.tiles.get(3).get(3).getY());
        // 40 lies 8 past the cell line at 32, so the first tile sits at 32 with map x -8. The grid
        // still has 4 columns, so relaying does not add any.
        grid.layout(40, 40);
        assertEquals(4, grid.tiles.size());
        assertEquals(32, grid.tiles.get(0).get(0).getX());
        assertEquals(-8, grid.tiles.get(0).get(0).getMapX());
    }

    @Test
    public void boxKeepsItsVelocityAcrossATextureReload() {
        TextureSprite rivet = new TextureSprite("textures/ld/rivet15.png");
        PhysicsActor box = new PhysicsActor(null, rivet.getTexture(), 16, 16, BodyType.DynamicBody, false, false, 0.4f, 8f);
        World world = new World(new Vector2(0, 0), true);
        box.setWorld(world);
        box.getBody().setLinearVelocity(3, 0);
        // The body's motion must survive the reload, so the velocity of 3 along x is checked
        // afterwards.
        box.reloadTexture(rivet.getTexture());
        assertEquals(3f, box.getBody().getLinearVelocity().x, 0.001f);
        // The Box2D world holds native memory, so it is disposed explicitly.
        world.dispose();
    }

    @Test
    public void qualityConfigFollowsTheQualityAtEachLookup() {
        GameScreen game = new GameScreen(new DesktopPrefsStore(PREFS));
        // The config keeps the screen and reads its quality on each lookup, so setHd below changes
        // the results without a new config.
        QualityConfig config = new QualityConfig(game);
        assertEquals(32, config.getInt("pgl_width"));
        assertEquals("textures/ld/", config.getString("texturepath"));
        assertEquals(2f, config.getFloatArray("verticesofpoollimiter")[0], 0f);
        game.setHd(true);
        assertEquals(64, config.getInt("pgl_width"));
        assertEquals(1056, config.getInt("world_height"));
        assertEquals("textures/hd/", config.getString("texturepath"));
        assertEquals(3f, config.getFloatArray("verticesofpoollimiter")[0], 0f);
        // An unknown key gives null from getString, while getInt throws NullPointerException.
        assertNull(config.getString("no_such_key"));
        assertThrows(NullPointerException.class, () -> config.getInt("no_such_key"));
    }
}
