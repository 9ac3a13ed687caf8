package screens;

import A0.d_2;
import T0.h_2;
import U0.g_2;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import java.util.ArrayList;
import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.OptionSelector;

/**
 * Side cut screen: an Enable toggle for the "sidecut" setting and a selector for the int
 * "sizecut_percent", the share of its size a ball keeps when it hits a wall. The selector is shown
 * only while the side cut is enabled. Call buildUi once before any other method except the
 * constructor.
 */
public class Tile {
    private g_2 titleLabel;
    private g_2 percentLabel;
    private g_2.a_2 titleStyle;
    private g_2.a_2 labelStyle;
    d_2 titleText;
    private LabelWidget backButton;
    private ArrowButton greyButtonSkin;
    private ButtonWidget enableToggle;
    private OptionSelector percentSelector;
    ArrayList<String> percentOptions = new ArrayList<String>();
    private Game game;
    private h_2 stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public Tile(Game game, h_2 stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    public void buildUi() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new g_2.a_2(game.getFontStyle("48").getFont(), z0.b_2.e);
        labelStyle = new g_2.a_2(game.getFontStyle("32").getFont(), z0.b_2.e);
        titleText = new d_2(game.getFontStyle("48").getFont(), "Side cut");
        titleLabel = new g_2("Side cut", titleStyle);
        titleLabel.W(posX + (width- titleText.width) / 2, posY + 950);
        backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        backButton.getLabel().W(posX + (width- backButton.getLabel().H()) / 2, posY + 8);
        backButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOptions();
            }
        });
        enableToggle = new ButtonWidget(game, stage, "Enable", "blue_box");
        enableToggle.getButton().a1(game.getBoolean("sidecut"));
        enableToggle.getButton().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Saved first, so updateSelector reads the new value.
                game.putBoolean("sidecut", enableToggle.getButton().W0());
                updateSelector();
            }
        });
        enableToggle.getButton().W(posX + (width- enableToggle.getButton().H()) / 2, posY + 650);
        percentLabel = new g_2("Size a ball keeps when it hits a wall (%)", labelStyle);
        percentLabel.W(posX + (width- percentLabel.H()) / 2, posY + 450);
        for (int percent = 10; percent <= 90; percent += 10) percentOptions.add(String.valueOf(percent));
        percentSelector = new OptionSelector(game, stage, game.getFontStyle("32"),
                200, percentOptions, "sizecut_percent", "int");
        percentSelector.setPosition(posX + (width- percentSelector.getWidth()) / 2.0F, posY + 350);
    }
    public void reload() {
        hideControls();
        backButton.addToStage();
        enableToggle.addToStage();
        updateSelector();
        stage.N(titleLabel);
    }
    public void hideControls() {
        backButton.removeLabel();
        enableToggle.removeButton();
        percentSelector.remove();
        percentLabel.S();
        titleLabel.S();
    }
    /** Only the grey button skin and the toggle's resources are released here. */
    public void dispose() {
        greyButtonSkin.dispose();
        enableToggle.disposeResources();
    }
    private void updateSelector() {
        if (game.getBoolean("sidecut").equals(true)) {
            percentSelector.addToStage();
            stage.N(percentLabel);
        } else {
            percentSelector.remove();
            percentLabel.S();
        }
    }
}
