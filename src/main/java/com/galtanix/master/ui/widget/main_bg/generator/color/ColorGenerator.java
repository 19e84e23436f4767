/*
 * Supplies a series of colors, one per nextColor call, after setCount states how many are needed.
 */
package com.galtanix.master.ui.widget.main_bg.generator.color;

public interface ColorGenerator {
    int nextColor();

    void setCount(int number);
}
