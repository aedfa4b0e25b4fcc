/*
 * Contract for anything that can hand over a non-null list of files.
 */
package app.logging;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FileSource {
    @NotNull
    List<File> getFiles();
}
