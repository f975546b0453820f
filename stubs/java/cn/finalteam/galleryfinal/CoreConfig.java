// Stand-in for GalleryFinal's CoreConfig (legacy set): what GalleryFinal.init keeps.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * The fields are only written, since this stub has no getters, unlike GalleryFinal's CoreConfig,
 * which exposes them.
 */
public class CoreConfig {

    private Context context;
    private ImageLoader imageLoader;
    private ThemeConfig themeConfig;
    private FunctionConfig functionConfig;
    private boolean noAnimcation;

    public static class Builder {
        private final CoreConfig config = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            config.noAnimcation = noAnimcation;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
