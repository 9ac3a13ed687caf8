package skins;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.Gdx;

import styles.Font;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A text button style from the atlas textures/ui/<name>.atlas, whose regions "up" and "down" are
 * the released and pressed button.
 */
public class ArrowButton {
    private final Skin skin;
    private final TextButton.TextButtonStyle style;

    public ArrowButton(Font font, String name) {
        this.skin = new Skin(new TextureAtlas(Gdx.files.internal("textures/ui/" + name + ".atlas")));
        this.style = new TextButton.TextButtonStyle();
        this.style.up = this.skin.getDrawable("up");
        this.style.down = this.skin.getDrawable("down");
        this.style.font = font.getFont();
    }

    public TextButton.TextButtonStyle getStyle() {
        return this.style;
    }

    /**
     * The skin disposes the atlas it was built from.
     */
    public void dispose() {
        this.skin.dispose();
    }
}
