// Stand-in for GalleryFinal's FunctionConfig (legacy set): edit and crop switches.
package cn.finalteam.galleryfinal;

/**
 * The switches are only set, since this stub has no isEnableCrop-style getters, unlike
 * GalleryFinal's FunctionConfig.
 */
public class FunctionConfig {

    private boolean enableEdit, enableCrop, forceCrop, cropSquare;

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setEnableEdit(boolean enable) {
            config.enableEdit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.enableCrop = enable;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            config.forceCrop = force;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            config.cropSquare = square;
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
