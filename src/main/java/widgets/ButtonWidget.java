package widgets;

import A0.m_2;

import T0.h_2;

import U0.c_2;
import U0.l_2;

import game.Game;

import q0.i_2;

public class ButtonWidget{

    private final l_2 skin;
    private final c_2.a_2 style;
    private final m_2 atlas;
    private final c_2 button;
    private h_2 stage;

    public ButtonWidget(Game game, h_2 stage, String text, String skinFile) {
        // The atlas path is built from skinFile, so "blue" loads "textures/ui/blue.atlas".
        this.atlas = new m_2(i_2.e.a("textures/ui/"+skinFile+".atlas"));
        this.skin = new l_2(this.atlas);
        this.style = new c_2.a_2();
        this.style.checkboxOn = this.skin.C(this.skin.C("blue_boxChecked").toString());
        this.style.checkboxOff = this.skin.C(this.skin.C("blue_box").toString());
        this.style.font = game.getFontStyle("32").getFont();
        this.button = new c_2(text, this.style);
        this.button.c1(this.style);
        this.button.a1(true);
        this.button.v0(true);
        this.stage = stage;
    }

    /**
     * Each e() call has its own try, so a GdxRuntimeException thrown for the atlas still lets the skin's e()
     * run.
     */
    public void disposeResources(){
        try {
            this.atlas.e();
        }
        catch(com.badlogic.gdx.utils.GdxRuntimeException e){}
        try {
            this.skin.e();
        }
        catch(com.badlogic.gdx.utils.GdxRuntimeException e){}
    }

    public c_2 getButton(){ return this.button;}

    public void removeButton(){ this.button.S(); }

    public void addToStage(){ this.stage.N(this.button); }

}
