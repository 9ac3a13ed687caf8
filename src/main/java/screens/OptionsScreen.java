package screens;

import A0.d_2;
import T0.h_2;
import U0.g_2;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import java.util.ArrayList;
import java.util.List;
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
    List<LabelWidget> optionButtons = new ArrayList<LabelWidget>();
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
        addButton("Colors", posY + 760, () -> game.showColors());
        addButton("Opponents", posY + 660, () -> game.showOpponents());
        addButton("Speed", posY + 560, () -> game.showSpeed());
        addButton("Side cut", posY + 460, () -> game.showSidecut());
        addButton("Bubble size", posY + 360, () -> game.showBubbleSizeCap());
        addButton("Back", posY + 8, () -> game.showMain());
    }
    public void relayout() {
        clearOptionButtons();
        for (LabelWidget button : optionButtons) button.addToStage();
        stage.N(titleLabel);
    }
    public void clearOptionButtons() {
        titleLabel.S();
        for (LabelWidget button : optionButtons) button.removeLabel();
    }
    /** Only the grey button skin is released here. */
    public void release() {
        greyButtonSkin.dispose();
    }
    private void addButton(String text, float y, Runnable action) {
        LabelWidget button = new LabelWidget(stage, text, greyButtonSkin.getStyle());
        button.getLabel().W(posX + (width- button.getLabel().H()) / 2, y);
        button.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                action.run();
            }
        });
        optionButtons.add(button);
    }
}
