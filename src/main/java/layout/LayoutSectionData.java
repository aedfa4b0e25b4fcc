package layout;

import java.util.List;

import app.media.Orientation2;

/**
 * One section of a media layout (for example one month): its key and the orientation of each
 * item in it, in order.
 */
public class LayoutSectionData {
    private final String key;
    private final List<Orientation2> orientations;

    public LayoutSectionData(String key, List<Orientation2> orientations) {
        this.key = key;
        this.orientations = orientations;
    }

    public String getKey() {
        return key;
    }

    public List<Orientation2> getOrientations() {
        return orientations;
    }
}
