/*
 * Shows a speed options page with five tick boxes, a title and a Back label that returns to the
 * options screen. buildUi creates every widget once and keys each box by its speed in
 * speedChoices. reload detaches everything and re-adds it, ticking the box that matches the stored
 * "scale". hideControls only detaches, so the widgets can be shown again. Ticking any box writes
 * its speed and then re-ticks from the stored value, so the boxes always follow the preference
 * rather than their own click state.
 */
package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import skins.TickBox;
import java.util.LinkedHashMap;
import java.util.Map;
import widgets.CheckBoxWidget;
import widgets.LabelWidget;
import com.badlogic.gdx.graphics.Color;

/**
 * The speed, stored as the float "scale", as a row of ticked choices around GameScreen's initial
 * speed of 8. Call buildUi once before any other method except the constructor.
 */
public class SpeedScreen {
    private Label titleLabel;
    private Label.LabelStyle titleStyle;
    private TickBox tickBox;
    private ArrowButton greyButtonSkin;
    private LabelWidget backButton;
    GlyphLayout titleText;
    /**
     * Insertion order keeps the boxes in the order 4 to 12, so reload, hideControls and tickStored
     * walk them left to right. Keys are boxed Floats, which tickStored compares with equals.
     */
    Map<Float, CheckBoxWidget> speedChoices = new LinkedHashMap<Float, CheckBoxWidget>();
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public SpeedScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    public void buildUi() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        tickBox = new TickBox(game.getFontStyle("32"), "blue_boxTick");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Speed");
        titleLabel = new Label("Speed", titleStyle);
        // Centred by subtracting the title's measured glyph width from the screen width and
        // halving the rest; 950 is a fixed height above posY.
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);
        // Each box is centred in its own equal column, at width*(2i+1)/10 for five speeds. With a
        // width of 1000, the centres fall 100, 300, 500, 700 and 900 past posX.
        float[] speeds = {4f, 6f, 8f, 10f, 12f};
        for (int i = 0; i < speeds.length; i++) {
            // Boxed once per pass, so the listener captures an effectively final value and the map
            // key is that same Float.
            Float speed = speeds[i];
            // The caption uses intValue, so 8f shows as "8"; only the caption drops the fraction,
            // and the stored value keeps it.
            CheckBoxWidget choice = new CheckBoxWidget(stage, String.valueOf(speed.intValue()),
                    tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
            // One column each, every choice centred in its share of the width.
            choice.setPosition(posX + width * (2*i + 1) / (2f * speeds.length) - choice.getTotalWidth() / 2, posY + 600);
            choice.getCheckBox().addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                    // The speed is stored before tickStored runs, so the re-tick reads the new
                    // value. Clicking the box that is already ticked stores the same speed, and
                    // that box stays ticked.
                    game.putFloat("scale", speed);
                    tickStored();
                }
            });
            // Added after the listener is attached, so each box in the map already writes its
            // speed.
            speedChoices.put(speed, choice);
        }
        backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        // Centred by the label's own width, 8 above the bottom of the area.
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOptions();
            }
        });
    }
    public void reload() {
        // Everything is detached before being added again, so reload works whether or not the page
        // is already showing.
        hideControls();
        // Ticks are refreshed from the stored preference on each reload, so they match the value
        // even if it changed while the page was hidden.
        tickStored();
        for (CheckBoxWidget choice : speedChoices.values()) choice.addToStage();
        backButton.addToStage();
        stage.addActor(titleLabel);
    }
    public void hideControls() {
        backButton.removeLabel();
        titleLabel.remove();
        for (CheckBoxWidget choice : speedChoices.values()) choice.remove();
    }
    /** Only the grey button skin is released here. */
    public void dispose() {
        greyButtonSkin.dispose();
    }
    /** A stored value that is none of the choices leaves every box unticked. */
    private void tickStored() {
        for (Map.Entry<Float, CheckBoxWidget> choice : speedChoices.entrySet()) {
            // Exact float equality: a stored 8.0 ticks the 8 box, while 8.5 matches no key.
            if (choice.getKey().equals(game.getFloat("scale"))) choice.getValue().check();
            else choice.getValue().uncheck();
        }
    }
}
