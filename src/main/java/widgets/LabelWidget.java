package widgets;

import T0.h_2;

import U0.p_2;

public class LabelWidget{

    private p_2 label;
    private h_2 stage;

    /**
     * The constructor does not put the label on the stage; addToStage does that as a separate
     * step.
     */
    public LabelWidget(h_2 stage, String text, p_2.a_2 style){
        this.label = new p_2(text, style);
        this.label.v0(true);
        this.stage = stage;
    }

    public p_2 getLabel(){
        return label;
    }

    public void removeLabel(){
        this.label.S();
    }

    public void addToStage(){
        this.stage.N(this.label);
    }

}
