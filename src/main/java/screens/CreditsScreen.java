/*
 * Builds a static credits page with a centred title, a scrollable block of text and a Back button
 * that calls game.showMain. buildCredits creates all the actors and must run before reload,
 * hideContent or disposeBackSkin. reload removes the three parts and then re-adds them to the
 * shared stage, back button first and title last.
 */
package screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import widgets.LabelWidget;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CreditsScreen {
    private ArrowButton backSkin;
    private Label titleLabel;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle labelStyle;
    private LabelWidget backButton;
    Label creditsText;
    ScrollPane scrollPane;
    Container<Actor> scrollContainer;
    GlyphLayout titleText;
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public CreditsScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    /**
     * Releases the skin created in buildCredits, so it fails if buildCredits has not run.
     */
    public void disposeBackSkin() {
        this.backSkin.dispose();
    }
    public void hideContent() {
        backButton.removeLabel();
        titleLabel.remove();
        scrollContainer.remove();
    }
    public void buildCredits() {
        backSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        labelStyle = new Label.LabelStyle(game.getFontStyle("24").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Credits");
        titleLabel = new Label("Credits", titleStyle);
        // Centres the title by its measured glyph width. With width 1000 and a title 200 wide, x
        // is posX + 400.
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);

        backButton = new LabelWidget(stage, "Back", backSkin.getStyle());
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showMain();
            }
        });

        // The leading and trailing line breaks are part of the label text, so they add empty space
        // above and below the entries inside the scroll pane.
        creditsText = new Label("\n\nCode:\n\nAlex Rowan\n\n\n\n\n" +
                "Some input graphics:\n\nKenney.nl\n\n\n\n\n\n\n" , labelStyle);
        // The first argument places the whole text block centred inside the label, and the second
        // left-aligns each line within that block.
        creditsText.setAlignment(Align.center, Align.left);
        // With wrapping off, lines break only at the embedded newlines and the label is as wide as
        // its longest line.
        creditsText.setWrap(false);
        scrollPane = new ScrollPane(creditsText);
        scrollPane.setFadeScrollBars(true);
        scrollContainer = new Container<Actor>();
        // Filling the parent sizes the container to the stage, and the padding below then decides
        // where the scroll pane sits inside it.
        scrollContainer.setFillParent(true);
        scrollContainer.setActor(scrollPane);
        // Lifts the container 64 units above posY to clear the back button, and the top padding of
        // 2·posY + 132 keeps it below the title. With posY 0 these are 64 and 132, and with posY
        // 10 they are 74 and 152.
        scrollContainer.setPosition(0, posY + 64);
        scrollContainer.padTop(posY*2 + 132);
    }
    public void reload() {
        hideContent();
        backButton.addToStage();
        stage.addActor(scrollContainer);
        stage.addActor(titleLabel);
    }
}
