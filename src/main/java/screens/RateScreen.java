package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import java.util.ArrayList;
import java.util.List;
import widgets.LabelWidget;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

/**
 * Asks the player to rate the game; every answer goes on to the main menu. No store address is
 * known, so "Rate now" only records that the request should not come back. Call buildRateScreen
 * once before any other method except the constructor.
 */
public class RateScreen {
    private Label titleLabel;
    private Label messageLabel;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle labelStyle;
    private ArrowButton greyButtonSkin;
    GlyphLayout titleText;
    List<LabelWidget> rateButtons = new ArrayList<LabelWidget>();
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public RateScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    public void buildRateScreen() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        labelStyle = new Label.LabelStyle(game.getFontStyle("32").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Rate this game");
        titleLabel = new Label("Rate this game", titleStyle);
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);
        messageLabel = new Label("If you enjoy playing, please take a moment to rate it.\n" +
                "Thanks for your support!", labelStyle);
        messageLabel.setAlignment(Align.center, Align.center);
        messageLabel.setPosition(posX + (width- messageLabel.getWidth()) / 2, posY + 740);
        addButton("Rate now", posY + 560, "rater_dontshowagaingoogleplay");
        addButton("Later", posY + 460, null);
        addButton("No, thanks", posY + 360, "rater_dontshowagain");
    }
    public void relayout() {
        clearRateButtons();
        for (LabelWidget button : rateButtons) button.addToStage();
        stage.addActor(titleLabel);
        stage.addActor(messageLabel);
    }
    public void clearRateButtons() {
        titleLabel.remove();
        messageLabel.remove();
        for (LabelWidget button : rateButtons) button.removeLabel();
    }
    /** Only the grey button skin is released here. */
    public void release() {
        greyButtonSkin.dispose();
    }
    /** A button that stores flagKey as true, when it is not null, and then shows the main menu. */
    private void addButton(String text, float y, String flagKey) {
        LabelWidget button = new LabelWidget(stage, text, greyButtonSkin.getStyle());
        button.getLabel().setPosition(posX + (width- button.getLabel().getWidth()) / 2, y);
        button.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                if (flagKey != null) game.putBoolean(flagKey, true);
                game.showMain();
            }
        });
        rateButtons.add(button);
    }
}
