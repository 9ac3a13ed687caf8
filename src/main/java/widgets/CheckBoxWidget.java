package widgets;

import T0.h_2;

import U0.g_2;
import U0.p_2;

public class CheckBoxWidget{

    private h_2 stage;
    private p_2.a_2 checkedStyle;
    private p_2.a_2 uncheckedStyle;
    private p_2 valueLabel;
    private g_2 valueField;
    /**
     * Changed only by check and uncheck, and each of them also swaps the label style to match.
     */
    private Boolean checked = Boolean.FALSE;
    private String text;

    public CheckBoxWidget(h_2 stage, String text, p_2.a_2 checkedStyle, p_2.a_2 uncheckedStyle, g_2.a_2 valueStyle ){
        this.text = text;
        this.checkedStyle = checkedStyle;
        this.uncheckedStyle = uncheckedStyle;

        // The label starts with empty text and the unchecked style.
        this.valueLabel = new p_2("",uncheckedStyle);
        this.valueLabel.c1(uncheckedStyle);
        this.valueLabel.v0(true);
        this.valueField = new g_2(text,valueStyle);

        this.stage = stage;
    }


    public g_2 getValueField(){
        return this.valueField;
    }


    public p_2 getCheckBox(){
        return this.valueLabel;
    }


    public float getTotalWidth(){
        return this.valueLabel.H() + this.valueField.H();
    }


    public void remove(){
        this.valueLabel.S();
        this.valueField.S();
    }


    public void check(){
        this.checked = Boolean.TRUE;
        this.valueLabel.c1(this.checkedStyle);
    }


    /**
     * The field sits right after the label's H() and 8 higher. A label at (100, 50) with an H() of
     * 40 puts the field at (140, 58).
     */
    public void setPosition(float x, float y){
        this.valueLabel.W(x,y);
        this.valueField.W(x+this.valueLabel.H(), y + 8f);
    }


    public void uncheck(){
        this.checked = Boolean.FALSE;
        this.valueLabel.c1(this.uncheckedStyle);
    }


    public void addToStage(){
        this.stage.N(this.valueLabel);
        this.stage.N(this.valueField);
    }

}
