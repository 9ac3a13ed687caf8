/*
 * Mutable box around one String, so a value can be shared and replaced by reference.
 */
package app.entity;

public class StringHolder {
    private String value;

    public StringHolder(String s) {
        value = s;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
