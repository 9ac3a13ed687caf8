/*
 * Builds the side cut page: a title, a Back label to the options screen, an Enable toggle, and a
 * caption over a 10 to 90 percent selector. buildUi creates these once and sets the toggle from
 * the stored "sidecut". reload detaches everything and re-adds the title, Back and toggle, then
 * leaves the selector and caption to updateSelector. The toggle's listener saves the new flag and
 * calls updateSelector, so the selector appears and disappears with the flag without a full
 * reload. hideControls detaches every widget, whether or not it was showing.
 */
package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import java.util.ArrayList;
import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.OptionSelector;
import com.badlogic.gdx.graphics.Color;

/**
 * Side cut screen: an Enable toggle for the "sidecut" setting and a selector for the int
 * "sizecut_percent", the share of its size a ball keeps when it hits a wall. The selector is shown
 * only while the side cut is enabled. Call buildUi once before any other method except the
 * constructor.
 */
public class Tile {
    private Label titleLabel;
    private Label percentLabel;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle labelStyle;
    GlyphLayout titleText;
    private LabelWidget backButton;
    private ArrowButton greyButtonSkin;
    private ButtonWidget enableToggle;
    private OptionSelector percentSelector;
    /**
     * Filled in buildUi with the nine strings "10" to "90" that the selector offers.
     */
    ArrayList<String> percentOptions = new ArrayList<String>();
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public Tile(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    public void buildUi() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        labelStyle = new Label.LabelStyle(game.getFontStyle("32").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Side cut");
        titleLabel = new Label("Side cut", titleStyle);
        // Centred by the measured title width, at the same fixed height as the other option pages.
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);
        backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        // Centred by its own label width, 8 above the bottom.
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOptions();
            }
        });
        enableToggle = new ButtonWidget(game, stage, "Enable", "blue_box");
        // The check state is set before the listener is added, so this initial tick neither writes
        // the preference back nor touches the selector.
        enableToggle.getButton().setChecked(game.getBoolean("sidecut"));
        enableToggle.getButton().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Saved first, so updateSelector reads the new value.
                game.putBoolean("sidecut", enableToggle.getButton().isChecked());
                updateSelector();
            }
        });
        // Placed after construction, because centring needs the button's width.
        enableToggle.getButton().setPosition(posX + (width- enableToggle.getButton().getWidth()) / 2, posY + 650);
        percentLabel = new Label("Size a ball keeps when it hits a wall (%)", labelStyle);
        // Centred by the caption's own laid-out width, 100 above the selector.
        percentLabel.setPosition(posX + (width- percentLabel.getWidth()) / 2, posY + 450);
        // Steps of 10 from 10 up to and including 90 give nine options.
        for (int percent = 10; percent <= 90; percent += 10) percentOptions.add(String.valueOf(percent));
        // The selector is tied to the "sizecut_percent" key with the "int" type tag and built from
        // the option strings above.
        percentSelector = new OptionSelector(game, stage, game.getFontStyle("32"),
                200, percentOptions, "sizecut_percent", "int");
        // Dividing by 2.0F keeps half-pixel centring instead of integer division.
        percentSelector.setPosition(posX + (width- percentSelector.getWidth()) / 2.0F, posY + 350);
    }
    public void reload() {
        hideControls();
        backButton.addToStage();
        enableToggle.addToStage();
        // Goes through updateSelector instead of adding the selector directly, so it shows only
        // while the side cut is enabled.
        updateSelector();
        stage.addActor(titleLabel);
    }
    public void hideControls() {
        backButton.removeLabel();
        enableToggle.removeButton();
        // Removed whether or not it was shown, so hiding the page never leaves the selector
        // behind.
        percentSelector.remove();
        percentLabel.remove();
        titleLabel.remove();
    }
    /** Only the grey button skin and the toggle's resources are released here. */
    public void dispose() {
        greyButtonSkin.dispose();
        enableToggle.disposeResources();
    }
    private void updateSelector() {
        // Reads the saved preference, not the toggle, so the page shows the last stored state.
        if (game.getBoolean("sidecut").equals(true)) {
            percentSelector.addToStage();
            stage.addActor(percentLabel);
        } else {
            percentSelector.remove();
            percentLabel.remove();
        }
    }
}
