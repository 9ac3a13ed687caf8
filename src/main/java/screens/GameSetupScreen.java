package screens;

import A0.d_2;
import T0.h_2;
import U0.g_2;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import skins.TickBox;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import widgets.CheckBoxWidget;
import widgets.LabelWidget;

/**
 * Main menu: one button per corner color in play (it starts a match with that color as the
 * favourite), the quality and mode toggles, and the Options, Instructions and Credits buttons.
 * Call buildScreen once before any other method except the constructor.
 */
public class GameSetupScreen {
    private g_2 titleLabel;
    private g_2 hintLabel;
    private g_2.a_2 titleStyle;
    private g_2.a_2 labelStyle;
    private TickBox tickBox;
    d_2 titleText;
    private ArrowButton greyButtonSkin;
    /** Color skins are made when a color first needs a button and kept until refreshSelection. */
    Map<String, ArrowButton> colorSkins = new LinkedHashMap<String, ArrowButton>();
    /** Keyed by color; rebuilt by relayout from the current players and corner colors. */
    Map<String, LabelWidget> colorButtons = new LinkedHashMap<String, LabelWidget>();
    List<LabelWidget> menuButtons = new ArrayList<LabelWidget>();
    private CheckBoxWidget hdToggle;
    private CheckBoxWidget ldToggle;
    private CheckBoxWidget defaultToggle;
    private CheckBoxWidget splitToggle;
    private CheckBoxWidget addToggle;
    private Game game;
    private h_2 stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public GameSetupScreen(Game game, h_2 stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    public void buildScreen() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        tickBox = new TickBox(game.getFontStyle("32"), "blue_boxTick");
        titleStyle = new g_2.a_2(game.getFontStyle("48").getFont(), z0.b_2.e);
        labelStyle = new g_2.a_2(game.getFontStyle("32").getFont(), z0.b_2.e);
        titleText = new d_2(game.getFontStyle("48").getFont(), "Marble Race and Territory War");
        titleLabel = new g_2("Marble Race and Territory War", titleStyle);
        titleLabel.W(posX + (width- titleText.width) / 2, posY + 950);
        hintLabel = new g_2("Click the color of your favourite player", labelStyle);
        hintLabel.W(posX + (width- hintLabel.H()) / 2, posY + 860);
        hdToggle = toggle("HD", () -> { game.setHd(true); selectHighDensity(); });
        ldToggle = toggle("LD", () -> { game.setHd(false); selectLowDensity(); });
        placeRow(posY + 600, hdToggle, ldToggle);
        defaultToggle = toggle("Default", () -> {
            game.setBallSplit(false); game.setExtraBall(false); selectDefaultMode(); });
        splitToggle = toggle("Split ball", () -> {
            game.setBallSplit(true); game.setExtraBall(false); selectSplitBall(); });
        addToggle = toggle("Add ball", () -> {
            game.setBallSplit(false); game.setExtraBall(true); selectAddBall(); });
        placeRow(posY + 500, defaultToggle, splitToggle, addToggle);
        menuButtons.add(menuButton("Options", posY + 340, () -> game.showOptions()));
        menuButtons.add(menuButton("Instructions", posY + 240, () -> game.showInstructions()));
        menuButtons.add(menuButton("Credits", posY + 140, () -> game.showCredits()));
    }
    /** The corner keys in play for the "players" setting: "bg" and "ry" are pairs, anything else all four. */
    private List<String> cornersInPlay() {
        switch (game.getString("players")) {
            case "bg":
                return List.of("t_l_c", "b_r_c");
            case "ry":
                return List.of("b_l_c", "t_r_c");
            default:
                return List.of("t_l_c", "t_r_c", "b_l_c", "b_r_c");
        }
    }
    private List<String> colorsInPlay() {
        List<String> colors = new ArrayList<String>();
        for (String corner : cornersInPlay()) colors.add(game.getString(corner));
        return colors;
    }
    /** Shows the menu; the color buttons are rebuilt, as players or corner colors may have changed. */
    public void relayout() {
        clearButtons();
        colorButtons.clear();
        List<String> colors = colorsInPlay();
        for (int i = 0; i < colors.size(); i++) {
            String color = colors.get(i);
            ArrowButton skin = colorSkins.computeIfAbsent(color,
                    key -> new ArrowButton(game.getFontStyle("24"), key + "_button03"));
            LabelWidget button = new LabelWidget(stage, color, skin.getStyle());
            button.getLabel().W(posX + width * (2 * i + 1) / (2f * colors.size()) - button.getLabel().H() / 2, posY + 740);
            listen(button.getLabel(), () -> game.startGame(color));
            colorButtons.put(color, button);
        }
        for (LabelWidget button : colorButtons.values()) button.addToStage();
        for (LabelWidget button : menuButtons) button.addToStage();
        for (CheckBoxWidget box : toggles()) box.addToStage();
        stage.N(titleLabel);
        stage.N(hintLabel);
    }
    public void clearButtons() {
        titleLabel.S();
        hintLabel.S();
        for (LabelWidget button : colorButtons.values()) button.removeLabel();
        for (LabelWidget button : menuButtons) button.removeLabel();
        for (CheckBoxWidget box : toggles()) box.remove();
    }
    /** Called every frame while the menu shows: takes off the stage any color button whose color is no longer in play. */
    public void clearPlayerButtons() {
        List<String> colors = colorsInPlay();
        for (Map.Entry<String, LabelWidget> button : colorButtons.entrySet()) {
            if (!colors.contains(button.getKey())) button.getValue().removeLabel();
        }
    }
    /** Releases the skins (GameScreen calls this when it is disposed). */
    public void refreshSelection() {
        greyButtonSkin.dispose();
        for (ArrowButton skin : colorSkins.values()) skin.dispose();
        colorSkins.clear();
    }
    public void selectHighDensity() {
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
    private void selectMode(CheckBoxWidget chosen) {
        for (CheckBoxWidget box : List.of(defaultToggle, splitToggle, addToggle)) {
            if (box == chosen) box.check();
            else box.uncheck();
        }
    }
    private List<CheckBoxWidget> toggles() {
        return List.of(hdToggle, ldToggle, defaultToggle, splitToggle, addToggle);
    }
    private CheckBoxWidget toggle(String text, Runnable action) {
        CheckBoxWidget box = new CheckBoxWidget(stage, text, tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
        listen(box.getCheckBox(), action);
        return box;
    }
    /** Spreads the boxes evenly across the width, each centred in its share. */
    private void placeRow(float y, CheckBoxWidget... boxes) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setPosition(posX + width * (2 * i + 1) / (2f * boxes.length) - boxes[i].getTotalWidth() / 2, y);
        }
    }
    private LabelWidget menuButton(String text, float y, Runnable action) {
        LabelWidget button = new LabelWidget(stage, text, greyButtonSkin.getStyle());
        button.getLabel().W(posX + (width- button.getLabel().H()) / 2, y);
        listen(button.getLabel(), action);
        return button;
    }
    private void listen(U0.p_2 target, Runnable action) {
        target.l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                action.run();
            }
        });
    }
}
