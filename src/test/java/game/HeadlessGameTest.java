package game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import app.pool.Match;
import app.pool.PoolBoard;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the real GameScreen over a DesktopPrefsStore as DesktopLauncher joins them: create() once, then
 * render() every frame. The headless application's own loop is switched off (updatesPerSecond -1), so
 * frames and the runnables that libGDX's Timer posts all run on the test thread, one after the
 * other. Gdx.gl is a Mockito mock of GL20 whose shader and program status report success, and
 * whose textures get handle 1, so a disposed texture shows handle 0.
 * Headless Gdx.graphics reports a 0x0 window; the ExtendViewport keeps its minimum world size then.
 */
public abstract class HeadlessGameTest {
    protected static final String PREFS = "marble-territory-test";
    private static HeadlessApplication app;
    protected GameScreen screen;

    @BeforeClass
    public static void startHeadless() {
        if (app != null) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        org.mockito.stubbing.Answer<Void> status = call -> {
            int query = call.getArgument(1);
            boolean ok = query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS;
            ((IntBuffer) call.getArgument(2)).put(0, ok ? 1 : 0);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
    }

    @Before
    public void clearPrefs() {
        Timer.instance().clear();
        app.executeRunnables();
        Gdx.app.getPreferences(PREFS).clear();
    }

    /** A program start over the test preferences: create(), then frames until the first screen is up. */
    protected GameScreen launch() {
        screen = new GameScreen(new DesktopPrefsStore(PREFS));
        screen.create();
        frameUntil(() -> screen.stage != null, 20000);
        return screen;
    }

    protected void frame() {
        app.executeRunnables();
        screen.render();
    }

    protected void frameUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no frame reached the expected state in " + millis + " ms");
            }
            frame();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks the favourite colour's button and runs frames until the boards and worlds exist. */
    protected void startMatch(String color) {
        click(color);
        frameUntil(() -> !screen.pools.isEmpty(), 20000);
    }

    protected Stage stage() {
        return screen.stage;
    }

    protected Match table() {
        return screen.table;
    }

    protected PoolBoard board(String color) {
        return screen.pools.get(color);
    }

    protected World poolWorld() {
        return screen.world;
    }

    protected World tableWorld() {
        return screen.staticWorld;
    }

    protected PrefsStore prefs() {
        return screen.prefs;
    }

    private static String text(Actor actor) {
        if (actor instanceof TextButton) {
            return ((TextButton) actor).getText().toString();
        }
        return actor instanceof Label ? ((Label) actor).getText().toString() : null;
    }

    /** Whether a label or button with this text is on the stage. */
    protected boolean shown(String text) {
        for (Actor actor : stage().getActors()) {
            if (text.equals(text(actor))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The button with this text, or the tick box whose label has it (CheckBoxWidget puts its box
     * on the stage right before its label). nth counts from 0 in stage order.
     */
    protected Button button(String text, int nth) {
        Array<Actor> actors = stage().getActors();
        for (int i = 0; i < actors.size; i++) {
            Actor actor = actors.get(i);
            Actor box = actor instanceof TextButton ? actor : i > 0 && actor instanceof Label ? actors.get(i - 1) : null;
            if (box instanceof Button && text.equals(text(actor)) && nth-- == 0) {
                return (Button) box;
            }
        }
        return null;
    }

    /** A click as the button's own ClickListener makes it: the checked state flips and a ChangeEvent fires. */
    protected void click(String text) {
        clickNth(text, 0);
    }

    protected void clickNth(String text, int nth) {
        Button button = button(text, nth);
        assertNotNull("no button " + text + " on the stage", button);
        button.toggle();
    }

    /** The button placed step actors after (or before) the one with this text: an OptionSelector's arrows flank its value. */
    protected Button beside(String text, int step) {
        Array<Actor> actors = stage().getActors();
        for (int i = 0; i < actors.size; i++) {
            if (text.equals(text(actors.get(i)))) {
                return (Button) actors.get(i + step);
            }
        }
        fail("no " + text + " on the stage");
        return null;
    }
}
