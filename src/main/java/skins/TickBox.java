package skins;

import U0.g_2;
import U0.l_2;
import U0.p_2;

import q0.i_2;

import styles.Font;

/**
 * Box styles from the atlas textures/ui/<name>.atlas: region "unchecked" is the empty box and
 * "checked" the ticked one. getFont is the label style shown beside a box.
 */
public class TickBox {
    private final p_2.a_2 unchecked = new p_2.a_2();
    private final p_2.a_2 checked = new p_2.a_2();
    private final g_2.a_2 labelStyle;
    private final l_2 skin;

    public TickBox(Font font, String name) {
        skin = new l_2(new A0.m_2(i_2.e.a("textures/ui/" + name + ".atlas")));
        unchecked.up = skin.C("unchecked");
        unchecked.font = font.getFont();
        checked.up = skin.C("checked");
        checked.font = font.getFont();
        labelStyle = new g_2.a_2(font.getFont(), z0.b_2.e);
    }

    public p_2.a_2 getUncheckedDrawable() {
        return unchecked;
    }

    public p_2.a_2 getCheckedDrawable() {
        return checked;
    }

    public g_2.a_2 getFont() {
        return labelStyle;
    }

    /**
     * The skin disposes the atlas it was built from.
     */
    public void dispose() {
        skin.e();
    }
}
