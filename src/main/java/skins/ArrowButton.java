package skins;

import U0.l_2;
import U0.p_2;

import q0.i_2;

import styles.Font;

/**
 * A text button style from the atlas textures/ui/<name>.atlas, whose regions "up" and "down" are
 * the released and pressed button.
 */
public class ArrowButton {
    private final l_2 skin;
    private final p_2.a_2 style;

    public ArrowButton(Font font, String name) {
        this.skin = new l_2(new A0.m_2(i_2.e.a("textures/ui/" + name + ".atlas")));
        this.style = new p_2.a_2();
        this.style.up = this.skin.C("up");
        this.style.down = this.skin.C("down");
        this.style.font = font.getFont();
    }

    public p_2.a_2 getStyle() {
        return this.style;
    }

    /**
     * The skin disposes the atlas it was built from.
     */
    public void dispose() {
        this.skin.e();
    }
}
