/*
 * Builds and manages a settings panel for the "bubblemaxsize" option: an Enable toggle, a numeric
 * value selector and a unit selector, all read from and written to the Game's key-value store.
 * buildUi creates every widget and must run before reload, hideControls or hideSelectors, since
 * those dereference the widgets it creates. reload empties the panel and re-adds the back button,
 * toggle and title, and leaves the two selectors to updateSelectors. updateSelectors shows them
 * only while the stored flag is true. Flipping the toggle writes the flag and re-runs that
 * visibility check straight away.
 */
package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import skins.TickBox;
import java.util.ArrayList;
import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.OptionSelector;
import com.badlogic.gdx.graphics.Color;

public class BubbleSizeScreen {
    private Label titleLabel;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle labelStyle;
    private TickBox tickBox;
    /**
     * Measures the title text in the 48 font so its width can be used to centre the title label.
     */
    GlyphLayout sizeText;
    private LabelWidget backButton;
    private ArrowButton greyButtonSkin;
    private ButtonWidget enableToggle;
    private OptionSelector valueSelector;
    private OptionSelector typeSelector;
    /**
     * Panel origin offsets; they are added to the x of every widget and to the y of the title and
     * back button.
     */
    private int posX = 0;
    private int posY = 0;
    /**
     * The same list object is handed to valueSelector, and fillValueOptions clears and refills it
     * in place rather than replacing it.
     */
    ArrayList<String> valueOptions = new ArrayList<String>();
    ArrayList<String> typeOptions = new ArrayList<String>();
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    /**
     * Only stores the layout and collaborators; no widget exists until buildUi runs.
     */
    public BubbleSizeScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    /**
     * The grey button skin, the tick box skin and the toggle's resources are released here.
     * Calling this before buildUi throws a NullPointerException.
     */
    public void disposeWidgets() {
        greyButtonSkin.dispose();
        tickBox.dispose();
        enableToggle.disposeResources();
    }
    /**
     * Pulls every control off the stage, selectors included, so reload can rebuild the visible set
     * from an empty panel.
     */
    public void hideControls() {
        backButton.removeLabel();
        enableToggle.removeButton();
        hideSelectors();
        titleLabel.remove();
    }
    public void hideSelectors() {
        valueSelector.remove();
        typeSelector.remove();
    }
    public void buildUi() {
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        tickBox = new TickBox(game.getFontStyle("32"), "blue_boxTick");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        labelStyle = new Label.LabelStyle(game.getFontStyle("32").getFont(), Color.WHITE);
        sizeText = new GlyphLayout(game.getFontStyle("48").getFont(), "Maximum size of bubbles");
        titleLabel = new Label("Maximum size of bubbles", titleStyle);
        // Centring arithmetic: with width 1000 and sizeText.width 400, x is posX + 300.
        titleLabel.setPosition(posX + (width- sizeText.width) / 2, posY + 950);
        backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        // Centres the back button horizontally using the label's own measured width and pins it 8
        // units above posY.
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOptions();
            }
        });
        enableToggle = new ButtonWidget(game, stage, "Enable", "blue_box");
        // The stored flag is applied before the listener below is attached, so this initial sync
        // is not seen by that listener and does not write the flag back.
        enableToggle.getButton().setChecked(game.getBoolean("bubblemaxsize"));
        enableToggle.getButton().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // The flag is written before updateSelectors runs because updateSelectors reads
                // the flag back from the store rather than from the button.
                game.putBoolean("bubblemaxsize", enableToggle.getButton().isChecked());
                updateSelectors();
            }
        });
        // The vertical position is the absolute 650 rather than posY plus an offset, so only the
        // horizontal placement follows the panel origin.
        enableToggle.getButton().setPosition(posX + (width- enableToggle.getButton().getWidth()) / 2, 650);
        typeOptions.add("K");
        typeOptions.add("M");
        typeOptions.add("G");
        typeOptions.add("T");
        typeOptions.add("P");
        typeOptions.add("E");
        // Runs while valueSelector is still null, so its guard skips setOptions and the list is
        // simply passed into the constructor on the next line.
        fillValueOptions();
        valueSelector = new OptionSelector(game, stage, game.getFontStyle("32"),
                200, valueOptions, "bubblemaxsize_value", "int");
        // Dividing by 2.0F keeps the centring in float. With width 1000 and a selector 300 wide, x
        // is posX + 350.
        valueSelector.setPosition(posX + (width- valueSelector.getWidth()) / 2.0F, 350);
        typeSelector = new OptionSelector(game, stage, game.getFontStyle("32"),
                150, typeOptions, "bubblemaxsize_type", "string");
        typeSelector.setPosition(posX + (width- typeSelector.getWidth()) / 2.0F, 200);
        // Only the unit selector registers this screen as its listener; the value selector does
        // not.
        typeSelector.setListener(this);
    }
    /**
     * Ends by adding the title, after the controls and any shown selectors.
     */
    public void reload() {
        hideControls();
        backButton.addToStage();
        enableToggle.addToStage();
        updateSelectors();
        stage.addActor(titleLabel);
    }
    public void showSelectors() {
        valueSelector.addToStage();
        typeSelector.addToStage();
    }
    /**
     * Calls equals on the returned Boolean, so the stored value is compared by content rather than
     * by reference.
     */
    public void updateSelectors() {
        if (game.getBoolean("bubblemaxsize").equals(true)){
            showSelectors();
        } else {
            hideSelectors();
        }
    }
    /**
     * Chooses the value list from the stored unit. "E" gets the five values 1 to 5, and every
     * other unit string gets the nine values 1, 2, 5, 10, 20, 50, 100, 200 and 500.
     */
    public void fillValueOptions() {
        valueOptions.clear();
        String type = game.getString("bubblemaxsize_type");
        switch (type) {
            case "E":
                valueOptions.add("1");
                valueOptions.add("2");
                valueOptions.add("3");
                valueOptions.add("4");
                valueOptions.add("5");
                break;
            default:
                valueOptions.add("1");
                valueOptions.add("2");
                valueOptions.add("5");
                valueOptions.add("10");
                valueOptions.add("20");
                valueOptions.add("50");
                valueOptions.add("100");
                valueOptions.add("200");
                valueOptions.add("500");
                break;
        }
        // The null guard covers the call made during buildUi. Later calls push the refilled list
        // into the existing selector.
        if (valueSelector != null) valueSelector.setOptions(valueOptions);
    }

}
