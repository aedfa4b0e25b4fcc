package app.media2;

/** Builds the MediaStore selection (WHERE clause) that picks the documents among the files. */
public interface MediaAdapter {
    String build();
}
