/*
 * A toggle made of a TextButton whose style switches between a checked style and an unchecked
 * style, with a Label beside it that carries the text. check and uncheck set the flag and switch
 * the style. setPosition lays the two out in a row, and addToStage and remove attach or detach
 * both together. It starts unchecked.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class CheckBoxWidget{

    private Stage stage;
    private TextButton.TextButtonStyle checkedStyle;
    private TextButton.TextButtonStyle uncheckedStyle;
    private TextButton valueLabel;
    private Label valueField;
    private Boolean checked = Boolean.FALSE;
    private String text;

    public CheckBoxWidget(Stage stage, String text, TextButton.TextButtonStyle checkedStyle, TextButton.TextButtonStyle uncheckedStyle, Label.LabelStyle valueStyle ){
        this.text = text;
        this.checkedStyle = checkedStyle;
        this.uncheckedStyle = uncheckedStyle;

        // The button has no text of its own, so what it shows comes from its style; the words
        // appear only in valueField.
        this.valueLabel = new TextButton("",uncheckedStyle);
        this.valueLabel.setStyle(uncheckedStyle);
        this.valueLabel.setVisible(true);
        this.valueField = new Label(text,valueStyle);

        this.stage = stage;
    }


    public Label getValueField(){
        return this.valueField;
    }


    public TextButton getCheckBox(){
        return this.valueLabel;
    }


    /**
     * The button's width plus the label's width, so callers can lay out several of these in a row.
     */
    public float getTotalWidth(){
        return this.valueLabel.getWidth() + this.valueField.getWidth();
    }


    public void remove(){
        this.valueLabel.remove();
        this.valueField.remove();
    }


    /**
     * Only the button's style changes; the label beside it keeps its style.
     */
    public void check(){
        this.checked = Boolean.TRUE;
        this.valueLabel.setStyle(this.checkedStyle);
    }


    /**
     * The field sits right after the label's width and 8 higher. A label at (100, 50) with a width of
     * 40 puts the field at (140, 58).
     */
    public void setPosition(float x, float y){
        this.valueLabel.setPosition(x,y);
        this.valueField.setPosition(x+this.valueLabel.getWidth(), y + 8f);
    }


    public void uncheck(){
        this.checked = Boolean.FALSE;
        this.valueLabel.setStyle(this.uncheckedStyle);
    }


    public void addToStage(){
        this.stage.addActor(this.valueLabel);
        this.stage.addActor(this.valueField);
    }

}
