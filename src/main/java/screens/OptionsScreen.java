/*
 * Builds the options menu once and shows or hides it on the shared Stage. buildOptionButtons
 * creates the title and six buttons in optionButtons, relayout adds them with the title,
 * clearOptionButtons takes them off, and release frees their shared skin. Each button only
 * forwards a click to a Game screen switch.
 */
package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import java.util.ArrayList;
import widgets.LabelWidget;
import com.badlogic.gdx.graphics.Color;

/**
 * Options menu: one button per settings screen and Back to the main menu. Call
 * buildOptionButtons once before any other method except the constructor.
 */
public class OptionsScreen {
    private Label titleLabel;
    private Label.LabelStyle titleStyle;
    /**
     * One skin shared by all six buttons, so release touches every one of them.
     */
    private ArrowButton greyButtonSkin;
    GlyphLayout titleText;
    /**
     * Filled in top-to-bottom order by buildOptionButtons; relayout and clearOptionButtons walk it
     * in that order.
     */
    ArrayList<LabelWidget> optionButtons = new ArrayList<LabelWidget>();
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    /**
     * Widgets are placed at posX plus a fraction of width and at fixed heights above posY.
     */
    public OptionsScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    /**
     * Must run once before relayout or clearOptionButtons, which use titleLabel and the list
     * filled here; a second call would add a second set of buttons to optionButtons.
     */
    public void buildOptionButtons() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Options");
        titleLabel = new Label("Options", titleStyle);
        // Title centred from its measured glyph width, for example (1230 - 300) / 2 = 465 past
        // posX for a 300 wide title.
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);
        LabelWidget colorsButton = new LabelWidget(stage, "Colors", greyButtonSkin.getStyle());
        // Buttons step down by 100 from 760: Colors, Opponents, Speed, Side cut and Bubble size at
        // 760, 660, 560, 460 and 360.
        colorsButton.getLabel().setPosition(posX + (width- colorsButton.getLabel().getWidth()) / 2, posY + 760);
        colorsButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showColors();
            }
        });
        optionButtons.add(colorsButton);
        // Opponents leads to the opponents screen, whose Back calls showOptions to return.
        LabelWidget opponentsButton = new LabelWidget(stage, "Opponents", greyButtonSkin.getStyle());
        opponentsButton.getLabel().setPosition(posX + (width- opponentsButton.getLabel().getWidth()) / 2, posY + 660);
        opponentsButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOpponents();
            }
        });
        optionButtons.add(opponentsButton);
        LabelWidget speedButton = new LabelWidget(stage, "Speed", greyButtonSkin.getStyle());
        speedButton.getLabel().setPosition(posX + (width- speedButton.getLabel().getWidth()) / 2, posY + 560);
        speedButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showSpeed();
            }
        });
        optionButtons.add(speedButton);
        LabelWidget sideCutButton = new LabelWidget(stage, "Side cut", greyButtonSkin.getStyle());
        sideCutButton.getLabel().setPosition(posX + (width- sideCutButton.getLabel().getWidth()) / 2, posY + 460);
        sideCutButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showSidecut();
            }
        });
        optionButtons.add(sideCutButton);
        LabelWidget bubbleSizeButton = new LabelWidget(stage, "Bubble size", greyButtonSkin.getStyle());
        bubbleSizeButton.getLabel().setPosition(posX + (width- bubbleSizeButton.getLabel().getWidth()) / 2, posY + 360);
        bubbleSizeButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showBubbleSizeCap();
            }
        });
        optionButtons.add(bubbleSizeButton);
        LabelWidget backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        // Back sits at the bottom, 8 above posY, apart from the stack, and returns to the main
        // menu.
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showMain();
            }
        });
        optionButtons.add(backButton);
    }
    public void relayout() {
        // Called each time the menu is shown; it clears first, then adds the buttons and finally
        // the title, which scene2d draws above them.
        clearOptionButtons();
        for (LabelWidget button : optionButtons) {
            button.addToStage();
        }
        stage.addActor(titleLabel);
    }
    public void clearOptionButtons() {
        // Label.remove only detaches the actor, so the built widgets can be re-added by a later
        // relayout.
        titleLabel.remove();
        for (LabelWidget button : optionButtons) {
            button.removeLabel();
        }
    }
    /** Only the grey button skin is released here. */
    public void release() {
        greyButtonSkin.dispose();
    }
}
