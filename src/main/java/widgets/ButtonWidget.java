/*
 * Wraps a scene2d CheckBox styled from a texture atlas in textures/ui/. A skinFile of "menu" loads
 * textures/ui/menu.atlas. The constructor builds the atlas, skin and style and leaves the box
 * checked and visible but not on the stage. addToStage and removeButton attach and detach it, and
 * disposeResources frees the atlas and the skin.
 */
package widgets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import game.Game;

import com.badlogic.gdx.Gdx;

public class ButtonWidget{

    private final Skin skin;
    private final CheckBox.CheckBoxStyle style;
    private final TextureAtlas atlas;
    private final CheckBox button;
    private Stage stage;

    public ButtonWidget(Game game, Stage stage, String text, String skinFile) {
        this.atlas = new TextureAtlas(Gdx.files.internal("textures/ui/"+skinFile+".atlas"));
        this.skin = new Skin(this.atlas);
        this.style = new CheckBox.CheckBoxStyle();
        // The looked-up drawable's toString() is used as the key of a second lookup. The atlas
        // must hold blue_boxChecked and blue_box, or the first lookup fails.
        this.style.checkboxOn = this.skin.getDrawable(this.skin.getDrawable("blue_boxChecked").toString());
        this.style.checkboxOff = this.skin.getDrawable(this.skin.getDrawable("blue_box").toString());
        // Uses the game's font style stored under the key "32".
        this.style.font = game.getFontStyle("32").getFont();
        this.button = new CheckBox(text, this.style);
        this.button.setStyle(this.style);
        this.button.setChecked(true);
        this.button.setVisible(true);
        // The stage is only stored here; the button appears on it after addToStage.
        this.stage = stage;
    }

    /**
     * Each dispose() call has its own try, so a GdxRuntimeException thrown for the atlas still lets the skin's dispose()
     * run.
     */
    public void disposeResources(){
        try {
            this.atlas.dispose();
        }
        catch(com.badlogic.gdx.utils.GdxRuntimeException e){}
        try {
            this.skin.dispose();
        }
        catch(com.badlogic.gdx.utils.GdxRuntimeException e){}
    }

    public CheckBox getButton(){ return this.button;}

    public void removeButton(){ this.button.remove(); }

    public void addToStage(){ this.stage.addActor(this.button); }

}
