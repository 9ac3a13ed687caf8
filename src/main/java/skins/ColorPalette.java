package skins;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The colours a corner may take, in display order: key (used in file and skin names) to name.
 */
public class ColorPalette {
    private final Map<String, String> colors = new LinkedHashMap<String, String>();

    public ColorPalette() {
        colors.put("blue", "Blue");
        colors.put("green", "Green");
        colors.put("red", "Red");
        colors.put("yellow", "Yellow");
        colors.put("purple", "Purple");
        colors.put("orange", "Orange");
    }

    public Map<String, String> getColors() {
        return colors;
    }
}
