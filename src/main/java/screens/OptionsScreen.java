package screens;

import A0.d_2;
import T0.h_2;
import U0.g_2;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import java.util.ArrayList;
import widgets.LabelWidget;

/**
 * Options menu: one button per settings screen and Back to the main menu. Call
 * buildOptionButtons once before any other method except the constructor.
 */
public class OptionsScreen {
    private g_2 titleLabel;
    private g_2.a_2 titleStyle;
    private ArrowButton greyButtonSkin;
    d_2 titleText;
    ArrayList<LabelWidget> optionButtons = new ArrayList<LabelWidget>();
    private Game game;
    private h_2 stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public OptionsScreen(Game game, h_2 stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    public void buildOptionButtons() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new g_2.a_2(game.getFontStyle("48").getFont(), z0.b_2.e);
        titleText = new d_2(game.getFontStyle("48").getFont(), "Options");
        titleLabel = new g_2("Options", titleStyle);
        titleLabel.W(posX + (width- titleText.width) / 2, posY + 950);
        LabelWidget colorsButton = new LabelWidget(stage, "Colors", greyButtonSkin.getStyle());
        colorsButton.getLabel().W(posX + (width- colorsButton.getLabel().H()) / 2, posY + 760);
        colorsButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showColors();
            }
        });
        optionButtons.add(colorsButton);
        LabelWidget opponentsButton = new LabelWidget(stage, "Opponents", greyButtonSkin.getStyle());
        opponentsButton.getLabel().W(posX + (width- opponentsButton.getLabel().H()) / 2, posY + 660);
        opponentsButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOpponents();
            }
        });
        optionButtons.add(opponentsButton);
        LabelWidget speedButton = new LabelWidget(stage, "Speed", greyButtonSkin.getStyle());
        speedButton.getLabel().W(posX + (width- speedButton.getLabel().H()) / 2, posY + 560);
        speedButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showSpeed();
            }
        });
        optionButtons.add(speedButton);
        LabelWidget sideCutButton = new LabelWidget(stage, "Side cut", greyButtonSkin.getStyle());
        sideCutButton.getLabel().W(posX + (width- sideCutButton.getLabel().H()) / 2, posY + 460);
        sideCutButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showSidecut();
            }
        });
        optionButtons.add(sideCutButton);
        LabelWidget bubbleSizeButton = new LabelWidget(stage, "Bubble size", greyButtonSkin.getStyle());
        bubbleSizeButton.getLabel().W(posX + (width- bubbleSizeButton.getLabel().H()) / 2, posY + 360);
        bubbleSizeButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showBubbleSizeCap();
            }
        });
        optionButtons.add(bubbleSizeButton);
        LabelWidget backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        backButton.getLabel().W(posX + (width- backButton.getLabel().H()) / 2, posY + 8);
        backButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showMain();
            }
        });
        optionButtons.add(backButton);
    }
    public void relayout() {
        clearOptionButtons();
        for (LabelWidget button : optionButtons) {
            button.addToStage();
        }
        stage.N(titleLabel);
    }
    public void clearOptionButtons() {
        titleLabel.S();
        for (LabelWidget button : optionButtons) {
            button.removeLabel();
        }
    }
    /** Only the grey button skin is released here. */
    public void release() {
        greyButtonSkin.dispose();
    }
}
