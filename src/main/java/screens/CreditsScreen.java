package screens;

import A0.d_2;
import T0.h_2;
import U0.g_2;
import U0.j_2;
import U0.o_2;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.Game;
import skins.ArrowButton;
import widgets.LabelWidget;

/**
 * Credits screen: a fixed text inside a scroll pane, wrapped in a container. Call buildCredits
 * before reload, hideContent or disposeBackSkin.
 */
public class CreditsScreen {
    private ArrowButton backSkin;
    private g_2 titleLabel;
    private g_2.a_2 titleStyle;
    private g_2.a_2 labelStyle;
    private LabelWidget backButton;
    g_2 creditsText;
    j_2 scrollPane;
    o_2 scrollContainer;
    d_2 titleText;
    private Game game;
    private h_2 stage;
    private int width;
    private int height;
    private int posX;
    private int posY;
    public CreditsScreen(Game game, h_2 stage, int width, int height, int posX, int posY) {
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }
    /**
     * Only the Back skin is released here.
     */
    public void disposeBackSkin() {
        this.backSkin.dispose();
    }
    public void hideContent() {
        backButton.removeLabel();
        titleLabel.S();
        scrollContainer.S();
    }
    public void buildCredits() {
        backSkin = new ArrowButton(game.getFontStyle("24"), "grey_button03");
        titleStyle = new g_2.a_2(game.getFontStyle("48").getFont(), z0.b_2.e);
        labelStyle = new g_2.a_2(game.getFontStyle("24").getFont(), z0.b_2.e);
        titleText = new d_2(game.getFontStyle("48").getFont(), "Credits");
        titleLabel = new g_2("Credits", titleStyle);
        titleLabel.W(posX + (width- titleText.width) / 2, posY + 950);

        backButton = new LabelWidget(stage, "Back", backSkin.getStyle());
        backButton.getLabel().W(posX + (width- backButton.getLabel().H()) / 2, posY + 8);
        backButton.getLabel().l(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Back returns to the menu, not to settings.
                game.showMain();
            }
        });

        creditsText = new g_2("\n\nCode:\n\nAlex Rowan\n\n\n\n\n" +
                "Some input graphics:\n\nKenney.nl\n\n\n\n\n\n\n" , labelStyle);
        creditsText.l0(1, 8);
        creditsText.p0(false);
        scrollPane = new j_2(creditsText);
        scrollPane.V0(true);
        scrollContainer = new o_2();
        scrollContainer.z0(true);
        scrollContainer.A0(scrollPane);
        // Both numbers depend on posY. With posY 0 the arguments are 64 here and 132 below.
        scrollContainer.W(0, posY + 64);
        scrollContainer.R0(posY*2 + 132);
    }
    public void reload() {
        // Hiding first gives a known starting state before the widgets are put back on the stage.
        hideContent();
        backButton.addToStage();
        stage.N(scrollContainer);
        stage.N(titleLabel);
    }
}
