/*
 * Holds one resource id constant in a nested holder; neither class can be instantiated.
 */
package app.res;

public final class AppResources {
    private AppResources() {
    }

    public static final class ResourceIds {
        private ResourceIds() {
        }

        public static final int resourceId = 2131361922;
    }
}
