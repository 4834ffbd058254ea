package util;

import java.awt.Font;

public class Util
{
    private static final Font GRAPHICS_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 10);

    /**
     * @return the small font for the numbers drawn on tiles
     */
    public static Font getGraphicsFont()
    {
        return GRAPHICS_FONT;
    }
}
