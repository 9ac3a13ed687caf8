/*
 * Renders a number as a libGDX Label, prefixed with "x" when multiplicative and "+" otherwise,
 * centred horizontally within maxWidth from posX at a fixed posY. increment adds step to value.
 * getLabel rebuilds the label text and position on every call, so callers receive the current
 * state. An override text, when set, replaces the number entirely until it is set back to null.
 */
package app.entity;

import styles.Font;

import java.text.DecimalFormat;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class FloatingText {
    private String text;
    private GlyphLayout layout;
    private String overrideText = null;
    private Boolean multiplicative;
    private float value, step;
    private Boolean integerValue;
    private int posX, posY;
    private int maxWidth;
    private Font fontProvider;
    private Label label;
    private DecimalFormat formatter;
    /**
     * The formatter keeps at most one fraction digit, so a non-integer value such as 2.74 shows as
     * 2.7.
     */
    public FloatingText(Boolean multiplicative, int x, int y, int width, Font font, float value, float step, Boolean integerValue){
        this.multiplicative = multiplicative; this.value = value; this.step = step; this.integerValue = integerValue;
        posX = x; posY = y;
        maxWidth = width;
        fontProvider = font;
        label = new Label("", new Label.LabelStyle(font.getFont(), Color.WHITE ));
        formatter = new DecimalFormat();
        formatter.setMaximumFractionDigits(1);
    }

    public void increment(){
        value+=step;
    }

    public float getValue() {
        return value;
    }

    /**
     * Override text takes priority: while it is non-null the number is not rendered at all.
     */
    public Label getLabel() {
        if(overrideText != null){
            showText(overrideText);
        } else {
            refreshText();
        }
        return label;
    }

    public String getOverrideText() {
        return overrideText;
    }

    public void refreshText(){
        // Integer mode truncates with a cast toward zero, so value 2.7 shows as x2 or +2;
        // otherwise the formatter rounds to one decimal.
        if(integerValue.equals(true)){
            if(multiplicative.equals(true)){
                text = "x"+(int)(value);
            } else {
                text = "+"+(int)(value);
            }
        } else {
            if(multiplicative.equals(true)){
                text = "x"+formatter.format(value);
            } else {
                text = "+"+formatter.format(value);
            }
        }
        label.setText(text);
        label.setWrap(false);
        label.pack();
        layout = new GlyphLayout(fontProvider.getFont(), String.valueOf(text));
        // x = posX + (maxWidth - actor.width) / 2. For example, posX 10, maxWidth 100 and width 40
        // give 40. A width above maxWidth moves x left of posX.
        label.setPosition(posX + (maxWidth-layout.width)/2,posY);
    }

    /**
     * Same layout steps as refreshText but for arbitrary text with no prefix; centring uses the
     * GlyphLayout width measured with the same font.
     */
    public void showText(String text){
        label.setText(text);
        label.setWrap(false);
        label.pack();
        layout = new GlyphLayout(fontProvider.getFont(), String.valueOf(text));
        label.setPosition(posX + (maxWidth-layout.width)/2,posY);
    }

    public Boolean getMultiplicative() {
        return multiplicative;
    }

    public void setOverrideText(String overrideText) {
        this.overrideText = overrideText;
    }
}
