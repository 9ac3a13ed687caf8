/*
 * Runs a libGDX application that shows menu screens on one shared Stage and plays matches whose
 * pool boards are simulated in two Box2D worlds. render moves through phases: it polls fontCache
 * until every Font reports loaded, then calls initButtons once to build all ten screens. On later
 * frames it waits for the Match's assets, steps the physics, or refreshes the main menu. Each show
 * method hides every screen through resetButtons, records currentScreen and brings one screen
 * back. startGame resizes, loads textures and creates a Match, after which render builds the pools
 * and worlds. Settings go through PrefsStore.
 */
package game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.scenes.scene2d.Stage;

import app.entity.QualityConfig;
import app.entity.TextureSprite;

import app.pool.Match;
import app.pool.PoolBoard;

import screens.BubbleSizeScreen;
import screens.CreditsScreen;
import screens.GameSetupScreen;
import screens.InstructionsScreen;
import screens.OpponentsScreen;
import screens.OptionsScreen;
import screens.RateScreen;
import screens.SpeedScreen;
import screens.Tile;
import screens.TileColorScreen;

import styles.Font;
import util.ScoreProvider;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

/**
 * resize registers this object as the second InputProcessor, behind the stage. Every input method
 * here returns false, and only touchDown acts, so touches pass through this object without being
 * consumed.
 */
public class GameScreen extends ApplicationAdapter implements Game, InputProcessor {
	/**
	 * Null until the first initGame, and replaced by each startGame; render, launchBall, spawnBall
	 * and createPools all read whichever Match is current.
	 */
	Match table;
	ScoreProvider scoreProvider;

	private GameSetupScreen setupScreen;
	private OptionsScreen optionsScreen;
	private CreditsScreen creditsScreen;
	private InstructionsScreen instructionsScreen;
	private TileColorScreen colorScreen;
	private OpponentsScreen opponentsScreen;
	private SpeedScreen speedScreen;
	private Tile tileScreen;
	private BubbleSizeScreen bubbleSizeScreen;
	private RateScreen rateScreen;

	SpriteBatch spriteBatch;
	ShapeRenderer renderer;
	OrthographicCamera camera;
	ExtendViewport screenViewport;

	Stage stage;

	com.badlogic.gdx.physics.box2d.Box2DDebugRenderer debugRenderer;

	com.badlogic.gdx.physics.box2d.World world;
	com.badlogic.gdx.physics.box2d.World staticWorld;

	/**
	 * Read in two places, createWorlds when creating debugRenderer and updateWorld when drawing
	 * with it, so debugRenderer is only used when it was created.
	 */
	Boolean debugDraw = false;

	/**
	 * Keyed by the corner keys stored in prefs (t_l_c, b_l_c, t_r_c, b_r_c). createPools clears
	 * and refills it, and checkScored and setPoolText look pools up here without a null check.
	 */
	Map<String, PoolBoard> pools = new HashMap<String, PoolBoard>();
	/**
	 * loadTextures clears and refills this map. createPools then rewrites its texture_row entry
	 * before building each PoolBoard, so at that moment the entry holds the row image for the
	 * corner being built.
	 */
	Map<String, TextureSprite> textures = new HashMap<String, TextureSprite>();

	private Boolean initialized = true;
	private Boolean gameRunning = false;
	private Boolean ballSplit = false;
	private Boolean extraBall = false;
	private int initialSpeed = 8;
	/**
	 * Menus are laid out at this design size (initButtons resizes to it). worldWidth and
	 * worldHeight hold whatever size resize was last called with.
	 */
	public int designWidth = 1640;
	public int designHeight = 1056;
	public int worldWidth = 0;
	public int worldHeight = 0;
	public int offsetX = 0;
	public int offsetY = 0;
	private Boolean hd = false;
	/**
	 * Set by startGame. It marks which corner's pool is built as selected, and which label makes
	 * checkScored return true.
	 */
	private String selectedKey = "";
	private Boolean paused = false;
	private final int minPlayers = 3;
	private final int maxPlayers = 5;
	private Boolean raterPending = false;
	private String currentScreen = ""; // main, options, credits, instructions, rater, colors, opponents, speed, sidecut, bubblesizecap

	/**
	 * These three flags take render through font loading, then a single initButtons call, then
	 * normal frames, in that order; none of them is ever set back to false.
	 */
	private Boolean assetsLoaded = false;
	private Boolean buttonsInit = false;
	private Boolean gameInit = false;
	/**
	 * True from initGame until the Match's tryLoadAssets succeeds in render; during that time
	 * render builds neither pools nor worlds.
	 */
	private Boolean awaitingSession = false;

	/**
	 * render calls update on this manager every frame, and each Font is handed it to load and to
	 * check its own loaded state.
	 */
	AssetManager fontCache = new AssetManager();
	Map<String, Font> fonts = new HashMap<String, Font>();

	PrefsStore prefs;
	QualityConfig config;
	/**
	 * Only stores prefs and builds the QualityConfig. Graphics objects and preference reads are
	 * left to create.
	 */
	public GameScreen(PrefsStore prefs) {
		super();
		this.prefs = prefs;
		config = new QualityConfig(this);
	}


	@Override
	public void showInstructions() {
	    // Like every show method, this hides all ten screens before showing one. It therefore
	    // needs initButtons to have run, or resetButtons meets null screens.
	    this.resetButtons();
        currentScreen = "instructions";
        instructionsScreen.reload();
	}

	@Override
	public void create() {
		spriteBatch = new SpriteBatch();
		renderer = new ShapeRenderer();
		scoreProvider = new ScoreProvider(this);

		// The three mode flags are read once here. Later changes go through setHd, setBallSplit
		// and setExtraBall, which write the field and prefs together.
		hd = prefs.getBoolean("hd");
		ballSplit = prefs.getBoolean("ballsplit");
		extraBall = prefs.getBoolean("extraball");

		// The pending flag is consumed by initButtons, which shows the rater screen instead of the
		// main menu.
		if (shouldShowRater().equals(true)) {
			raterPending = true;
		}

		// Fonts are only queued here; render keeps polling checkFontsLoaded until all of them
		// report loaded.
		loadFonts();
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public void showBubbleSizeCap() {
        this.resetButtons();
        currentScreen = "bubblesizecap";
        bubbleSizeScreen.reload();
	}

	@Override
	public void stopGame() {
		// With gameRunning false, render stops calling updateWorld. The Box2D worlds stay
		// allocated until the next createWorlds or dispose.
		gameRunning = false;
		table.dispose();
		for (PoolBoard pool : pools.values()) {
			pool.updateSprites();
		}
	}

	@Override
	public void showSpeed() {
        this.resetButtons();
        currentScreen = "speed";
        speedScreen.reload();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public void startGame(String key) {
		// selectedKey is read later by createPools and checkScored. resize must come before
		// initGame so Match gets the new batch and offsetX.
		selectedKey = key;
		resize(config.getInt("world_width"), config.getInt("world_height"));
		loadTextures();
		initGame();
	}

	@Override
	public void setLevelWon(Boolean enabled) {
		// paused takes the argument, but every pool gets setPendingAction(true) whether enabled is
		// true or false.
		this.paused = enabled;
		for (PoolBoard pool : pools.values()) {
			pool.setPendingAction(true);
		}
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public Boolean isHd() {
		return this.hd;
	}

	@Override
	public void setPoolText(String key, String text) {
		// The key must be present in pools: a missing key gives a null lookup and a
		// NullPointerException, unlike clearPoolReady.
		pools.get(key).setPercentText(text);
	}

	@Override
	public Boolean isPaused() {
		return this.paused;
	}

	@Override
	public Font getFontStyle(String fontPath) {
		return fonts.get(fontPath);
	}

	@Override
	public Boolean isBsMode() {
		return this.ballSplit;
	}

	@Override
	public void showMain() {
        this.resetButtons();
        currentScreen = "main";
        setupScreen.relayout();
	}

	@Override
	public void showOptions() {
			this.resetButtons();
			currentScreen = "options";
			optionsScreen.relayout();
	}

	@Override
	public void showOpponents() {
		this.resetButtons();
		currentScreen = "opponents";
		opponentsScreen.refreshSelection();
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public void showColors() {
			this.resetButtons();
			currentScreen = "colors";
			colorScreen.refresh();
	}

	@Override
	public Boolean isEbMode() {
		return this.extraBall;
	}

	@Override
	public void showCredits() {
			this.resetButtons();
			currentScreen = "credits";
			creditsScreen.reload();
	}

	@Override
	public void clearPoolReady(String key) {
		// Missing keys are ignored here, so this may be called for a corner whose pool was not
		// created in the current player mode.
		if (pools.get(key) != null) {
			pools.get(key).setReady(false);
		}
	}

	@Override
	public void putFloat(String key, Float value) {
		prefs.putFloat(key, value);
	}

	@Override
	public void reloadMenus() {
		initButtons();
	}

	@Override
	public Long getScore() {
		return scoreProvider.getScore();
	}
	@Override
	public void launchBall(String key) {
		table.launchBall(key);
	}
	@Override
	public void putBoolean(String key, boolean enabled) {
		prefs.putBoolean(key, enabled);
	}
	@Override
	public void setHd(Boolean val) {
		// Updates the field and the stored value but does not call commit.
		hd = val;
		prefs.putBoolean("hd", val);
	}

	@Override
	public Float getFloat(String key) {
		return prefs.getFloat(key);
	}
	@Override
	public Boolean checkScored(String triangleLabel) {
		Boolean selectedTriangle = false;
		switch (getString("players")) {
			// Although written first, the default branch handles only values other than "bg" and
			// "ry", and it marks any label ready. That label must exist in pools.
			default: {
				pools.get(triangleLabel).setReady(true);
				break;
			}
			case "bg":
				 if (triangleLabel.equals(getString("t_l_c"))
						|| triangleLabel.equals(getString("b_r_c"))) {
						pools.get(triangleLabel).setReady(true);
					}
				break;
			case "ry":
				if (triangleLabel.equals(getString("b_l_c"))
						|| triangleLabel.equals(getString("t_r_c"))){
					pools.get(triangleLabel).setReady(true);
				}
		}
		if (triangleLabel.equals(selectedKey)) {
			selectedTriangle = true;
		}
		return selectedTriangle;
	}

	@Override
	public void dispose() {
		// spriteBatch and renderer are made in create, so they are disposed without checks.
		// Everything below is null-checked because dispose can run before initButtons or startGame
		// ever created it.
		spriteBatch.dispose();
		renderer.dispose();
		if (pools != null) {
			for (PoolBoard pool : pools.values()) {
				pool.updateSprites();
			}
		}
		if (table != null) {
			table.dispose();
		}
		// Only world is checked, because createWorlds always creates staticWorld together with it.
		if (world != null) {
			world.dispose();
			staticWorld.dispose();
		}
		if (setupScreen != null) {
			setupScreen.refreshSelection();
		}
		if (optionsScreen != null) {
			optionsScreen.release();
		}
		if (creditsScreen != null) {
			creditsScreen.disposeBackSkin();
		}
		if (instructionsScreen != null) {
			instructionsScreen.disposeBackSkin();
		}
		if (rateScreen != null) {
			rateScreen.release();
		}
		if (colorScreen != null) {
			colorScreen.disposeAssets();
		}
		if (opponentsScreen != null) {
			opponentsScreen.release();
		}
		if (speedScreen != null) {
			speedScreen.dispose();
		}
		if (tileScreen != null) {
			tileScreen.dispose();
		}
		if (bubbleSizeScreen != null) {
			bubbleSizeScreen.disposeWidgets();
		}
		unloadFont("tahoma24.ttf");
		unloadFont("tahoma32.ttf");
		unloadFont("tahoma48.ttf");
	}

	@Override
	public void render() {
		// Runs on every frame, before any phase check, so queued font loading advances even while
		// render returns early.
		fontCache.update();
		if (assetsLoaded.equals(false)) {
			checkFontsLoaded();
		} else if (buttonsInit.equals(false)) {
			// Set before initButtons runs, so menus are built exactly once from render; later
			// rebuilds come through reloadMenus.
			buttonsInit = true;
			initButtons();
		} else {
			if (gameInit.equals(false)) {
				// Frames are skipped until initButtons has finished and set gameInit.
				return;
			}
			if (!prefs.isSoundOn().equals(true) && prefs.isMusicOn().equals(true)) {
				spriteBatch.setProjectionMatrix(screenViewport.getCamera().combined);
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				if (awaitingSession.equals(true)) {
					// createPools must run before createWorlds, because createWorlds hands the
					// world to each entry already in pools; createPools in turn reads
					// table.poolFont, so the Match must have loaded its assets.
					if (table.tryLoadAssets().equals(true)) {
						awaitingSession = false;
						gameRunning = true;
						createPools();
						createWorlds();
					}
				} else if (gameRunning.equals(true)) {
					updateWorld();
				} else if (currentScreen.equals("main")) {
					setupScreen.clearPlayerButtons();
				}
				// The stage is acted and drawn after the physics and sprite pass, so its UI is
				// drawn on top of the game.
				stage.act();
				stage.draw();
			}
		}
	}

	@Override
	public Boolean isReady() {
		return prefs.isReady();
	}

	@Override
	public void setExtraBall(Boolean val) {
		extraBall = val;
		prefs.putBoolean("extraball", val);
	}

	@Override
	public void putString(String key, String value) {
		prefs.putString(key, value);
	}

	/**
	 * worldWidth and worldHeight must be set and nonzero first, as resize does. The offset centres
	 * the scaled world on the axis with spare room. Example: world width 2000, height 1056 in the viewport, world 1640x1056
	 * gives scales of about 1.22 and 1, so offsetX = (2000 - 1640) / 2 = 180 and offsetY = 0.
	 */
	public void calcScale() {
		float scaleWidth = screenViewport.getWorldWidth() / worldWidth;
		float scaleHeight = screenViewport.getWorldHeight() / worldHeight;
		if ((scaleWidth > scaleHeight)) {
			// Parentheses make the int cast apply before the division by 2, so an odd difference
			// loses its remainder twice rather than once.
			offsetX = (int) (screenViewport.getWorldWidth() - worldWidth * scaleHeight) / 2;
			offsetY = 0;
		} else {
			offsetX = 0;
			offsetY = (int) (screenViewport.getWorldHeight() - worldHeight * scaleWidth) / 2;
		}
	}

	@Override
	public int getInt(String key) {
		return prefs.getInt(key);
	}

	/**
	 * Assumes all ten screens exist, since nothing here is null-checked.
	 */
	public void resetButtons() {
		setupScreen.clearButtons();
		creditsScreen.hideContent();
		instructionsScreen.hideContent();
		rateScreen.clearRateButtons();
		optionsScreen.clearOptionButtons();
		colorScreen.hideAll();
		opponentsScreen.clearOpponentButtons();
		speedScreen.hideControls();
		tileScreen.hideControls();
		bubbleSizeScreen.hideControls();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// A run-out is shown only while a game is running, its countdown has finished and no
		// result is on screen. The touch is still reported as unhandled.
		if (gameRunning.equals(true)) {
			if (table != null) {
				if (table.countdownFinished.equals(true)
					&& !table.resultShown) {
					table.showRunOut();
				}
			}
		}
		return false;
	}

    public void createWorlds() {
        // Pools get the world with gravity (0, -9.81). The table gets a zero-gravity world.
        // debugRenderer exists only when debugDraw is true, and updateWorld draws it under the
        // same flag. The worlds of an earlier match are disposed first.
        if (world != null) {
            world.dispose();
            staticWorld.dispose();
        }
        world = new com.badlogic.gdx.physics.box2d.World(new Vector2(0, -9.81f), true);
        staticWorld = new com.badlogic.gdx.physics.box2d.World(new Vector2(0, 0), true);
        if (debugDraw.equals(true)) {
            debugRenderer = new com.badlogic.gdx.physics.box2d.Box2DDebugRenderer(true, false, false, false, false,
                    false);
        }
        for (PoolBoard pool : pools.values()) {
            pool.setWorld(world);
        }
        table.setWorld(staticWorld);
    }

	@Override
	public Boolean isDesktop() {return prefs.isDesktop();}

	public void loadFonts() {
		// getFont looks fonts up by these keys. The last argument is the cache filename that dispose()
		// passes to unloadFont.
		fonts.put("24", new Font("fonts/tahoma.ttf", 32, new Color(0xFFFFFFFF), new Color(0xFF), fontCache, "tahoma24.ttf"));
		fonts.put("32", new Font("fonts/tahoma.ttf", 48, new Color(0xFFFFFFFF), new Color(0xFF), fontCache, "tahoma32.ttf"));
		fonts.put("48", new Font("fonts/tahoma.ttf", 64, new Color(0xFFFFFFFF), new Color(0xFF), fontCache, "tahoma48.ttf"));
	}
	@Override
	public String getLastScreen() {
		return prefs.getLastScreen();
	}

    /**
     * Called on each startGame. Every path is prefixed with the configured texturepath, and the
     * pool limiter texture also receives a vertex array from config.
     */
    public void loadTextures() {
		// Load textures
		textures.clear();
		textures.put("limiter_up_down_144", new TextureSprite(config.getString("texturepath")+"limiter_up_down_144.png"));
		textures.put("limiter_up_pool_240",
				 new TextureSprite(config.getString("texturepath")+"limiter_up_pool_240.png"));

		textures.put("texture_limiter_left_right_16x256",
					 new TextureSprite(config.getString("texturepath")+"limiter_left_right_16x256.png"));
		textures.put("texture_whiteball", new TextureSprite(config.getString("texturepath")+"whiteball.png"));
		textures.put("texture_rivet15", new TextureSprite(config.getString("texturepath")+"rivet15.png"));
		textures.put("texture_checkmark", new TextureSprite(config.getString("texturepath")+"checkmark.png"));

		textures.put("texture_poollimitersimple", new TextureSprite(
					 config.getString("texturepath")+"poollimitersimple.png",
					config.getFloatArray("verticesofpoollimiter")));
	}
    @Override
    public void putInt(String key, int value) {
		prefs.putInt(key, value);
	}

	public void initButtons() {
		// The resize comes first because it replaces the stage; the screens below must be built on
		// the new stage, with the offsets it computed.
		resize(designWidth, designHeight);
		setupScreen = new GameSetupScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		creditsScreen = new CreditsScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		instructionsScreen = new InstructionsScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		rateScreen = new RateScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		optionsScreen = new OptionsScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		colorScreen = new TileColorScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		opponentsScreen = new OpponentsScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		speedScreen = new SpeedScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		tileScreen = new Tile(this, stage, designWidth, designHeight, offsetX, offsetY);
		bubbleSizeScreen = new BubbleSizeScreen(this, stage, designWidth, designHeight, offsetX, offsetY);
		// Despite the name, this builds each screen's widgets. It must come before showMain or
		// rateScreen.relayout, which arrange those widgets.
		hideButtons();
		if (raterPending.equals(true)) {
			rateScreen.relayout();
			currentScreen = "rater";
			// Cleared here, so the rater is shown at most once per create() call.
			raterPending = false;
		} else {
			showMain();
		}
		if (hd.equals(true)) {
			setupScreen.selectHighDensity();
		} else {
			setupScreen.selectLowDensity();
		}
		// The mode choices are checked in order, so ballSplit wins when both flags are true; for
		// example, ballsplit true and extraball true selects the split-ball option.
		if (ballSplit.equals(true)) {
			setupScreen.selectSplitBall();
		} else if (extraBall.equals(true)) {
			setupScreen.selectAddBall();
		} else {
			setupScreen.selectDefaultMode();
		}
		gameInit = true;
	}
    @Override
    public void commit() {
		prefs.commit();
	}

	public void hideButtons() {
		// Each screen builds its actors on the current stage, so this must follow the resize in
		// initButtons.
		setupScreen.buildScreen();
		creditsScreen.buildCredits();
		instructionsScreen.buildInstructions();
		rateScreen.buildRateScreen();
		optionsScreen.buildOptionButtons();
		colorScreen.buildColorPanel();
		speedScreen.buildUi();
		opponentsScreen.buildOpponentButtons();
		tileScreen.buildUi();
		bubbleSizeScreen.buildUi();
	}

	@Override
	public String getString(String key) {
		return prefs.getString(key);
	}

	public void initGame() {
		// Creates the Match with the offsets from the last resize plus the configured
		// playground_x_off. Setting awaitingSession hands the rest of the setup to render.
		initialized = true;
		paused = false;
		table = new Match(this, spriteBatch, renderer, stage, config.getString("texturepath"),
				offsetX + config.getInt("playground_x_off"), offsetY);
		awaitingSession = true;
	}

	@Override
	public boolean mouseMoved(int mouseX, int mouseY) {
		return false;
	}

	/**
	 * Every call replaces camera, screenViewport, stage and the input multiplexer, and disposes the
	 * previous stage, which drops its actors. Anything built with it must be rebuilt afterwards.
	 * initButtons and startGame call this before creating their screens or the Match for that
	 * reason. The stage is added to the multiplexer ahead of this screen.
	 */
	public void resize(int width, int height) {
		worldWidth = width;
        worldHeight = height;
        camera = new OrthographicCamera();

        screenViewport = new ExtendViewport(worldWidth, worldHeight, camera);
        // The true argument centres the camera. An ExtendViewport may report a world larger than
        // worldWidth or worldHeight, which is what calcScale measures.
        screenViewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

        if (stage != null) {
            stage.dispose();
        }
        stage = new Stage(screenViewport);

        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);
        calcScale();
	}

	@Override
	public Boolean getBoolean(String key) {
		return prefs.getBoolean(key);
	}

	public void checkFontsLoaded() {
		// Asks every Font to load on each poll. assetsLoaded becomes true only once all of them
		// report loaded, and an empty fonts map counts as loaded.
		Boolean allFontsLoaded = true;
		for (Font font : fonts.values()) {
			font.load(fontCache);
			if (font.loaded.equals(false)) {
				allFontsLoaded = false;
			}
		}
		assetsLoaded = allFontsLoaded;
	}

	@Override
	public Boolean hasKey(String key) {
		return prefs.hasKey(key);
	}

	public void createPools() {
		// The default mode builds four pools and "bg" and "ry" build two each. Left corners sit at
		// offsetX and right corners at offsetX plus pool_x_off; pool_y_off raises a pool into the
		// top row, and both two-player modes use that row for both pools.
		pools.clear();
		String lineRowLabel = "texture_row";
		switch (getString("players")) {
			default: {
				textures.put(lineRowLabel,
					new TextureSprite(config.getString("texturepath")+"mor2_row_" + getString("t_l_c") + ".png"));
				Boolean selectedTriangle = selectedKey.equals(getString("t_l_c"));
				pools.put(getString("t_l_c"), new PoolBoard(this, getString("t_l_c"), spriteBatch, stage, renderer, textures, table.poolFont,
						  offsetX, offsetY + config.getInt("pool_y_off"), selectedTriangle));
				textures.put(lineRowLabel,
						new TextureSprite(config.getString("texturepath")+"mor2_row_"+getString("b_l_c")+".png"));
				selectedTriangle = selectedKey.equals(getString("b_l_c"));
				pools.put(getString("b_l_c"), new PoolBoard(this, getString("b_l_c"), spriteBatch, stage, renderer, textures, table.poolFont,
					offsetX, offsetY, selectedTriangle));
				textures.put(lineRowLabel,
						new TextureSprite(config.getString("texturepath")+"mor2_row_" + getString("t_r_c") + ".png"));
				selectedTriangle = selectedKey.equals(getString("t_r_c"));
				pools.put(getString("t_r_c"), new PoolBoard(this, getString("t_r_c"), spriteBatch, stage, renderer, textures,
						table.poolFont, offsetX + config.getInt("pool_x_off"), offsetY + config.getInt("pool_y_off"), selectedTriangle));
				textures.put(lineRowLabel,
						new TextureSprite(config.getString("texturepath")+"mor2_row_" + getString("b_r_c") + ".png"));
				selectedTriangle = selectedKey.equals(getString("b_r_c"));
				pools.put(getString("b_r_c"), new PoolBoard(this, getString("b_r_c"), spriteBatch, stage, renderer, textures,
						table.poolFont, offsetX + config.getInt("pool_x_off"), offsetY, selectedTriangle));
				break;
			}
			// The declaration in this case is in scope for the whole switch block, unlike the
			// braced default case. The "ry" case therefore uses a different variable name.
			case "bg":
				textures.put(lineRowLabel,
						new TextureSprite(config.getString("texturepath")+"mor2_row_" + getString("t_l_c") + ".png"));
				Boolean selectedTriangle = selectedKey.equals(getString("t_l_c"));
				pools.put(getString("t_l_c"), new PoolBoard(this, getString("t_l_c"), spriteBatch, stage, renderer, textures, table.poolFont,
						offsetX, offsetY + config.getInt("pool_y_off"), selectedTriangle));
				textures.put(lineRowLabel,
						new TextureSprite(config.getString("texturepath")+"mor2_row_"+getString("b_r_c")+".png"));
				selectedTriangle = selectedKey.equals(getString("b_r_c"));
				pools.put(getString("b_r_c"), new PoolBoard(this, getString("b_r_c"), spriteBatch, stage, renderer, textures, table.poolFont,offsetX + config.getInt("pool_x_off"),
					offsetY + config.getInt("pool_y_off"), selectedTriangle));
				break;
			case "ry":
				textures.put(lineRowLabel,
						new TextureSprite(config.getString("texturepath")+"mor2_row_" + getString("b_l_c") + ".png"));
				Boolean selectedTriangle2 = selectedKey.equals(getString("b_l_c"));
				pools.put(getString("b_l_c"), new PoolBoard(this, getString("b_l_c"), spriteBatch, stage, renderer, textures, table.poolFont,
						offsetX, offsetY + config.getInt("pool_y_off"), selectedTriangle2));
				textures.put(lineRowLabel,
						new TextureSprite(config.getString("texturepath")+"mor2_row_"+getString("t_r_c")+".png"));
				selectedTriangle2 = selectedKey.equals(getString("t_r_c"));
				pools.put(getString("t_r_c"), new PoolBoard(this, getString("t_r_c"), spriteBatch, stage, renderer, textures, table.poolFont,
					offsetX + config.getInt("pool_x_off"), offsetY + config.getInt("pool_y_off"), selectedTriangle2));
				break;
		}
	}

	@Override
	public String getSessionId() {
		return prefs.getSessionId();
	}

	public void updateBalls() {
		// Each pool is updated and then resolves its collisions before the next pool is handled;
		// updateWorld calls this between spriteBatch begin and end.
		for (PoolBoard pool : pools.values()) {
			pool.update();
			pool.resolveCollisions();
		}
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public void updateWorld() {
		// Both worlds advance by fixed steps on each call, not by frame time, each with 6 velocity
		// and 2 position iterations (the Box2D step arguments).
		world.step(0.1f, 6, 2);
		staticWorld.step(0.033333335f, 6, 2);
		spriteBatch.begin();
		updateBalls();
		// startCountdown is called on every frame in which setupDone is true, not just once.
		if (table.setupDone.equals(true)) {
			table.startCountdown();
		}
		table.update();
		spriteBatch.end();
		// Drawn after spriteBatch.end, so the debug shapes are not drawn inside the batch.
		if (debugDraw.equals(true)) {
			debugRenderer.render(world, screenViewport.getCamera().combined);
			debugRenderer.render(staticWorld, screenViewport.getCamera().combined);
		}
	}

	@Override
	public AssetManager getFontCache() {
		return fontCache;
	}

	public Boolean shouldShowRater() {
		// Either dont-show-again flag suppresses the rater. Otherwise it is shown once there have
		// been at least 5 launches and at least 259,200,000 ms (the product below, which still
		// fits in an int) have passed since the first launch.
		if (prefs.getBoolean("rater_dontshowagaingoogleplay").equals(true)) {
			return false;
		} else if (prefs.getBoolean("rater_dontshowagain").equals(true)) {
			return false;
		}
		long launchCount = prefs.getLong("rater_launch_count");
		long dateFirstLaunch = prefs.getLong("rater_date_firstlaunch");
		if (launchCount >= 5 && System.currentTimeMillis() >= dateFirstLaunch +
			(24 * 60 * 60 * 1000 * 3) ) { // 3 days
			return true;
		}
		return false;
	}

	@Override
	public void setBallSplit(Boolean b) {
		ballSplit = b;
		prefs.putBoolean("ballsplit", b);
	}

	@Override
	public void spawnBall(String text, Long id) {
		table.spawnBall(text, id);
	}

	@Override
	public void showSidecut() {
        this.resetButtons();
        currentScreen = "sidecut";
        tileScreen.reload();
	}

	@Override
	public boolean touchCancelled(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public void unloadFont(String filename) {
		// The font is unloaded only when fontCache.isLoaded(filename) passes. A GdxRuntimeException is swallowed, so
		// the remaining unloadFont calls in dispose() still run.
		try {
			if (fontCache.isLoaded(filename)) {
				fontCache.unload(filename);
			}
		} catch (com.badlogic.gdx.utils.GdxRuntimeException ignore) {

		}
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
