/*
 * Builds the main menu once and then shows or hides it on the shared Stage: buildScreen makes the
 * labels, toggles and fixed menu buttons, relayout rebuilds the colour buttons from the "players"
 * setting and adds everything to the stage, and clearButtons takes it all off again. The toggle
 * listeners push the choice to Game before updating the ticks, and each colour button captures its
 * colour for startGame. Colour skins are cached across relayouts and released with the grey skin
 * by refreshSelection.
 */
package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import skins.TickBox;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import widgets.CheckBoxWidget;
import widgets.LabelWidget;
import com.badlogic.gdx.graphics.Color;

/**
 * Main menu: one button per corner color in play (it starts a match with that color as the
 * favourite), the quality and mode toggles, and the Options, Instructions and Credits buttons.
 * Call buildScreen once before any other method except the constructor.
 */
public class GameSetupScreen {
    private Label titleLabel;
    private Label hintLabel;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle labelStyle;
    private TickBox tickBox;
    GlyphLayout titleText;
    /**
     * Shared by the Options, Instructions and Credits buttons.
     */
    private ArrowButton greyButtonSkin;
    /** Color skins are made when a color first needs a button and kept until refreshSelection. */
    Map<String, ArrowButton> colorSkins = new LinkedHashMap<String, ArrowButton>();
    /** Keyed by color; rebuilt by relayout from the current players and corner colors. */
    Map<String, LabelWidget> colorButtons = new LinkedHashMap<String, LabelWidget>();
    /**
     * Built once in buildScreen and kept across relayouts, unlike the colour buttons.
     */
    ArrayList<LabelWidget> menuButtons = new ArrayList<LabelWidget>();
    /** All five toggles in stage order: HD, LD, Default, Split ball, Add ball. */
    ArrayList<CheckBoxWidget> toggles = new ArrayList<CheckBoxWidget>();
    private CheckBoxWidget hdToggle;
    private CheckBoxWidget ldToggle;
    private CheckBoxWidget defaultToggle;
    private CheckBoxWidget splitToggle;
    private CheckBoxWidget addToggle;
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    /**
     * posX and posY offset every widget; x positions are fractions of width, y positions fixed
     * heights above posY.
     */
    public GameSetupScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    /**
     * Creates widgets but adds none to the stage; relayout does that, and clearButtons needs the
     * titleLabel and hintLabel made here.
     */
    public void buildScreen() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        tickBox = new TickBox(game.getFontStyle("32"), "blue_boxTick");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        labelStyle = new Label.LabelStyle(game.getFontStyle("32").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Marble Race and Territory War");
        titleLabel = new Label("Marble Race and Territory War", titleStyle);
        // Centred from the measured glyph width: with width 1230 and a 600 wide title, x = posX +
        // 315.
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);
        hintLabel = new Label("Click the color of your favourite player", labelStyle);
        hintLabel.setPosition(posX + (width- hintLabel.getWidth()) / 2, posY + 860);
        // The toggles of a row are spread evenly across the width, each centred in its share.
        hdToggle = new CheckBoxWidget(stage, "HD", tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
        hdToggle.getCheckBox().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Game is told first, then the ticks are set, so the stored choice and the screen
                // agree.
                game.setHd(true);
                selectHighDensity();
            }
        });
        // Two toggles sit at a quarter and three quarters of the width; with width 1200 their
        // centres are 300 and 900.
        hdToggle.setPosition(posX + width / 4f - hdToggle.getTotalWidth() / 2, posY + 600);
        ldToggle = new CheckBoxWidget(stage, "LD", tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
        ldToggle.getCheckBox().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.setHd(false);
                selectLowDensity();
            }
        });
        ldToggle.setPosition(posX + width * 3 / 4f - ldToggle.getTotalWidth() / 2, posY + 600);
        defaultToggle = new CheckBoxWidget(stage, "Default", tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
        defaultToggle.getCheckBox().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Default turns both ball modes off; Split and Add each turn exactly one on.
                game.setBallSplit(false);
                game.setExtraBall(false);
                selectDefaultMode();
            }
        });
        // Three toggles centred at one, three and five sixths of the width: with width 1200, at
        // 200, 600 and 1000.
        defaultToggle.setPosition(posX + width / 6f - defaultToggle.getTotalWidth() / 2, posY + 500);
        splitToggle = new CheckBoxWidget(stage, "Split ball", tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
        splitToggle.getCheckBox().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.setBallSplit(true);
                game.setExtraBall(false);
                selectSplitBall();
            }
        });
        splitToggle.setPosition(posX + width * 3 / 6f - splitToggle.getTotalWidth() / 2, posY + 500);
        addToggle = new CheckBoxWidget(stage, "Add ball", tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
        addToggle.getCheckBox().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.setBallSplit(false);
                game.setExtraBall(true);
                selectAddBall();
            }
        });
        addToggle.setPosition(posX + width * 5 / 6f - addToggle.getTotalWidth() / 2, posY + 500);
        // This list is what relayout adds and clearButtons removes, so a toggle left out here
        // would never appear.
        toggles.add(hdToggle);
        toggles.add(ldToggle);
        toggles.add(defaultToggle);
        toggles.add(splitToggle);
        toggles.add(addToggle);
        LabelWidget optionsButton = new LabelWidget(stage, "Options", greyButtonSkin.getStyle());
        // Menu buttons are centred and stacked 100 apart, from 340 down to 140 above posY.
        optionsButton.getLabel().setPosition(posX + (width- optionsButton.getLabel().getWidth()) / 2, posY + 340);
        optionsButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOptions();
            }
        });
        menuButtons.add(optionsButton);
        LabelWidget instructionsButton = new LabelWidget(stage, "Instructions", greyButtonSkin.getStyle());
        instructionsButton.getLabel().setPosition(posX + (width- instructionsButton.getLabel().getWidth()) / 2, posY + 240);
        instructionsButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showInstructions();
            }
        });
        menuButtons.add(instructionsButton);
        LabelWidget creditsButton = new LabelWidget(stage, "Credits", greyButtonSkin.getStyle());
        creditsButton.getLabel().setPosition(posX + (width- creditsButton.getLabel().getWidth()) / 2, posY + 140);
        creditsButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showCredits();
            }
        });
        menuButtons.add(creditsButton);
    }
    /** The colors in play for the "players" setting: "bg" and "ry" are pairs of corners, anything else all four. */
    private ArrayList<String> colorsInPlay() {
        // The list order fixes the left-to-right slots. An unset "players" reads as "" and lands
        // in default, giving all four corners. If two corners share a colour, that colour appears
        // twice.
        ArrayList<String> colors = new ArrayList<String>();
        switch (game.getString("players")) {
            case "bg":
                colors.add(game.getString("t_l_c"));
                colors.add(game.getString("b_r_c"));
                break;
            case "ry":
                colors.add(game.getString("b_l_c"));
                colors.add(game.getString("t_r_c"));
                break;
            default:
                colors.add(game.getString("t_l_c"));
                colors.add(game.getString("t_r_c"));
                colors.add(game.getString("b_l_c"));
                colors.add(game.getString("b_r_c"));
                break;
        }
        return colors;
    }
    /** Shows the menu; the color buttons are rebuilt, as players or corner colors may have changed. */
    public void relayout() {
        // Clearing before colorButtons.clear() matters: the old colour buttons must leave the
        // stage while the map still reaches them, or they would stay drawn with nothing left to
        // remove them.
        clearButtons();
        colorButtons.clear();
        ArrayList<String> colors = colorsInPlay();
        for (int i = 0; i < colors.size(); i++) {
            String color = colors.get(i);
            // A skin is made once per colour and reused on later relayouts.
            if (!colorSkins.containsKey(color)) {
                colorSkins.put(color, new ArrowButton(game.getFontStyle("24"), color + "_button03"));
            }
            LabelWidget button = new LabelWidget(stage, color, colorSkins.get(color).getStyle());
            // Slot i of n is centred at width*(2i+1)/(2n): for two colours and width 1200 that is
            // 300 and 900, for four 150, 450, 750 and 1050.
            button.getLabel().setPosition(posX + width * (2 * i + 1) / (2f * colors.size()) - button.getLabel().getWidth() / 2, posY + 740);
            button.getLabel().addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                    // The loop's colour is captured per button, so each starts the match with its
                    // own colour.
                    game.startGame(color);
                }
            });
            // With a duplicated colour, this put replaces the earlier button, so only the later
            // one is added below, in its own slot.
            colorButtons.put(color, button);
        }
        for (LabelWidget button : colorButtons.values()) {
            button.addToStage();
        }
        for (LabelWidget button : menuButtons) {
            button.addToStage();
        }
        for (CheckBoxWidget box : toggles) {
            box.addToStage();
        }
        // Title and hint go on last, so they are drawn above the buttons.
        stage.addActor(titleLabel);
        stage.addActor(hintLabel);
    }
    public void clearButtons() {
        // Actor.remove on an actor without a parent just returns false, so this also works when
        // the menu is not shown.
        titleLabel.remove();
        hintLabel.remove();
        for (LabelWidget button : colorButtons.values()) {
            button.removeLabel();
        }
        for (LabelWidget button : menuButtons) {
            button.removeLabel();
        }
        for (CheckBoxWidget box : toggles) {
            box.remove();
        }
    }
    /** Called every frame while the menu shows: takes off the stage any color button whose color is no longer in play. */
    public void clearPlayerButtons() {
        // Reads the setting afresh on each call, so a change made elsewhere hides stale buttons at
        // once.
        ArrayList<String> colors = colorsInPlay();
        for (Map.Entry<String, LabelWidget> button : colorButtons.entrySet()) {
            if (!colors.contains(button.getKey())) {
                // Buttons are only taken off the stage, not out of colorButtons; the next relayout
                // rebuilds the map anyway.
                button.getValue().removeLabel();
            }
        }
    }
    /** Releases the skins (GameScreen calls this when it is disposed). */
    public void refreshSelection() {
        greyButtonSkin.dispose();
        for (ArrowButton skin : colorSkins.values()) {
            skin.dispose();
        }
        // Emptying the cache makes a later relayout create new colour skins instead of reusing
        // released ones.
        colorSkins.clear();
    }
    public void selectHighDensity() {
        // HD and LD are kept mutually exclusive: one is ticked, the other cleared.
        hdToggle.check();
        ldToggle.uncheck();
    }
    public void selectLowDensity() {
        hdToggle.uncheck();
        ldToggle.check();
    }
    public void selectSplitBall() {
        selectMode(splitToggle);
    }
    public void selectAddBall() {
        selectMode(addToggle);
    }
    public void selectDefaultMode() {
        selectMode(defaultToggle);
    }
    /** Of the three mode toggles, only the chosen one stays ticked. */
    private void selectMode(CheckBoxWidget chosen) {
        // All three are cleared before the chosen one is ticked, so the result does not depend on
        // which was ticked before.
        defaultToggle.uncheck();
        splitToggle.uncheck();
        addToggle.uncheck();
        chosen.check();
    }
}
