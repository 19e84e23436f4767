/*
 * Holds fixed RGB palettes as enum constants and derives colour ramps of any length from them. The
 * constructor makes each constant's stored values opaque once. getColorPalette then samples the
 * palette at evenly spaced fractional positions and mixes the two nearest stored colours channel
 * by channel with blend.
 */
package com.galtanix.master.ui.widget.main_bg.generator.color;

/**
 * ColorBrewer palettes (colorbrewer2.org, Cynthia Brewer): 9-class sequential and qualitative
 * Set1, 11-class diverging, 12-class Paired.
 */
public enum ColorBrewer {
    Blues(0xf7fbff, 0xdeebf7, 0xc6dbef, 0x9ecae1, 0x6baed6, 0x4292c6, 0x2171b5, 0x08519c, 0x08306b),
    YlOrRd(0xffffcc, 0xffeda0, 0xfed976, 0xfeb24c, 0xfd8d3c, 0xfc4e2a, 0xe31a1c, 0xbd0026, 0x800026),
    PuRd(0xf7f4f9, 0xe7e1ef, 0xd4b9da, 0xc994c7, 0xdf65b0, 0xe7298a, 0xce1256, 0x980043, 0x67001f),
    Purples(0xfcfbfd, 0xefedf5, 0xdadaeb, 0xbcbddc, 0x9e9ac8, 0x807dba, 0x6a51a3, 0x54278f, 0x3f007d),
    PuOr(0x7f3b08, 0xb35806, 0xe08214, 0xfdb863, 0xfee0b6, 0xf7f7f7, 0xd8daeb, 0xb2abd2, 0x8073ac,
            0x542788, 0x2d004b),
    Spectral(0x9e0142, 0xd53e4f, 0xf46d43, 0xfdae61, 0xfee08b, 0xffffbf, 0xe6f598, 0xabdda4,
            0x66c2a5, 0x3288bd, 0x5e4fa2),
    RdYlBu(0xa50026, 0xd73027, 0xf46d43, 0xfdae61, 0xfee090, 0xffffbf, 0xe0f3f8, 0xabd9e9, 0x74add1,
            0x4575b4, 0x313695),
    RdYlGn(0xa50026, 0xd73027, 0xf46d43, 0xfdae61, 0xfee08b, 0xffffbf, 0xd9ef8b, 0xa6d96a, 0x66bd63,
            0x1a9850, 0x006837),
    Paired(0xa6cee3, 0x1f78b4, 0xb2df8a, 0x33a02c, 0xfb9a99, 0xe31a1c, 0xfdbf6f, 0xff7f00, 0xcab2d6,
            0x6a3d9a, 0xffff99, 0xb15928),
    Set1(0xe41a1c, 0x377eb8, 0x4daf4a, 0x984ea3, 0xff7f00, 0xffff33, 0xa65628, 0xf781bf, 0x999999);

    private final int[] colors;

    /**
     * Setting alpha to 0xFF makes every stored colour, and so every blend of two of them, opaque.
     */
    ColorBrewer(int... rgb) {
        colors = new int[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            colors[i] = 0xFF000000 | rgb[i];
        }
    }

    /**
     * Returns exactly n opaque ARGB colours spread evenly from the first to the last palette
     * colour, interpolating between neighbours. n == 1 gives the middle; n <= 0 gives none.
     */
    public int[] getColorPalette(int n) {
        if (n <= 0) {
            return new int[0];
        }
        int[] result = new int[n];
        int last = colors.length - 1;
        for (int i = 0; i < n; i++) {
            // pos runs from 0 to last. Example: a 9-colour palette (last = 8) with n = 5 gives
            // positions 0, 2, 4, 6, 8, all exact entries, while n = 4 gives 0, 2.67, 5.33, 8.
            float pos = n == 1 ? last / 2f : (float) i * last / (n - 1);
            int lo = Math.min((int) pos, last);
            // hi is clamped so that at pos == last the last colour is blended with itself instead
            // of indexing past the end.
            int hi = Math.min(lo + 1, last);
            // pos - lo is the fraction between neighbours; e.g. pos 2.67 gives lo 2, hi 3 and t
            // about 0.67.
            result[i] = blend(colors[lo], colors[hi], pos - lo);
        }
        return result;
    }

    private static int blend(int a, int b, float t) {
        // Each channel is interpolated and rounded on its own. With t in [0, 1], the result stays
        // within 0..255 and cannot spill into the next channel.
        int r = Math.round(((a >> 16) & 0xFF) + (((b >> 16) & 0xFF) - ((a >> 16) & 0xFF)) * t);
        int g = Math.round(((a >> 8) & 0xFF) + (((b >> 8) & 0xFF) - ((a >> 8) & 0xFF)) * t);
        int bl = Math.round((a & 0xFF) + ((b & 0xFF) - (a & 0xFF)) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }
}
