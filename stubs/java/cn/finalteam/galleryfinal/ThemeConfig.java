// Stand-in for GalleryFinal's ThemeConfig (legacy set): the gallery's colours.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private int titleBarBgColor;

    public static class Builder {
        private final ThemeConfig config = new ThemeConfig();

        public Builder setTitleBarBgColor(int color) {
            config.titleBarBgColor = color;
            return this;
        }

        public ThemeConfig build() {
            return config;
        }
    }
}
