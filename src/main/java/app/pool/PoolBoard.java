/*
 * Builds and runs a single ball board on a Box2D World: a frame of walls, five rows of rivets that
 * slide back and forth, pool dividers, and three rows of labelled fields, all placed from
 * originX/originY, the texture sizes in the shared sprite map and QualityConfig offsets. The
 * constructor lays everything out through buildBoard, and setWorld then hands the static bodies to
 * the world. Each update spawns dynamic balls while ready is false and the cap allows, syncs drawn
 * positions to bodies, shifts the rivet rows on every third unpaused call and applies any pending
 * sleep or wake. resolveCollisions is driven separately: it turns a counted hit of a ball on a
 * field into a new running score, reported to Game through spawnBall, paid out through launchBall
 * on the Release field, or turned into a higher ball cap on EB's "+ " field.
 */
package app.pool;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.entity.BooleanHolder;
import app.entity.FloatingText;
import app.entity.PhysicsActor;
import app.entity.QualityConfig;
import app.entity.TextureSprite;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import styles.Font;
import game.Game;
import com.badlogic.gdx.graphics.Color;

public class PoolBoard {

    /**
     * Built from game in the constructor and read through getInt for every layout offset, width
     * and spawn range used below.
     */
    QualityConfig config;
    SpriteBatch batch;
    /**
     * Captured once from game.getScore() in the constructor, so later changes to the game's score
     * are not seen here. It is only used as the upper clamp on score while the game boolean
     * bubblemaxsize is true.
     */
    private Long maxScore;
    /**
     * The running score, changed only by counted field hits in resolveCollisions. A paid-out
     * Release hit resets it to 0, and scoreLabel shows it after every acting hit.
     */
    private long score = 0;
    /**
     * Passed unchanged as the first argument of both game.spawnBall and game.launchBall.
     */
    private String saveKey;
    /**
     * Holds the most recent text measurement. The score redraw and setPercentText both overwrite
     * it, so its width matches only the text measured by the call that set it.
     */
    GlyphLayout scoreMeasure;
    Stage stage;
    /**
     * Shows score; it is created empty in buildBoard and re-centred over the bottom bar each time
     * an acting hit redraws it.
     */
    Label scoreLabel;
    Label percentLabel;
    /**
     * Source of the random part of each spawned ball's x in update.
     */
    Random random;
    /**
     * Shared texture map supplied by the caller, keyed by name. Every coordinate comes from the
     * widths and heights of these textures, so every key read in buildBoard and update must be
     * present: a missing key gives null from get, and the getTexture() call on it throws.
     */
    private Map<String, TextureSprite> sprites = new HashMap<>();
    /**
     * Five rows of five static rivets. Element 0 of each row is its leftmost rivet, and its x
     * decides in updateRows when the whole row turns around.
     */
    private ArrayList<ArrayList<PhysicsActor>> ballRows = new ArrayList<>();
    /**
     * Static dividers in three rows: two in each of the first two rows and one in the bottom row,
     * or two there in EB mode.
     */
    private ArrayList<ArrayList<PhysicsActor>> poolRows = new ArrayList<>();
    /**
     * The four frame pieces, keyed by name. Only their values are iterated, so the keys serve for
     * lookup alone.
     */
    private Map<String, PhysicsActor> limiterSprites = new HashMap<>();
    private Map<String, PhysicsActor> checkmarkSprites = new HashMap<>();
    /**
     * Field sprites per row. rowLabels.get(y).get(x) labels rowSprites.get(y).get(x), and
     * resolveCollisions reads both with the same indices, so the two lists must be built in step.
     */
    private ArrayList<ArrayList<PhysicsActor>> rowSprites = new ArrayList<>();
    private ArrayList<ArrayList<FloatingText>> rowLabels = new ArrayList<>();
    /**
     * Dynamic balls in flight, in spawn order. A ball leaves this list only when it acts in the
     * last field row.
     */
    private ArrayList<PhysicsActor> flyingBalls = new ArrayList<>();
    /**
     * One direction per rivet row, true meaning moveRight. computeBounds fills it and updateRows
     * reads it with the same index as ballRows.
     */
    private ArrayList<BooleanHolder> rowFlags = new ArrayList<BooleanHolder>();
    /**
     * Every piece is laid out from this origin plus texture sizes and config offsets. Changing it
     * after construction moves nothing until buildBoard runs again.
     */
    private int originX = 0;
    private int originY = 0;
    Game game;
    /**
     * Spawning and Release payouts both need this to be false. The caller sets it through
     * setReady.
     */
    private Boolean ready = true;
    private Font fontProvider;
    ShapeRenderer shapeRenderer;
    private int spareCounter = 0;
    /**
     * Cap on balls in flight, checked by canSpawn. It starts at 4, EB mode lowers it to 3, and
     * each counted "+ " hit raises it by one up to maxBallsLimit.
     */
    private int maxBalls = 4;
    /**
     * Counts canSpawn refusals made because the cap was reached. Refusals while ready is true are
     * not counted.
     */
    private int missCount = 0;
    private int maxBallsLimit = 50;
    /**
     * Fixed at construction. When false, update leaves the checkmark sprite unsynced.
     */
    private Boolean showCheckmarks = true;
    /**
     * A one-shot request consumed by the next update, which then sleeps or wakes the balls
     * according to the pause state at that moment.
     */
    private Boolean pendingAction = false;
    private int unusedCounter = 0;
    /**
     * Null until setWorld. Unpaused updates and resolveCollisions call world.destroyBody, so
     * setWorld has to run before either acts.
     */
    World world;
    /**
     * Turn-around bounds for the x of each rivet row's first rivet, both set by computeBounds.
     */
    private int leftLimitX = 0;
    private int rightLimitX = 0;
    /**
     * advanceTick reports true once tickCount exceeds this, so with 1 it reports true on every
     * third call.
     */
    private int tickLimit = 1;
    private int tickCount = 0;

    /**
     * Every collaborator is stored before buildBoard runs, because buildBoard reads sprites,
     * config, batch, stage, fontProvider and the origin. The world is not known yet, so the bodies
     * built here receive it later through setWorld.
     */
    public PoolBoard(Game game, String saveKey, SpriteBatch batch, Stage stage, ShapeRenderer shapeRenderer, Map<String, TextureSprite> sprites, Font fontProvider, int x, int y, Boolean showCheckmarks) {
        this.game = game;
        this.config = new QualityConfig(game);
        this.saveKey = saveKey;
        this.batch = batch;
        this.stage = stage;
        this.fontProvider = fontProvider;
        this.originX = x;
        this.originY = y;
        this.shapeRenderer = shapeRenderer;
        this.sprites = sprites;
        this.random = new Random();
        this.showCheckmarks = showCheckmarks;
        this.maxScore = this.game.getScore();
        // EB is checked only when BS is false, so with both modes on the cap stays at 4. With
        // neither on, the default of 4 also stays.
        if (this.game.isBsMode().equals(true)) {
            this.maxBalls = 4;
        } else if (this.game.isEbMode() == true) {
            this.maxBalls = 3;
        }
        buildBoard();
    }

    /**
     * Returns true only while ready is false and fewer than maxBalls balls are in flight. Example:
     * with maxBalls 3 and three balls flying, it returns false and missCount goes up by one. With
     * ready true, it returns false at once and counts nothing.
     */
    public Boolean canSpawn() {
        if (this.ready.equals(false)) {
            if (this.flyingBalls.size() < this.maxBalls) {
                return true;
            } else {
                this.missCount += 1;
                return false;
            }
        }
        return false;

    }

    /**
     * Counts calls and reports true when the count has passed tickLimit, then restarts. With
     * tickLimit 1, the first call sees 0 and the second sees 1, both returning false while
     * counting up. The third sees 2, which is above 1, so it resets to 0 and returns true.
     */
    public Boolean advanceTick() {
        if (this.tickCount > this.tickLimit) {
            this.tickCount = 0;
            return true;
        }
        this.tickCount += 1;
        return false;
    }

    /**
     * Tests every field against every ball in flight on each call. The row index y doubles as the
     * depth passed to raiseDepth. Only sprites with a label are fields: EB's white ball, last in
     * the bottom row, has none and is passed over.
     */
    public void resolveCollisions() {
        // Rows are visited in build order. Row 2 is the last and bottom row, which holds Release
        // and, in EB mode, "+ ".
        for (int y = 0; y < this.rowSprites.size(); y++) {
            for (int x = 0; x < this.rowLabels.get(y).size(); x++) {
                // Every ball is tested against every labelled field on each call, so a ball inside
                // two fields at once is tested for both.
                for (int i = 0; i < this.flyingBalls.size(); i++) {
                    if (this.rowSprites.get(y).get(x).containsPoint(this.flyingBalls.get(i).getBodyPosition())) {

                        // A hit acts only when raiseDepth(y) returns true for this ball. Otherwise
                        // the ball sits inside the field and nothing changes, not even the label
                        // redraw below.
                        if (this.flyingBalls.get(i).raiseDepth(y).equals(true)) {
                            // The right field of the bottom row pays out. launchBall is called
                            // with saveKey and the running score drops to 0, but only when the
                            // score is above 0 and ready is false. Otherwise the hit does nothing
                            // to the score, though the label below is still redrawn.
                            if (this.rowLabels.get(y).get(x).getOverrideText() == "Release") {
                                if (this.score > 0 && this.ready.equals(false)) {
                                    this.game.launchBall(saveKey);
                                    this.score = 0;
                                }
                            } else if (this.rowLabels.get(y).get(x).getOverrideText() == "+ ") {
                                // "+ " raises the ball cap by one and leaves the score alone. At
                                // maxBallsLimit it stops: 49 becomes 50, and a later hit leaves
                                // 50.
                                if (this.maxBalls < this.maxBallsLimit) {
                                    this.maxBalls += 1;
                                }
                            } else {
                                // Any other field changes the score by its label's value,
                                // multiplying when getMultiplicative is true and adding otherwise.
                                // The cast to long drops any fraction the value brings: 7 × 1.5 =
                                // 10.5 becomes 10, and 7 + 2.5 = 9.5 becomes 9.
                                if (this.rowLabels.get(y).get(x).getMultiplicative()) {
                                    this.score = (long) (this.score * this.rowLabels.get(y).get(x).getValue());
                                } else {
                                    this.score = (long) (this.score + this.rowLabels.get(y).get(x).getValue());
                                }
                                // While the game boolean bubblemaxsize is true, the new score is
                                // clamped to maxScore. For example, maxScore 500 and a computed
                                // 640 give 500. While it is false, nothing clamps the score.
                                if (this.game.getBoolean("bubblemaxsize").equals(true)) {
                                    if (this.maxScore < this.score) {
                                        this.score = this.maxScore;
                                    }
                                }
                                // The game receives every scored hit with the new, possibly
                                // clamped, score. Release and "+ " hits never reach this call.
                                this.game.spawnBall(saveKey, this.score);
                                // increment and refreshText run after getValue was read above, so
                                // this hit used the label's state from before the increment.
                                this.rowLabels.get(y).get(x).increment();
                                this.rowLabels.get(y).get(x).refreshText();
                            }
                            // Runs for every acting hit, including Release and "+ ". It
                            // re-measures the score text and sets the label x to originX plus half
                            // of (the width of limiter_up_down_144 minus width of the measurement). The y is
                            // originY + 5.
                            this.scoreMeasure = new GlyphLayout(this.fontProvider.getFont(), String.valueOf(this.score));
                            this.scoreLabel.setText(String.valueOf(this.score));
                            scoreLabel.setPosition(this.originX + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - this.scoreMeasure.width) / 2.0F, this.originY + 5);
                            this.scoreLabel.setWrap(false);
                            // pack() sizes the label to the preferred size of its new text after
                            // setText and setWrap.
                            this.scoreLabel.pack();
                            // a ball that reaches the last row leaves the board
                            if (y >= this.rowSprites.size() - 1) {
                                // Scoring above runs first, so a ball landing in a bottom field is
                                // counted before its body goes to world.destroyBody and it is dropped from
                                // flyingBalls.
                                this.world.destroyBody(this.flyingBalls.get(i).getBody());
                                this.flyingBalls.remove(i);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Disposes every texture in the shared sprite map, not only those this board uses.
     */
    public void updateSprites() {
        // After this, none of these textures can be drawn again by anything that holds the same
        // map, this board included.
        for (TextureSprite sp : this.sprites.values()) {
            sp.getTexture().dispose();
        }
    }

    /**
     * Per-frame step: spawn if allowed, sync every drawn piece to its body, shift rivet rows, then
     * apply a pending sleep or wake. Field hits are not resolved here; resolveCollisions has to be
     * called on its own.
     */
    public void update() {
        // canSpawn is called once per unpaused update, so at most one ball is added per call, and
        // each refusal at the cap adds one miss.
        if (game.isPaused().equals(false)) {
            if (this.canSpawn().equals(true)) {
                // Spawn x = originX + wall width + random offset + fixed offset, with
                // Random.nextInt(n) giving 0 to n-1. A wall of 16, smpoz_rnd_x 40 and smpoz_add_x
                // 10 place the ball between originX + 26 and originX + 65. BS reads the _bs
                // variants of both keys, while the spawn y is the same in both branches. nextInt
                // throws if the configured bound is not positive.
                if (this.game.isBsMode().equals(true)) {
                    this.flyingBalls.add(
                            new PhysicsActor(batch,
                                    this.sprites.get("texture_whiteball").getTexture(),
                                    this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                            + this.random.nextInt(config.getInt("smpoz_bs_rnd_x")) + config.getInt("smpoz_bs_add_x"),
                                    this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight() + config.getInt("smpoz_y"),
                                    BodyType.DynamicBody, true, true, 0.4f, this.game.getFloat("scale")));
                } else {
                    this.flyingBalls.add(
                            new PhysicsActor(batch, this.sprites.get("texture_whiteball").getTexture(),
                                    this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                            + this.random.nextInt(config.getInt("smpoz_rnd_x")) + config.getInt("smpoz_add_x"),
                                    this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight() + config.getInt("smpoz_y"),
                                    BodyType.DynamicBody, true, true, 0.4f, this.game.getFloat("scale")));
                }
                // The new ball is last in flyingBalls, so it is handed the world right after being
                // added. Its constructor call takes no world.
                this.flyingBalls.get(this.flyingBalls.size() - 1).setWorld(this.world);

            }
        }

        //BALLROWS SPRITES
        for (int y = 0; y < this.ballRows.size(); y++) {
            for (int x = 0; x < this.ballRows.get(y).size(); x++) {
                this.ballRows.get(y).get(x).updatePosition();
            }
        }

        // *ROWSPRITE update
        for (int y = 0; y < this.rowSprites.size(); y++) {
            for (int x = 0; x < this.rowSprites.get(y).size(); x++) {
                rowSprites.get(y).get(x).updatePosition();
            }
        }

        //** POOL ROWS UPDATE
        for (int y = 0; y < this.poolRows.size(); y++) {
            for (int x = 0; x < this.poolRows.get(y).size(); x++) {
                this.poolRows.get(y).get(x).updatePosition();
            }
        }

        // *LIMITER update
        for (PhysicsActor actor : this.limiterSprites.values()) {
            actor.updatePosition();
        }
        //*flying ballupdate
        for (PhysicsActor actor : this.flyingBalls) {
            actor.updatePosition();
        }
        // The checkmark is synced only when the board was built with showCheckmarks true.
        if (this.showCheckmarks.equals(true)) {
            for (PhysicsActor actor : this.checkmarkSprites.values()) {
                actor.updatePosition();
            }
        }

        // Rivet rows move only when unpaused, and then only on the calls where advanceTick reports
        // true.
        if (this.game.isPaused().equals(false)) {
            updateRows();
        }
        // The request is cleared before it is acted on, so one setPendingAction(true) gives
        // exactly one sleep or wake. Which one depends on the pause state at this call, not at the
        // time of the request.
        if (this.pendingAction.equals(true)) {
            this.pendingAction = false;
            if (this.game.isPaused().equals(true)) {
                sleepBalls();
            } else {
                wakeBalls();
            }
        }

    }

    /**
     * Lays out every board piece from the origin, texture sizes and config, then creates the
     * labels and the row bounds. Each group list is cleared before it is refilled, and none of the
     * bodies made here gets the world; that happens in setWorld. ballRows must be filled before
     * computeBounds runs near the end, since it reads each row's first rivet.
     */
    public void buildBoard() {
        // Rows go in with y keys sieve_y_5 down to sieve_y_1, so row 0 uses sieve_y_5 and row 4
        // uses sieve_y_1.
        this.ballRows.clear();
        //*** FIRST ROW
        this.ballRows.add(new ArrayList<PhysicsActor>());
        // Rivet rows 0, 2 and 4 start at the left inset and step right. The step is (width of
        // limiter_up_down_144 - 32 + width of texture_rivet15) / 5. For example, widths of 152
        // and 15 give a step of 135 / 5 = 27, placing rivets at inset + 0, 27, 54, 81 and 108.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("sieve_y_5"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        // Texture.getWidth() returns an int, so the step is integer division, and the later /5*2,
        // /5*3 and /5*4 multiply the truncated step. Widths 144 and 15 give 127 / 5 = 25, so
        // rivets sit at inset + 0, 25, 50, 75 and 100, losing the remainder of 2.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5,
                        this.originY + config.getInt("sieve_y_5"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 2,
                        this.originY + config.getInt("sieve_y_5"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 3,
                        this.originY + config.getInt("sieve_y_5"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        // The fifth rivet sits four steps right of the left inset, the same distance the odd rows'
        // first rivet sits left of the right inset.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 4,
                        this.originY + config.getInt("sieve_y_5"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        //**S SECOND ROW
        this.ballRows.add(new ArrayList<PhysicsActor>());
        // Rows 1 and 3 mirror the even rows from the right inset: originX + width(144) - width(16x256) -
        // step * k, with k running from 4 down to 0. Their first rivet therefore sits four steps
        // left of the right inset, which is the value computeBounds uses for rightLimitX.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 4,
                        this.originY + config.getInt("sieve_y_4"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        // In the odd rows, element 0 is still the leftmost rivet (k = 4), which is the one
        // computeBounds and updateRows compare against the bounds.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 3,
                        this.originY + config.getInt("sieve_y_4"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 2,
                        this.originY + config.getInt("sieve_y_4"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5,
                        this.originY + config.getInt("sieve_y_4"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        // With k = 0 the last rivet sits exactly at the right inset, originX + width(144) -
        // width(16x256).
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("sieve_y_4"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        //***  ** THIRD ROW
        this.ballRows.add(new ArrayList<PhysicsActor>());
        // The third row repeats the first row's x layout at sieve_y_3.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("sieve_y_3"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5,
                        this.originY + config.getInt("sieve_y_3"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 2,
                        this.originY + config.getInt("sieve_y_3"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 3,
                        this.originY + config.getInt("sieve_y_3"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 4,
                        this.originY + config.getInt("sieve_y_3"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        //***  ** FOURTH ROW
        this.ballRows.add(new ArrayList<PhysicsActor>());
        // The fourth row repeats the second row's mirrored layout at sieve_y_2.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 4,
                        this.originY + config.getInt("sieve_y_2"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 3,
                        this.originY + config.getInt("sieve_y_2"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 2,
                        this.originY + config.getInt("sieve_y_2"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                - (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5,
                        this.originY + config.getInt("sieve_y_2"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("limiter_up_down_144").getTexture().getWidth()
                                - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("sieve_y_2"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        //***  ** FIFTH ROW
        this.ballRows.add(new ArrayList<PhysicsActor>());
        // The fifth row repeats the even-row layout at sieve_y_1, so rows 0, 2 and 4 start at the
        // left inset and rows 1 and 3 at four steps left of the right inset.
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("sieve_y_1"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5,
                        this.originY + config.getInt("sieve_y_1"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 2,
                        this.originY + config.getInt("sieve_y_1"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 3,
                        this.originY + config.getInt("sieve_y_1"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));
        this.ballRows.get(this.ballRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_rivet15").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 4,
                        this.originY + config.getInt("sieve_y_1"),
                        BodyType.StaticBody, true, true, 0.4f, this.game.getFloat("scale")));

        //** POOL ROWS CREATION
        this.poolRows.clear();
        //** FIRST ROW
        this.poolRows.add(new ArrayList<PhysicsActor>());
        // Pool limiters multiply their whole position by scale. The x is moved left by half the width
        // of texture_poollimitersimple from the point set by limiter_x_poz_1. Row sprites below
        // instead divide by scale in setPosition.
        this.poolRows.get(this.poolRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_poollimitersimple").getTexture(),
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()
                                + config.getInt("limiter_x_poz_1")
                                - (this.sprites.get("texture_poollimitersimple").getTexture().getWidth() / 2)) * this.game.getFloat("scale"),

                        (this.originY + config.getInt("limiter_y_poz_1")) * this.game.getFloat("scale"),
                        BodyType.StaticBody, false, true, 0.4f, this.game.getFloat("scale")));
        // Each pool limiter takes its outline from the texture entry's vertices and is refreshed
        // with updateVertices(0) right after creation. The same pair of calls follows every
        // limiter below.
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).setVertices(this.sprites.get("texture_poollimitersimple").getVertices());
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).updateVertices(0);
        // This is the same as the first limiter but at limiter_x_poz_2. The extra parentheses
        // leave the sum unchanged.
        this.poolRows.get(this.poolRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_poollimitersimple").getTexture(),
                        (this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("limiter_x_poz_2") - (this.sprites.get("texture_poollimitersimple").getTexture().getWidth() / 2))) * this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_1")) * this.game.getFloat("scale"),
                        BodyType.StaticBody, false, true, 0.4f, this.game.getFloat("scale")));
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).setVertices(this.sprites.get("texture_poollimitersimple").getVertices());
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).updateVertices(0);
        //** SECOND ROW
        this.poolRows.add(new ArrayList<PhysicsActor>());
        // The second pool row reuses both x keys at limiter_y_poz_2, the same y the second field
        // row uses.
        this.poolRows.get(this.poolRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_poollimitersimple").getTexture(),
                        (this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("limiter_x_poz_1") - (this.sprites.get("texture_poollimitersimple").getTexture().getWidth() / 2))) * this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_2")) * this.game.getFloat("scale"),
                        BodyType.StaticBody, false, true, 0.4f, this.game.getFloat("scale")));
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).setVertices(this.sprites.get("texture_poollimitersimple").getVertices());
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).updateVertices(0);
        this.poolRows.get(this.poolRows.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_poollimitersimple").getTexture(),
                        (this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("limiter_x_poz_2") - (this.sprites.get("texture_poollimitersimple").getTexture().getWidth() / 2))) * this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_2")) * this.game.getFloat("scale"),
                        BodyType.StaticBody, false, true, 0.4f, this.game.getFloat("scale")));
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).setVertices(this.sprites.get("texture_poollimitersimple").getVertices());
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).updateVertices(0);
        //** THIRD ROW
        this.poolRows.add(new ArrayList<PhysicsActor>());
        // These are the widths of the bottom-row fields. BS replaces the left and right widths. EB
        // takes extraWidth off the right field. For example, a right width of 100 with an extra of 20
        // gives a right field of 80 followed by a 20-wide extra field.
        int leftWidth = config.getInt("left_width");
        int rightWidth = config.getInt("right_width");
        int extraWidth = config.getInt("extra_space");
        // BS swaps in both width keys but keeps extra_space. EB is checked afterwards, so with
        // both modes on, EB subtracts from the BS right width: right_width_bs 90 and
        // extra_space_eb 30 leave 60.
        if (this.game.isBsMode().equals(true)) {
            leftWidth = config.getInt("left_width_bs");
            rightWidth = config.getInt("right_width_bs");
        }
        if (this.game.isEbMode().equals(true)) {
            extraWidth = config.getInt("extra_space_eb");
            rightWidth = rightWidth - extraWidth;
        }
        // The single bottom divider is centred where the left field ends, leftWidth past the
        // inset, at originY plus the height of limiter_up_down_144. It is scaled like the other
        // pool limiters.
        this.poolRows.get(this.poolRows.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_poollimitersimple").getTexture(),
                        (this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + leftWidth - (this.sprites.get("texture_poollimitersimple").getTexture().getWidth() / 2))) * this.game.getFloat("scale"),
                        (this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight()) * this.game.getFloat("scale"),
                        BodyType.StaticBody, false, true, 0.4f, this.game.getFloat("scale")));
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).setVertices(this.sprites.get("texture_poollimitersimple").getVertices());
        this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).updateVertices(0);
        // Defaults for the second field row's labels. BS or EB switch them to 0.1 and false, and
        // they reach nothing but the second-row FloatingText constructors.
        float secondRowStep = 1;
        Boolean secondRowActive = true;
        if (this.game.isBsMode().equals(true)) {
            secondRowStep = 0.1f;
            secondRowActive = false;
        }
        // EB adds a third bottom limiter where the right field ends, at the left inset plus leftWidth
        // plus rightWidth.
        if (this.game.isEbMode().equals(true)) {
            this.poolRows.get(this.poolRows.size() - 1).add(new PhysicsActor(this.batch, 
                            this.sprites.get("texture_poollimitersimple").getTexture(),
                            (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + (leftWidth + rightWidth - (this.sprites.get("texture_poollimitersimple").getTexture().getWidth() / 2))) * this.game.getFloat("scale"),
                            (this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight()) * this.game.getFloat("scale"),
                            BodyType.StaticBody, false, true, 0.4f, this.game.getFloat("scale")));
            this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).setVertices(this.sprites.get("texture_poollimitersimple").getVertices());
            this.poolRows.get(this.poolRows.size() - 1).get(this.poolRows.get(this.poolRows.size() - 1).size() - 1).updateVertices(0);
            // EB sets the same second-row values that BS does.
            secondRowStep = 0.1f;
            secondRowActive = false;
        }

        //LIMITERS
        this.limiterSprites.clear();
        // The bottom bar sits at the origin. The left and right walls sit at originY plus the
        // bar's height, with the right wall flush with the bar's right end: a bar 144 wide and
        // walls 16 wide put it at originX + 128. None of these positions are multiplied by scale,
        // unlike the pool limiters.
        this.limiterSprites.put("sprite_limiter_down", new PhysicsActor(this.batch, 
                        this.sprites.get("limiter_up_down_144").getTexture(),
                        this.originX,
                        this.originY,
                        BodyType.StaticBody, false
                        , true, 0.4f, this.game.getFloat("scale")));
        // The top piece starts at the left inset, at originY plus the wall texture's height rather
        // than the bar's height.
        this.limiterSprites.put("sprite_limiter_up", new PhysicsActor(this.batch,
                        this.sprites.get("limiter_up_pool_240").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getHeight(),
                        BodyType.StaticBody, false,
                        true, 0.4f, this.game.getFloat("scale")));
        this.limiterSprites.put("sprite_limiter_left", new PhysicsActor(this.batch,
                        this.sprites.get("texture_limiter_left_right_16x256").getTexture(),
                        this.originX,
                        this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight(),
                        BodyType.StaticBody, false,
                        true, 0.4f, this.game.getFloat("scale")));
        this.limiterSprites.put("sprite_limiter_right", new PhysicsActor(this.batch,
                        this.sprites.get("texture_limiter_left_right_16x256").getTexture(),
                        this.originX + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()),
                        this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight(),
                        BodyType.StaticBody, false,
                        true, 0.4f, this.game.getFloat("scale")));
        //**CHECKMARK CREATION***
        this.checkmarkSprites.clear();
        // Placed by fav_x_off and fav_y_off from the origin. setWorld never hands it the world.
        this.checkmarkSprites.put("checkmark", new PhysicsActor(this.batch,
                        this.sprites.get("texture_checkmark").getTexture(),
                        this.originX + (config.getInt("fav_x_off")),
                        this.originY + (config.getInt("fav_y_off")),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        //*** ROW SPRITES and LABEL CREATION
        this.rowSprites.clear();
        // Both lists are cleared together, and each field row adds one list to each, which keeps
        // their indices aligned.
        this.rowLabels.clear();
        //**S FIRST ROW of row sprites
        this.rowSprites.add(new ArrayList<PhysicsActor>());
        this.rowLabels.add(new ArrayList<FloatingText>());
        // The upper fields are row_width wide at the inset plus 0, 1 and 2 row widths. With an
        // inset of 16 and row_width 40, they start at originX + 16, 56 and 96.
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("limiter_y_poz_1"),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        // createSprite sizes the field to row_width. setPosition then places it with coordinates
        // divided by scale, while the constructor above got the unscaled x and y.
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(config.getInt("row_width"));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()) / this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_1")) / this.game.getFloat("scale")));
        // Labels are offset from their field's y by poolfontyoff. The outer fields use
        // text_width_lr and the middle one text_width_c.
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        false,
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("limiter_y_poz_1") + config.getInt("poolfontyoff"),
                        config.getInt("text_width_lr"),
                        this.fontProvider,
                        1, 1,
                        true));
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width")),
                        this.originY + config.getInt("limiter_y_poz_1"),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(config.getInt("row_width"));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width")) / this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_1")) / this.game.getFloat("scale")));
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        false,
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width")),
                        this.originY + config.getInt("limiter_y_poz_1") + config.getInt("poolfontyoff"),
                        config.getInt("text_width_c"),
                        this.fontProvider,
                        1, 1,
                        true));
        // The third field starts two row widths past the inset.
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width") * 2),
                        this.originY + config.getInt("limiter_y_poz_1"),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(config.getInt("row_width"));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width") * 2) / this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_1")) / this.game.getFloat("scale")));
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        false,
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width") * 2),
                        this.originY + config.getInt("limiter_y_poz_1") + config.getInt("poolfontyoff"),
                        config.getInt("text_width_lr"),
                        this.fontProvider,
                        1, 1,
                        true));
        //** SECOND ROW of row sprites
        this.rowSprites.add(new ArrayList<PhysicsActor>());
        this.rowLabels.add(new ArrayList<FloatingText>());
        // The second field row repeats the first row's x layout at limiter_y_poz_2.
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch,
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("limiter_y_poz_2"),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(config.getInt("row_width"));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()) / this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_2")) / this.game.getFloat("scale")));

        // Only second-row labels pass true as the first argument, and only they use secondRowStep and
        // secondRowActive.
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        true,
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + config.getInt("limiter_y_poz_2") + config.getInt("poolfontyoff"),
                        config.getInt("text_width_lr"),
                        this.fontProvider,
                        1, secondRowStep,
                        secondRowActive));
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width")),
                        this.originY + config.getInt("limiter_y_poz_2"),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(config.getInt("row_width"));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width")) / this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_2")) / this.game.getFloat("scale")));
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        true,
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width")),
                        this.originY + config.getInt("limiter_y_poz_2") + config.getInt("poolfontyoff"),
                        config.getInt("text_width_c"),
                        this.fontProvider,
                        1, secondRowStep,
                        secondRowActive));
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width") * 2),
                        this.originY + config.getInt("limiter_y_poz_2"),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(config.getInt("row_width"));
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width") * 2) / this.game.getFloat("scale"),
                        (this.originY + config.getInt("limiter_y_poz_2")) / this.game.getFloat("scale")));
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        true,
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + config.getInt("row_width") * 2),
                        this.originY + config.getInt("limiter_y_poz_2") + config.getInt("poolfontyoff"),
                        config.getInt("text_width_lr"),
                        this.fontProvider,
                        1, secondRowStep,
                        secondRowActive));
        //** ROW THIRD of row sprites
        this.rowSprites.add(new ArrayList<PhysicsActor>());
        this.rowLabels.add(new ArrayList<FloatingText>());
        // The bottom field row uses originY plus the height of limiter_up_down_144, the same y as
        // the bottom pool divider.
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight(),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        // The bottom row's left field is leftWidth wide. The right field starts leftWidth later and is
        // rightWidth wide. buildBoard labels that right field "Release", which resolveCollisions treats
        // as the payout field.
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(leftWidth);
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth()) / this.game.getFloat("scale"),
                        (this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight()) / this.game.getFloat("scale")));
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        false,
                        this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(),
                        this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight() + config.getInt("poolfontyoff"),
                        leftWidth - 3, // minus 3 offset
                        this.fontProvider,
                        1, 1,
                        true));
        // The right field starts leftWidth past the inset: an inset of 16 and a leftWidth of 60
        // place it at originX + 76.
        this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                        this.sprites.get("texture_row").getTexture(),
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + leftWidth),
                        this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight(),
                        BodyType.StaticBody, false,
                        false, 0.4f, this.game.getFloat("scale")));
        // In EB mode rightWidth has already been reduced by extraWidth, so the right field and its
        // label are that much narrower.
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(rightWidth);
        this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                new Vector2(
                        (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + (leftWidth)) / this.game.getFloat("scale"),
                        (this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight()) / this.game.getFloat("scale")));
        this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                        false,
                        this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + (leftWidth)),
                        this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight() + config.getInt("poolfontyoff"),
                        rightWidth,
                        this.fontProvider,
                        1, 1,
                        true));
        // the right field of the bottom row releases the collected score
        this.rowLabels.get(this.rowLabels.size() - 1).get(this.rowLabels.get(this.rowSprites.size() - 1).size() - 1).setOverrideText("Release");
        // The EB extra field follows the right field at leftWidth + rightWidth. Its sprite
        // position adds 1 before the scale division, and its label adds 2 to x and uses a fixed y
        // offset of 4 instead of poolfontyoff.
        if (this.game.isEbMode().equals(true)) {
            this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                            this.sprites.get("texture_row").getTexture(),
                            this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + leftWidth + rightWidth),
                            this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight(),
                            BodyType.StaticBody, false,
                            false, 0.4f, this.game.getFloat("scale")));
            // extraWidth here is the EB value read from extra_space_eb.
            this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).createSprite(extraWidth);
            this.rowSprites.get(this.rowSprites.size() - 1).get(this.rowSprites.get(this.rowSprites.size() - 1).size() - 1).setPosition(
                    new Vector2(
                            (this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + (leftWidth + rightWidth) + 1) / this.game.getFloat("scale"),
                            (this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight()) / this.game.getFloat("scale")));
            this.rowLabels.get(this.rowLabels.size() - 1).add(new FloatingText(
                            false,
                            this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + (leftWidth + rightWidth) + 2),
                            this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight() + 4,
                            extraWidth,
                            this.fontProvider,
                            1, 1,
                            true));
            // the extra field adds one more allowed ball
            this.rowLabels.get(this.rowLabels.size() - 1).get(this.rowLabels.get(this.rowSprites.size() - 1).size() - 1).setOverrideText("+ ");
            // This white ball is added to the same row list as the fields. Its x adds half of its
            // own width plus 2, and it uses scale 1.0f rather than the game scale.
            this.rowSprites.get(this.rowSprites.size() - 1).add(new PhysicsActor(this.batch, 
                            this.sprites.get("texture_whiteball").getTexture(),
                            this.originX + (this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() + leftWidth + rightWidth + this.sprites.get("texture_whiteball").getTexture().getWidth() / 2 + 2),
                            this.originY + this.sprites.get("limiter_up_down_144").getTexture().getHeight() + 2,
                            BodyType.StaticBody, false,
                            false, 0.4f, 1.0f));
        }
        // Balls from an earlier build are removed from the list here, before the labels are
        // created anew.
        this.flyingBalls.clear();
        // scoreLabel starts empty at the left inset and moves to a centred x the first time an
        // acting hit redraws it.
        this.scoreLabel = new Label("", new Label.LabelStyle(this.fontProvider.getFont(), Color.WHITE));
        this.scoreLabel.setPosition(this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(), this.originY + 5);
        this.scoreLabel.setWrap(false);
        this.stage.addActor(this.scoreLabel);
        // percentLabel starts empty at the inset. setPercentText later places it using the
        // percentpos offset instead of this fixed 3.
        this.percentLabel = new Label("", new Label.LabelStyle(this.fontProvider.getFont(), Color.WHITE));
        this.percentLabel.setPosition(this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth(), this.originY + 3);
        this.percentLabel.setWrap(false);
        this.stage.addActor(this.percentLabel);

        // computeBounds needs ballRows to be complete, since it reads each row's first rivet.
        computeBounds();
        // Every field label, Release and "+ " included, is added to the stage. The EB white ball
        // has no label and adds nothing here.
        for (int y = 0; y < this.rowLabels.size(); y++) {
            for (int x = 0; x < this.rowLabels.get(y).size(); x++) {
                this.stage.addActor(this.rowLabels.get(y).get(x).getLabel());
            }
        }
    }

    /**
     * Sets the two turn-around bounds and gives a direction flag to each rivet row whose first
     * rivet sits exactly on one of them: true at the left bound (start moving right) and false at
     * the right bound (start moving left).
     */
    public void computeBounds() {
        // With widths 144, 16 and 15, leftLimitX is originX + 16 and rightLimitX is originX + 144
        // - 16 - 100 = originX + 28, so a first rivet swings over 12 units.
        this.leftLimitX = this.originX + this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth();
        // rightLimitX equals the starting x of the first rivet in the second and fourth rivet
        // rows: the right inset minus four rivet steps. If the rivet formula in buildBoard changes,
        // change this one with it, or those rows record no flag.
        this.rightLimitX = this.originX + (
                this.sprites.get("limiter_up_down_144").getTexture().getWidth() -
                        this.sprites.get("texture_limiter_left_right_16x256").getTexture().getWidth() -
                        (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - 32 + this.sprites.get("texture_rivet15").getTexture().getWidth()) / 5 * 4);
        // updateRows pairs rowFlags.get(y) with ballRows.get(y), so the indices line up only while
        // every row from 0 upward matches one of the two bounds and gets a flag.
        for (int y = 0; y < this.ballRows.size(); y++) {
            if (this.ballRows.get(y).get(0).getScaledX() == this.leftLimitX) {
                rowFlags.add(new BooleanHolder(true));
            } else if (this.ballRows.get(y).get(0).getScaledX() == this.rightLimitX) {
                rowFlags.add(new BooleanHolder(false));
            }
        }
    }

    /**
     * On ticks chosen by advanceTick, each flagged row first turns at a bound, then moves every
     * one of its rivets one step the same way. Example: with bounds at 16 and 28 past originX, a
     * row whose first rivet reaches 28 gets false and moves left until it is at 16 or less, then
     * moves right again. The step size is set by moveRight and moveLeft.
     */
    public void updateRows() {
        if (this.advanceTick().equals(true)) {
            for (int y = 0; y < this.rowFlags.size(); y++) {
                // The bound check runs before moving, and <= and >= let a row turn even after it
                // has stepped past a bound.
                if (this.ballRows.get(y).get(0).getScaledX() <= this.leftLimitX) {
                    rowFlags.get(y).setValue(true);
                } else if (this.ballRows.get(y).get(0).getScaledX() >= this.rightLimitX) {
                    rowFlags.get(y).setValue(false);
                }
                // Every rivet in the row moves in the same direction on this tick, so the row
                // keeps its spacing.
                for (int x = 0; x < this.ballRows.get(y).size(); x++) {
                    // Each rivet body is passed to world.destroyBody before the rivet is moved, and the
                    // rivet is given the world again afterwards. Keep moveRight/moveLeft between
                    // these two calls.
                    this.world.destroyBody(this.ballRows.get(y).get(x).getBody());
                    if (rowFlags.get(y).getValue().equals(true)) {
                        this.ballRows.get(y).get(x).moveRight();
                    } else {
                        this.ballRows.get(y).get(x).moveLeft();
                    }
                    this.ballRows.get(y).get(x).setWorld(this.world);
                }
            }
        }
    }

    /**
     * Requests one sleep or wake on the next update. Passing false cancels a request that has not
     * been consumed yet.
     */
    public void setPendingAction(Boolean set) {
        this.pendingAction = set;
    }

    /**
     * Centres the text over limiter_up_down_144 at originY + percentpos: a width of 144 and a text
     * 30 wide give x = originX + 57. It overwrites scoreMeasure, the same measure the score redraw
     * uses. A null text shows as "null".
     */
    public void setPercentText(String text) {
        this.scoreMeasure = new GlyphLayout(this.fontProvider.getFont(), String.valueOf(text));
        this.percentLabel.setText(String.valueOf(text));
        percentLabel.setPosition(this.originX + (this.sprites.get("limiter_up_down_144").getTexture().getWidth() - this.scoreMeasure.width) / 2.0F, this.originY + config.getInt("percentpos"));
        this.percentLabel.setWrap(false);
        this.percentLabel.pack();
    }

    /**
     * Stores the world and hands it to the rivets, pool limiters and walls. Fields, the checkmark
     * and the EB white ball are not given it here, and balls get it when spawned. It must run
     * before update acts while unpaused, since updateRows calls world.destroyBody.
     */
    public void setWorld(World world) {
        this.world = world;
        //BALLROWS SPRITES
        for (int y = 0; y < this.ballRows.size(); y++) {
            for (int x = 0; x < this.ballRows.get(y).size(); x++) {
                this.ballRows.get(y).get(x).setWorld(world);
            }
        }
        //** POOL ROWS 
        for (int y = 0; y < this.poolRows.size(); y++) {
            for (int x = 0; x < this.poolRows.get(y).size(); x++) {
                this.poolRows.get(y).get(x).setWorld(world);
            }
        }
        //** LIMITERSPRITES
        for (PhysicsActor actor : this.limiterSprites.values()) {
            actor.setWorld(world);
        }
    }

    /**
     * Passes true to setAwake() on the body of each ball in flight. Static pieces are not touched.
     */
    public void wakeBalls() {
        // update calls this once per pending request while the game is not paused.
        for (PhysicsActor a : this.flyingBalls) {
            a.getBody().setAwake(true);
        }
    }

    /**
     * Passes false to setAwake() on the body of each ball in flight only.
     */
    public void sleepBalls() {
        // update calls this once per pending request while the game is paused.
        for (PhysicsActor a : this.flyingBalls) {
            a.getBody().setAwake(false);
        }
    }

    /**
     * While ready is true, canSpawn refuses without counting a miss and Release hits pay nothing
     * out. While it is false, both are allowed.
     */
    public void setReady(Boolean ready) {
        this.ready = ready;
    }

}
