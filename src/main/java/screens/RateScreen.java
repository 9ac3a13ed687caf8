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
 * Asks the player to rate the game; every answer goes on to the main menu. No store address is
 * known, so "Rate now" only records that the request should not come back. Call buildRateScreen
 * once before any other method except the constructor.
 */
public class RateScreen {
    private g_2 titleLabel;
    private g_2 messageLabel;
    private g_2.a_2 titleStyle;
    private g_2.a_2 labelStyle;
    private ArrowButton greyButtonSkin;
    d_2 titleText;
    List<LabelWidget> rateButtons = new ArrayList<LabelWidget>();
    private Game game;
    private h_2 stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public RateScreen(Game game, h_2 stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    public void buildRateScreen() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new g_2.a_2(game.getFontStyle("48").getFont(), z0.b_2.e);
        labelStyle = new g_2.a_2(game.getFontStyle("32").getFont(), z0.b_2.e);
        titleText = new d_2(game.getFontStyle("48").getFont(), "Rate this game");
        titleLabel = new g_2("Rate this game", titleStyle);
        titleLabel.W(posX + (width- titleText.width) / 2, posY + 950);
        messageLabel = new g_2("If you enjoy playing, please take a moment to rate it.\n" +
                "Thanks for your support!", labelStyle);
        messageLabel.l0(1, 1);
        messageLabel.W(posX + (width- messageLabel.H()) / 2, posY + 740);
        addButton("Rate now", posY + 560, "rater_dontshowagaingoogleplay");
        addButton("Later", posY + 460, null);
        addButton("No, thanks", posY + 360, "rater_dontshowagain");
    }
    public void relayout() {
        clearRateButtons();
        for (LabelWidget button : rateButtons) button.addToStage();
        stage.N(titleLabel);
        stage.N(messageLabel);
    }
    public void clearRateButtons() {
        titleLabel.S();
        messageLabel.S();
        for (LabelWidget button : rateButtons) button.removeLabel();
    }
    /** Only the grey button skin is released here. */
    public void release() {
        greyButtonSkin.dispose();
    }
    /** A button that stores flagKey as true, when it is not null, and then shows the main menu. */
    private void addButton(String text, float y, String flagKey) {
        LabelWidget button = new LabelWidget(stage, text, greyButtonSkin.getStyle());
        button.getLabel().W(posX + (width- button.getLabel().H()) / 2, y);
        button.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                if (flagKey != null) game.putBoolean(flagKey, true);
                game.showMain();
            }
        });
        rateButtons.add(button);
    }
}
