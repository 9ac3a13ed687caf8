/*
 * Builds the opponents screen once, then refreshSelection shows it and clearOpponentButtons hides
 * it. The three choices get new text and positions on every show, because their labels name the
 * current corner colours. Clicking a choice writes its key to "players" and re-ticks from the
 * stored value, so exactly one tick follows the setting.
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
 * The "players" setting as three ticked choices: all four corners, the "bg" pair (top left and
 * bottom right) or the "ry" pair (bottom left and top right). Call buildOpponentButtons once
 * before any other method except the constructor.
 */
public class OpponentsScreen {
    private Label titleLabel;
    private Label.LabelStyle titleStyle;
    private TickBox tickBox;
    /**
     * Used only by Back and freed by release.
     */
    private ArrowButton greyButtonSkin;
    private LabelWidget backButton;
    GlyphLayout titleText;
    /** Keyed by the stored value; "" is written for all four and stands for any value but "bg" and "ry". */
    Map<String, CheckBoxWidget> choices = new LinkedHashMap<String, CheckBoxWidget>();
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public OpponentsScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    /**
     * Choices are made with empty text here; refreshSelection fills in the colours each time the
     * screen shows.
     */
    public void buildOpponentButtons() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        tickBox = new TickBox(game.getFontStyle("32"), "blue_boxTick");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Opponents");
        titleLabel = new Label("Opponents", titleStyle);
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);
        // The array order fixes the map's order, which refreshSelection turns into rows from top
        // to bottom.
        for (String value : new String[] {"", "bg", "ry"}) {
            CheckBoxWidget choice = new CheckBoxWidget(stage, "", tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont());
            choice.getCheckBox().addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                    // value is captured per choice; the ticks are then redone from the stored
                    // setting rather than from the click.
                    game.putString("players", value);
                    tickStored();
                }
            });
            choices.put(value, choice);
        }
        backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        // Back leads to the options menu, not the main menu.
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOptions();
            }
        });
    }
    /** Shows the screen: the labels are re-read from the corners' current colors and the stored choice is ticked. */
    public void refreshSelection() {
        clearOpponentButtons();
        int i = 0;
        for (Map.Entry<String, CheckBoxWidget> choice : choices.entrySet()) {
            Label text = choice.getValue().getValueField();
            text.setText(choiceText(choice.getKey()));
            // pack resizes the label to its new text so that getTotalWidth below centres the
            // widget on it.
            text.pack();
            // Row i sits at 700 - 100i above posY: all four at 700, "bg" at 600, "ry" at 500.
            choice.getValue().setPosition(posX + (width- choice.getValue().getTotalWidth()) / 2, posY + 700 - i*100);
            choice.getValue().addToStage();
            i++;
        }
        tickStored();
        backButton.addToStage();
        stage.addActor(titleLabel);
    }
    public void clearOpponentButtons() {
        // Needs buildOpponentButtons to have run, as backButton and titleLabel are made there.
        backButton.removeLabel();
        titleLabel.remove();
        for (CheckBoxWidget choice : choices.values()) choice.remove();
    }
    /** Only the grey button skin is released here. */
    public void release() {
        greyButtonSkin.dispose();
    }
    private String choiceText(String value) {
        // With the DesktopPrefsStore defaults, "bg" reads "blue and green", "ry" reads "red and
        // yellow" and the rest "All four: blue, yellow, red and green".
        switch (value) {
            case "bg":
                return game.getString("t_l_c") + " and " + game.getString("b_r_c");
            case "ry":
                return game.getString("b_l_c") + " and " + game.getString("t_r_c");
            default:
                return "All four: " + game.getString("t_l_c") + ", " + game.getString("t_r_c") + ", "
                        + game.getString("b_l_c") + " and " + game.getString("b_r_c");
        }
    }
    private void tickStored() {
        // Any stored value other than "bg" or "ry", for example "xy" or an unset "", maps to "",
        // so the all-four choice is ticked.
        String players = game.getString("players");
        String stored = "bg".equals(players) || "ry".equals(players) ? players : "";
        for (Map.Entry<String, CheckBoxWidget> choice : choices.entrySet()) {
            // Each pass ticks exactly one choice, the one whose key equals stored, and clears the
            // other two.
            if (choice.getKey().equals(stored)) choice.getValue().check();
            else choice.getValue().uncheck();
        }
    }
}
