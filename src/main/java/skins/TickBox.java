package skins;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.Gdx;

import styles.Font;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Box styles from the atlas textures/ui/<name>.atlas: region "unchecked" is the empty box and
 * "checked" the ticked one. getFont is the label style shown beside a box.
 */
public class TickBox {
    private final TextButton.TextButtonStyle unchecked = new TextButton.TextButtonStyle();
    private final TextButton.TextButtonStyle checked = new TextButton.TextButtonStyle();
    private final Label.LabelStyle labelStyle;
    private final Skin skin;

    public TickBox(Font font, String name) {
        skin = new Skin(new TextureAtlas(Gdx.files.internal("textures/ui/" + name + ".atlas")));
        unchecked.up = skin.getDrawable("unchecked");
        unchecked.font = font.getFont();
        checked.up = skin.getDrawable("checked");
        checked.font = font.getFont();
        labelStyle = new Label.LabelStyle(font.getFont(), Color.WHITE);
    }

    public TextButton.TextButtonStyle getUncheckedDrawable() {
        return unchecked;
    }

    public TextButton.TextButtonStyle getCheckedDrawable() {
        return checked;
    }

    public Label.LabelStyle getFont() {
        return labelStyle;
    }

    /**
     * The skin disposes the atlas it was built from.
     */
    public void dispose() {
        skin.dispose();
    }
}
