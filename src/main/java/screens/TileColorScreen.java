/*
 * Builds a grid for assigning one palette color to each of four corners. The keys "t_l_c",
 * "t_r_c", "b_l_c" and "b_r_c" double as store keys for game.getString and game.putString.
 * buildColorPanel makes one skin per palette color, a title per corner, and for every
 * corner-and-color pair a checkbox and a swatch button. Both the checkbox and the swatch send
 * their pair to selectColor. selectColor stores the choice only if no other corner holds that
 * color, then updateCells re-checks each column to match the store. refresh clears the stage and
 * re-adds everything, syncing the checkboxes first.
 */
package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import skins.ColorPalette;
import skins.TickBox;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import widgets.CheckBoxWidget;
import widgets.LabelWidget;
import com.badlogic.gdx.graphics.Color;

public class TileColorScreen {
    private Label titleLabel;
    private LabelWidget backButton;
    private TickBox tickBox;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle labelStyle;
    private ArrowButton greyButtonSkin;
    GlyphLayout sizeText;
    private ColorPalette colorPalette;
    private int posX = 0;
    private int posY = 0;
    /**
     * Titles keyed by corner key. This map's order is never used, because positions are computed
     * while building.
     */
    Map<String, Label> colorTitles = new HashMap<String, Label>();
    /**
     * One button skin per palette key, created in buildColorPanel and released in disposeAssets.
     */
    Map<String, ArrowButton> colorButtons = new LinkedHashMap<String, ArrowButton>();
    /**
     * Corner key to display text. Insertion order fixes the column index c used in the layout.
     */
    Map<String, String> colorNames = new LinkedHashMap<String, String>();
    /**
     * Corner key to palette key to checkbox, giving one column per corner and one row per palette
     * color.
     */
    Map<String, LinkedHashMap<String, CheckBoxWidget>> cellRows = new LinkedHashMap<String, LinkedHashMap<String, CheckBoxWidget>>();
    /**
     * Same shape as cellRows, but holding the labelled swatch button that sits beside each
     * checkbox.
     */
    Map<String, LinkedHashMap<String, LabelWidget>> swatchButtons = new LinkedHashMap<String, LinkedHashMap<String, LabelWidget>>();
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    public TileColorScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
        // The corner keys and their order are set here once, so every later loop over colorNames
        // walks the same four columns.
        colorPalette = new ColorPalette();
        colorNames.put("t_l_c", "Top left");
        colorNames.put("t_r_c", "Top right");
        colorNames.put("b_l_c", "Bottom left");
        colorNames.put("b_r_c", "Bottom right");
    }
    /**
     * Looks up each palette key in colorButtons, so buildColorPanel must have run and filled it
     * first.
     */
    public void disposeAssets() {
        greyButtonSkin.dispose();
        tickBox.dispose();
        for (Map.Entry<String, String> color : colorPalette.getColors().entrySet()) {
            colorButtons.get(color.getKey()).dispose();
        }
    }
    /**
     * Removes the back button, the title, every corner title, every checkbox and every swatch.
     */
    public void hideAll() {
        backButton.removeLabel();
        titleLabel.remove();
        for (Label label: colorTitles.values()) {
            label.remove();
        }
        for (LinkedHashMap<String, CheckBoxWidget> row: cellRows.values()) {
            for (CheckBoxWidget cell: row.values()) {
                cell.remove();
            }
        }
        for (LinkedHashMap<String, LabelWidget> buttonRow: swatchButtons.values()) {
            for (LabelWidget swatch: buttonRow.values()) swatch.removeLabel();
        }
    }
    public void buildColorPanel() {
        tickBox = new TickBox(game.getFontStyle("32"), "blue_boxTick");
        greyButtonSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        for(Map.Entry<String, String> color : colorPalette.getColors().entrySet()) {
            // Each palette key also names its button texture, as the key followed by "_button03".
            colorButtons.put(color.getKey(), new ArrowButton(game.getFontStyle("24"), color.getKey() + "_button03"));
        }
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        labelStyle = new Label.LabelStyle(game.getFontStyle("32").getFont(), Color.WHITE);
        sizeText = new GlyphLayout(game.getFontStyle("48").getFont(), "Set colors");
        titleLabel = new Label("Set colors", titleStyle);
        titleLabel.setPosition(posX + (width- sizeText.width) / 2, posY + 950);

        // one column per corner, one row per palette color
        int c = 0;
        for (Map.Entry<String, String> name : colorNames.entrySet()) {
            sizeText = new GlyphLayout(game.getFontStyle("32").getFont(), name.getValue());
            colorTitles.put(name.getKey(), new Label(name.getValue(), labelStyle));
            // Offsets the column start width/4·c by a centring term. With width 1000, a text 120
            // wide and c = 1, this gives 250 + ((880/4) − 120)/2 = 250 + 50, so x is posX + 300.
            colorTitles.get(name.getKey()).setPosition(posX + width/4*c + ((width - sizeText.width)/4.0F - sizeText.width)/2.0F, posY + 840);

            cellRows.put(name.getKey(), new LinkedHashMap<String, CheckBoxWidget>());
            swatchButtons.put(name.getKey(), new LinkedHashMap<String, LabelWidget>());

            int i = 0;
            for (Map.Entry<String, String> color : colorPalette.getColors().entrySet()) {
                cellRows.get(name.getKey()).put(color.getKey(),
                        new CheckBoxWidget(stage, "", tickBox.getCheckedDrawable(), tickBox.getUncheckedDrawable(), tickBox.getFont()));
                // Integer arithmetic truncates here. With width 1000 this is (790/4 → 197, minus
                // 280 → −83, halved → −41), so x is posX + 250c − 41. Rows are 80 apart, and each
                // checkbox sits 2 units lower than its swatch.
                cellRows.get(name.getKey()).get(color.getKey()).setPosition(posX + width/4*c + ((width-210)/4 - 280)/2,
                        posY + 750 - i*80 - 2);
                swatchButtons.get(name.getKey()).put(color.getKey(), new LabelWidget(stage, color.getKey(),
                        colorButtons.get(color.getKey()).getStyle()));
                // With width 1000 this is ((860/4 = 215) − 140)/2 = 37, so the swatch is at posX +
                // 250c + 37, 78 units right of its checkbox.
                swatchButtons.get(name.getKey()).get(color.getKey()).getLabel().setPosition(posX + width/4*c + ((width-140)/4 - 140)/2, posY + 750 - i*80);
                // These locals are captured by the two listeners below, so each control reports
                // its own corner and color pair.
                String colorName = name.getKey();
                String palleteName = color.getKey();
                cellRows.get(name.getKey()).get(color.getKey()).getCheckBox().addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                        selectColor(colorName, palleteName);
                    }
                });
                // Clicking the swatch has the same effect as clicking its checkbox.
                swatchButtons.get(name.getKey()).get(color.getKey()).getLabel().addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                        selectColor(colorName, palleteName);
                    }
                });
                i++;
            }
            c++;
        }
        backButton = new LabelWidget(stage, "Back", greyButtonSkin.getStyle());
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showOptions();
            }
        });
    }
    // a color may be taken by only one corner
    public Boolean isColorAvailable(String name, String color) {
        // Skips the corner being set, so re-selecting that corner's current color is allowed. If
        // another corner's stored string equals the requested color, the answer is false.
        for (Map.Entry<String, String> cell : colorNames.entrySet()) {
            if (!cell.getKey().equals(name) && game.getString(cell.getKey()).equals(color)) {
                return false;
            }
        }
        return true;
    }
    public void selectColor(String name, String color) {
        // On rejection nothing is written and updateCells is not called.
        if (isColorAvailable(name, color).equals(true)) {
            // The corner key itself is the store key, and the stored value is the palette key.
            game.putString(name, color);
            updateCells();
        }
    }
    /**
     * Starts from an emptied stage. updateCells runs before the checkboxes are added, so they
     * appear already matching the store.
     */
    public void refresh() {
        hideAll();
        backButton.addToStage();
        stage.addActor(titleLabel);
        updateCells();
        for (Label label: colorTitles.values()) {
            stage.addActor(label);
        }
        for (LinkedHashMap<String, CheckBoxWidget> row: cellRows.values()) {
            for (CheckBoxWidget cell: row.values()) {
                cell.addToStage();
            }
        }
        for (LinkedHashMap<String, LabelWidget> buttonRow: swatchButtons.values()) {
            for (LabelWidget swatch: buttonRow.values()) swatch.addToStage();
        }
    }
    /**
     * In each corner column, the one checkbox whose palette key equals the stored string is
     * checked and all others are unchecked. If the stored string matches no palette key, the whole
     * column ends up unchecked.
     */
    public void updateCells() {
        for (Map.Entry<String, LinkedHashMap<String, CheckBoxWidget>> name : cellRows.entrySet()) {
            for (Map.Entry<String, CheckBoxWidget> color : name.getValue().entrySet()) {
                if (game.getString(name.getKey()).equals(color.getKey())) {
                    cellRows.get(name.getKey()).get(color.getKey()).check();
                } else {
                    cellRows.get(name.getKey()).get(color.getKey()).uncheck();
                }
            }
        }
    }
}
