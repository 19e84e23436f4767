/*
 * Hands out colors one at a time from a palette, Purples unless another is passed in. setCount
 * fills the array with that many colors and resets the position; each nextColor call then returns
 * the next entry.
 */
package com.galtanix.master.ui.widget.main_bg.generator.color;

public class BrewerColorGenerator implements ColorGenerator {
    private int[] colors;
    private int index = 0;
    private ColorBrewer palette = ColorBrewer.Purples;

    public BrewerColorGenerator() {

    }

    @SuppressWarnings("unused")
    public BrewerColorGenerator(ColorBrewer palette) {
        this.palette = palette;
    }

    @Override
    public int nextColor() {
        // Needs setCount first, and at most as many calls as the last count, because the index
        // never wraps.
        int color = colors[index];
        index++;
        return color;
    }

    @Override
    public void setCount(int size) {
        colors = palette.getColorPalette(size);
        index = 0;
    }
}
