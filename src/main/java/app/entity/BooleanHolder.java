/*
 * Mutable box around one Boolean, so a value can be shared and changed by reference.
 */
package app.entity;

public class BooleanHolder {
    Boolean value;

    public BooleanHolder(Boolean v){
        value = v;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
