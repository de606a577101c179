/*
 * Packs all the constructor arguments into one Object array, boxing the primitives, so the whole
 * set can travel as a single Serializable.
 */
package bean;

import java.io.Serializable;

/**
 * The border theme values HomeActivity passes to the border light screen, in the order it gives
 * them.
 */
public class AppBean implements Serializable {
    /**
     * Holds the 28 values in argument order. There are no getters, so that order is the only
     * record of which slot holds which value.
     */
    private final Object[] values;

    public AppBean(int id, String name, int speed, int size, int topRadius, int bottomRadius, int[] colors, String style,
                   int notch, String backgroundColor, String backgroundImage, int ringWidth, int ringHeight, int notchWidth,
                   int notchHeight, int notchRadius, boolean notchEnabled, int centreX, int value1, int value2, int value3,
                   int value4, String option1, int value5, int value6, int value7, int value8, String option2) {
        // The colors array is stored by reference, so changes made to it before serialization show
        // in the bean.
        values = new Object[]{id, name, speed, size, topRadius, bottomRadius, colors, style, notch, backgroundColor,
                backgroundImage, ringWidth, ringHeight, notchWidth, notchHeight, notchRadius, notchEnabled, centreX,
                value1, value2, value3, value4, option1, value5, value6, value7, value8, option2};
    }
}
