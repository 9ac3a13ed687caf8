package widgets;

import T0.h_2;

import U0.g_2;
import U0.p_2;

import game.Game;

import screens.BubbleSizeScreen;

import skins.ArrowButton;
import styles.Font;

import java.util.ArrayList;

public class OptionSelector{

    private float x;
    private float y;
    private ArrayList<String> options = new ArrayList<String>();
    private int index;
    private String value;
    private String type;
    private String key;
    private Game settings;
    private h_2 stage;
    private float width;
    private ArrowButton leftArrow;
    private ArrowButton rightArrow;
    private p_2 leftButton;
    private p_2 rightButton;
    private g_2 valueField;
    private BubbleSizeScreen listener;

    /**
     * options must hold at least one entry. The constructor ends by reading options.get(index),
     * which throws IndexOutOfBoundsException on an empty list.
     */
    public OptionSelector(Game settings, h_2 stage, Font font, float width, ArrayList<String> options, String key, String type){
        this.index = 0;
        this.value = "";
        this.type = "";
        this.key = "";

        this.settings = settings;
        this.stage = stage;
        this.options.addAll(options);
        this.key = key;
        this.type = type;
        // For "int" the stored number is turned into a string so it can be matched against the
        // option strings.
        if(type.equals("int"))
            this.value = String.valueOf(settings.getInt(key));
        else
            this.value = settings.getString(key);

        this.width = width;
        this.leftArrow = new ArrowButton(settings.getFontStyle("24"), "left_arrow");
        this.rightArrow = new ArrowButton(settings.getFontStyle("24"), "right_arrow");
        this.leftButton = new p_2("", this.leftArrow.getStyle());
        this.leftButton.v0(true);
        this.leftButton.l(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                decrement();
                refresh();
            }
        });
        this.rightButton = new p_2("", this.rightArrow.getStyle());
        this.rightButton.v0(true);
        this.rightButton.l(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                increment();
                refresh();
            }
        });
        this.valueField = new g_2(this.value, new g_2.a_2(font.getFont(), z0.b_2.e));
        this.valueField.a0(this.width);
        this.index = 0;

        // When several options match, the last match wins. With no match, index stays 0 and the
        // first option is shown, but it is not saved until an arrow is used.
        if(this.value != "")
            for(int i = 0; i < options.size(); i++)
                if(options.get(i).equals(this.value))
                    this.index = i;

        this.value = options.get(this.index);
        this.valueField.n0(this.value);
    }


    /**
     * Stops at the first option instead of wrapping. The value is saved again even when index was
     * already 0.
     */
    private void decrement(){
        this.index--;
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
        // Clamped at the last option, with no wraparound; the value is still saved again.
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
        this.valueField.n0(this.value);
        this.valueField.f0();
        // Centres the field within width, after the left button. A width of 200 and a field H() of
        // 80 put it 60 past the button. x and y stay 0 until setPosition runs.
        this.valueField.W(x + this.leftButton.H() + ((this.width-this.valueField.H())/2f), this.y);
        if(this.listener != null)
            this.listener.fillValueOptions();
    }


    /**
     * For "int" every option must parse with Integer.parseInt, or a NumberFormatException escapes
     * the click handler.
     */
    private void saveInt(){
        this.settings.putInt(this.key, Integer.parseInt(this.value));
    }


    private void saveString(){
        this.settings.putString(this.key, this.value);
    }


    public float getWidth(){
        return this.leftButton.H() + this.valueField.H() + this.rightButton.H();
    }


    public void remove(){
        this.leftButton.S();
        this.valueField.S();
        this.rightButton.S();
    }


    public void setListener(BubbleSizeScreen listener){
        this.listener = listener;
    }


    public void setPosition(float x, float y){
        this.x = x;
        this.y = y;
        this.leftButton.W(x, y);
        this.valueField.f0();
        this.valueField.W(x + this.leftButton.H() + ((this.width-this.valueField.H())/2f), y);
        this.rightButton.W(x + this.leftButton.H() + this.width, y);
    }


    /**
     * The current value is kept if the new list contains it. Otherwise the first option is shown
     * but not saved.
     */
    public void setOptions(ArrayList<String> options){
        this.options.clear();
        this.options.addAll(options);

        this.index = 0;

        if(this.value != "")
            for(int i = 0; i < options.size(); i++)
                if(options.get(i).equals(this.value))
                    this.index = i;

        this.value = options.get(this.index);
        this.refresh();
    }


    public void addToStage(){
        this.stage.N(this.leftButton);
        this.stage.N(this.valueField);
        this.stage.N(this.rightButton);
    }

}
