/*
 * A TextButton used as a text label. Building it does not show it: addToStage puts it on the
 * stored stage, and removeLabel takes it off again.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class LabelWidget{

    private TextButton label;
    private Stage stage;

    public LabelWidget(Stage stage, String text, TextButton.TextButtonStyle style){
        this.label = new TextButton(text, style);
        this.label.setVisible(true);
        this.stage = stage;
    }

    public TextButton getLabel(){
        return label;
    }

    public void removeLabel(){
        this.label.remove();
    }

    public void addToStage(){
        this.stage.addActor(this.label);
    }

}
