// Stand-in for the banner library 1.x (com.youth.banner), not served: style and gravity constants.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
