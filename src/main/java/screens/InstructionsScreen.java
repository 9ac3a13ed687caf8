/*
 * Builds the instructions page, which has the same layout as the credits page: a centred title, a
 * Back button that calls game.showMain, and a long non-wrapping text in a scroll pane held by a
 * full-stage container. buildInstructions must run before reload, hideContent or disposeBackSkin.
 * The help text is assembled once at build time, with one sentence worded by platform. reload
 * removes and then re-adds the back button, the scroll container and the title, in that order.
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

public class InstructionsScreen {
    private ArrowButton backSkin;
    private Label titleLabel;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle labelStyle;
    private LabelWidget backButton;
    Label textBlock;
    ScrollPane scrollPane;
    Container<Actor> scrollContainer;
    GlyphLayout titleText;
    private Game game;
    private Stage stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public InstructionsScreen(Game game, Stage stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    /**
     * Releases the skin that buildInstructions creates; calling it earlier dereferences a null
     * field.
     */
    public void disposeBackSkin() {
        this.backSkin.dispose();
    }
    /**
     * Undoes exactly what reload adds, so reload can call it first without stacking actors.
     */
    public void hideContent() {
        backButton.removeLabel();
        titleLabel.remove();
        scrollContainer.remove();
    }
    public void buildInstructions() {
        backSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new Label.LabelStyle(game.getFontStyle("48").getFont(), Color.WHITE);
        labelStyle = new Label.LabelStyle(game.getFontStyle("24").getFont(), Color.WHITE);
        titleText = new GlyphLayout(game.getFontStyle("48").getFont(), "Instructions");
        titleLabel = new Label("Instructions", titleStyle);
        // Centres the title with the glyph width measured in the 48 font. With width 1000 and a
        // title 300 wide, x is posX + 350.
        titleLabel.setPosition(posX + (width- titleText.width) / 2, posY + 950);

        backButton = new LabelWidget(stage, "Back", backSkin.getStyle());
        // The back button's own label width is used for centring, and its y is fixed 8 units above
        // posY.
        backButton.getLabel().setPosition(posX + (width- backButton.getLabel().getWidth()) / 2, posY + 8);
        backButton.getLabel().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.showMain();
            }
        });
        // The phrase chosen here is spliced into the sentence about stopping the simulation, near
        // the end of the text.
        String controlHint;
        // Calls equals on the returned Boolean, so any non-true result selects the touch wording.
        if (game.isDesktop().equals(true)) controlHint = "click left mouse button";
        else controlHint = "touch the screen";
        // Every line is broken by hand with newlines, because wrapping is switched off below and
        // the label would otherwise grow to one very wide line. The blank lines at the end add
        // space below the last line inside the scroll pane.
        textBlock = new Label("\"Marble Race and Territory War\" is a simulation game with 4 computer players.\n" +
                "This simulation based on \"multiply or release\". You just have to click\n" +
                "on the button representing the color of your favorite player. The game will\n" +
                "then start and run automatically.\n\n" +
                "The winner is the player who capture the entire battlefield.\n\n" +
                "There are 2 racing boards on the right and left side of the battlefield.\n" +
                "The marble race takes place in these. Balls fall from top to bottom at random.\n" +
                "In the process, they move through the colored gates and perform the mathematical\n" +
                "operations on the gate.\n\n" +
                "In the lower part of the racing boards there is a \"Release\" gate, which\n" +
                "launches the balls from the corner of the battlefield.\n\n" +
                "The size of the balls increases according to the mathematical operations\n" +
                "performed in the pool.\n" +
                "If one of the marbles touches the \"Release\" gate on the racing board, the ball\n" +
                "of the corresponding color will roll in the direction shown by the arrow.\n" +
                "Under the rolling ball, the color of the tiles changes to a color similar\n" +
                "to the color of the ball.\n" +
                "Each recolored tile reduces the size of the balls by 1.\n\n" +

                "The ball sizes are as follows:\n\n" +
                "1 K = 1000\n" +
                "1 M = 1000 K\n" +
                "1 G = 1000 M\n" +
                "1 T = 1000 G\n" +
                "1 P = 1000 T\n" +
                "1 E = 1000 P\n\n" +
                "When 2 balls of different colors collide, the smaller one disappears and the larger\n" +
                "one becomes smaller than the size of the smaller one. Depending on the simulation\n" +
                "mode, there may be different rules.\n\n" +
                "Simulation modes:\n\n" +
                "Split ball: after impact, the larger ball splits into 2 halves.\n" +
                "Add ball: an \"add marble\" gate appears in the racing boards, which adds another marble.\n\n" +
                "If you want to stop the simulation, " + controlHint + " while running and then the\n " +
                "\"Run Out\" button. In this case, the color that has marbles left at the\n " +
                "end will be the winner. \n\n\n" +
                "Have fun!\n\n\n\n\n\n\n" , labelStyle);
        // The text block is centred within the label while each line stays left-aligned.
        textBlock.setAlignment(Align.center, Align.left);
        textBlock.setWrap(false);
        // The scroll pane owns the label, and the container in turn owns the scroll pane, so
        // removing the container in hideContent takes the text off the stage too.
        scrollPane = new ScrollPane(textBlock);
        scrollPane.setFadeScrollBars(true);
        scrollContainer = new Container<Actor>();
        scrollContainer.setFillParent(true);
        scrollContainer.setActor(scrollPane);
        // Uses larger offsets than the credits page: the container is raised posY + 96 and padded
        // 2·posY + 216 from the top. With posY 0 these are 96 and 216, and with posY 20 they are
        // 116 and 256.
        scrollContainer.setPosition(0, posY + 96);
        scrollContainer.padTop(posY*2 + 216);
    }
    public void reload() {
        hideContent();
        backButton.addToStage();
        stage.addActor(scrollContainer);
        stage.addActor(titleLabel);
    }
}
