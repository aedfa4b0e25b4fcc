/*
 * Interface only: lists paths, checks whether one exists and resolves it to another string.
 */
package com.taldevo.common.services.storage.utils;

import java.util.List;

public interface PathStore {
    List<String> getPaths();
    boolean exists(String path);
    String resolve(String path);
}
