/*
 * A left and right selector that steps through a list of string options and saves the chosen one
 * into the Game settings under key. It saves with putInt when type is "int" and with putString
 * otherwise. The constructor reads the current setting, finds it in the options and shows it in a
 * label between two arrow buttons. Each arrow click moves the index by one, clamped without
 * wrapping, saves the value, re-centres the label and tells an optional BubbleSizeScreen listener.
 * setOptions replaces the list and keeps the current value when it is still there.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import game.Game;

import screens.BubbleSizeScreen;

import skins.ArrowButton;
import styles.Font;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.Color;

public class OptionSelector{

    private float x;
    private float y;
    /**
     * Holds its own copy of the elements, so later changes to the caller's list do not reach this
     * selector.
     */
    private ArrayList<String> options = new ArrayList<String>();
    private int index;
    private String value;
    private String type;
    private String key;
    private Game settings;
    private Stage stage;
    private float width;
    private ArrowButton leftArrow;
    private ArrowButton rightArrow;
    private TextButton leftButton;
    private TextButton rightButton;
    private Label valueField;
    private BubbleSizeScreen listener;

    public OptionSelector(Game settings, Stage stage, Font font, float width, ArrayList<String> options, String key, String type){
        this.index = 0;
        this.value = "";
        this.type = "";
        this.key = "";

        this.settings = settings;
        this.stage = stage;
        this.options.addAll(options);
        this.key = key;
        this.type = type;
        // An int setting is read and turned into text so it can be matched against the options; a
        // stored 5 matches the option "5".
        if(type.equals("int"))
            this.value = String.valueOf(settings.getInt(key));
        else
            this.value = settings.getString(key);

        this.width = width;
        this.leftArrow = new ArrowButton(settings.getFontStyle("24"), "left_arrow");
        this.rightArrow = new ArrowButton(settings.getFontStyle("24"), "right_arrow");
        this.leftButton = new TextButton("", this.leftArrow.getStyle());
        this.leftButton.setVisible(true);
        this.leftButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                decrement();
                refresh();
            }
        });
        this.rightButton = new TextButton("", this.rightArrow.getStyle());
        this.rightButton.setVisible(true);
        this.rightButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                increment();
                refresh();
            }
        });
        this.valueField = new Label(this.value, new Label.LabelStyle(font.getFont(), Color.WHITE));
        this.valueField.setWidth(this.width);
        this.index = 0;

        // The loop does not break, so among duplicate options the last match wins. When nothing
        // matches, index stays 0.
        if(this.value != "")
            for(int i = 0; i < options.size(); i++)
                if(options.get(i).equals(this.value))
                    this.index = i;

        // When the stored value matched nothing, the first option is shown, but nothing is saved
        // until an arrow is pressed. An empty list throws IndexOutOfBoundsException here.
        this.value = options.get(this.index);
        this.valueField.setText(this.value);
    }


    private void decrement(){
        this.index--;
        // The index is clamped at 0, so pressing left on the first option saves that option again.
        if(this.index < 0) this.index = 0;
        try {
            this.value = this.options.get(this.index);
            if (this.type.equals("int"))
                this.saveInt();
            else
                this.saveString();
        }
        catch(ArrayIndexOutOfBoundsException e){}
    }


    private void increment(){
        this.index++;
        // The index is clamped at the last option, so pressing right there saves the same value
        // again.
        if(this.index > this.options.size() - 1) this.index = this.options.size() - 1;
        try {
            this.value = this.options.get(this.index);
            if (this.type.equals("int"))
                this.saveInt();
            else
                this.saveString();
        }
        catch(ArrayIndexOutOfBoundsException e){}
    }


    private void refresh(){
        this.valueField.setText(this.value);
        this.valueField.pack();
        // Centres the field within width, after the left button. A width of 200 and a field width of
        // 80 put it 60 past the button. x and y stay 0 until setPosition runs.
        this.valueField.setPosition(x + this.leftButton.getWidth() + ((this.width-this.valueField.getWidth())/2f), this.y);
        // Runs after the label has been moved, so a listener that lays out other widgets sees the
        // new width. Without a listener no one is told.
        if(this.listener != null)
            this.listener.fillValueOptions();
    }


    private void saveInt(){
        // Integer.parseInt throws NumberFormatException for an option that is not a decimal
        // integer.
        this.settings.putInt(this.key, Integer.parseInt(this.value));
    }


    private void saveString(){
        this.settings.putString(this.key, this.value);
    }


    /**
     * Uses the label's packed text width, not the width used for layout, so this can be smaller
     * than the span that setPosition covers.
     */
    public float getWidth(){
        return this.leftButton.getWidth() + this.valueField.getWidth() + this.rightButton.getWidth();
    }


    public void remove(){
        this.leftButton.remove();
        this.valueField.remove();
        this.rightButton.remove();
    }


    public void setListener(BubbleSizeScreen listener){
        this.listener = listener;
    }


    /**
     * x and y are stored so that refresh can re-centre the label later without being given a
     * position.
     */
    public void setPosition(float x, float y){
        this.x = x;
        this.y = y;
        this.leftButton.setPosition(x, y);
        this.valueField.pack();
        this.valueField.setPosition(x + this.leftButton.getWidth() + ((this.width-this.valueField.getWidth())/2f), y);
        // The right button sits after the whole width, however long the text. x 10, a 40-wide left
        // button and width 200 put it at 250.
        this.rightButton.setPosition(x + this.leftButton.getWidth() + this.width, y);
    }


    public void setOptions(ArrayList<String> options){
        this.options.clear();
        this.options.addAll(options);

        this.index = 0;

        // The current value is kept when the new list contains it; otherwise the first new option
        // is shown but not saved.
        if(this.value != "")
            for(int i = 0; i < options.size(); i++)
                if(options.get(i).equals(this.value))
                    this.index = i;

        this.value = options.get(this.index);
        this.refresh();
    }


    /**
     * All three actors go onto the stage together, so remove takes off the same set.
     */
    public void addToStage(){
        this.stage.addActor(this.leftButton);
        this.stage.addActor(this.valueField);
        this.stage.addActor(this.rightButton);
    }

}
